/*
 * Plain holder for app update data: an update message, the lowest and latest version strings and
 * the latest version link.
 */
package com.cylavio.zhss.bean;

/**
 * @Description app更新实体
 */

public class AppUpdate {

    public String update_message;
    public String lowest_version;
    public String latest_version_link;
    public String latest_version;

}
