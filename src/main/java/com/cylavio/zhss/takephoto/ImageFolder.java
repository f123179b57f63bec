/*
 * Holds one directory's media: its path, a cover image path, the list of file paths, the set of
 * selected paths and a media type that starts as IMAGE. The list and set start empty. addPath
 * appends without checking for duplicates, while the HashSet keeps each selected path at most
 * once. setPaths replaces the list with the caller's own list.
 */
package com.cylavio.zhss.takephoto;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class ImageFolder {
    String path; //所在目录
    String coverPath; //封面图片
    List<String> paths = new ArrayList<>();
    HashSet<String> selectedPaths = new HashSet<>();
    String name;
    MediaType mediaType = MediaType.IMAGE;

    public ImageFolder(String path) {
        this.path = path;
    }

    public void   addPath(String path) {
        paths.add(path);
    }

    public List<String> getPaths() {
        return paths;
    }

    public MediaType getMediaType() {
        return mediaType;
    }

    public String getName() {
        return name;
    }

    public void setPaths(List<String> paths) {
        this.paths = paths;
    }

    public void setMediaType(MediaType mediaType) {
        this.mediaType = mediaType;
    }

    public enum MediaType {
        IMAGE, VEDIO, AUDIO
    }
}
