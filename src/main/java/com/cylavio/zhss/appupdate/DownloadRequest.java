/*
 * Mutable holder handed to DownloadService.download; listener must be non-null, because every
 * event calls it without a check.
 */
package com.cylavio.zhss.appupdate;

/**
 * One download: where from, the full path to write to, and who hears about it.
 */
public class DownloadRequest {
    public String url;
    public String fileName;
    public DownloadListener listener;
}
