/*
 * Serializable pair of a mode type and a title string.
 */
package com.cylavio.zhss.bean;

import java.io.Serializable;

public class ModeBean implements Serializable {
    public String modeType;
    public String title;
}
