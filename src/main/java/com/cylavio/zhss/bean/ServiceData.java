/*
 * Describes a stream: URLs, name, sizes kept as strings and a separate float aspect ratio.
 */
package com.cylavio.zhss.bean;

import java.io.Serializable;

public class ServiceData implements Serializable {
    public String full_screen_url;
    public String stream_height;
    public String stream_width;
    public float aspect_ratio;
    public String stream_url;
    public String name;
}
