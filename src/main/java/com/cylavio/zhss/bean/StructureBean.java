/*
 * One structure entry: title, parameter, cname, fronttype and a numeric flag.
 */
package com.cylavio.zhss.bean;

public class StructureBean {

    public String title;
    public String parameter;
    public String cname;
    public String fronttype;
    public boolean is_number;
}
