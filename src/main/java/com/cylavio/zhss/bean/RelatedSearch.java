/*
 * A related search suggestion: display text, a structured query and stype.
 */
package com.cylavio.zhss.bean;

import java.io.Serializable;

public class RelatedSearch implements Serializable {
    public String text;
    public String structure_query;
    public String stype;
}
