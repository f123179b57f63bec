/*
 * Two counters, comemnt and good, with no logic.
 */
package com.cylavio.zhss.bean;

public class StatisticalBean {
    public int comemnt;
    public int good;
}
