/*
 * Serializable pair of an int nid and a string obj_key, both public fields.
 */
package com.cylavio.zhss.bean;

import java.io.Serializable;

public class DeleteUserLikeBean implements Serializable {
    public int nid;
    public String obj_key;
}
