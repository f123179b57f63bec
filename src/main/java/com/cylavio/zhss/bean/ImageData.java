/*
 * Pairs a name with an image string as plain public fields.
 */
package com.cylavio.zhss.bean;

public class ImageData {

    public String name;
    public String img;
}
