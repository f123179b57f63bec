/*
 * Holds one serializable page of user list entries with paging counts.
 */
package com.cylavio.zhss.bean;

import java.io.Serializable;
import java.util.List;

public class MineAllUserBean implements Serializable{

    public int total;
    public int pn;
    public int rn;
    public int num_pages;
    public List<MineAllUserListEntity> data;


}
