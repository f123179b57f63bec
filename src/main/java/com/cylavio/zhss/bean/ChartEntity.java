/*
 * Chart point with x and y labels, a head string and a list of integers. compareTo orders charts
 * by the first integer in that list.
 */
package com.cylavio.zhss.bean;

import android.support.annotation.NonNull;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 图表类
 */
public class ChartEntity implements Serializable, Comparable<ChartEntity> {

    private String y;

    private String x;

    /**
     * Starts empty rather than null, but compareTo needs at least one element in it.
     */
    private List<Integer> number = new ArrayList<>();

    public List<Integer> getNumber() {
        return number;
    }

    public void setNumber(List<Integer> number) {
        this.number = number;
    }

    public String getX() {
        return x;
    }

    public void setX(String x) {
        this.x = x;
    }

    public String getY() {
        return y;
    }

    public void setY(String y) {
        this.y = y;
    }


    /**
     * Declared apart from the other fields but still a plain property with a getter and setter.
     */
    private String head;

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    /**
     * Compares only element 0 of each number list. An empty list throws IndexOutOfBoundsException,
     * and a null first element throws NullPointerException. For example, [3, 9] sorts before [5]
     * because 3 < 5.
     */
    @Override
    public int compareTo(@NonNull ChartEntity o) {
        return getNumber().get(0).compareTo(o.getNumber().get(0));
    }
}
