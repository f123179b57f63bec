/*
 * Describes one page of results: its start and end positions, a number, whether pagination is
 * allowed, and a string-to-string map named map_structure. It has no logic; values go in through
 * setters and come out through getters, and allow_pagination is read through isAllow_pagination,
 * following the boolean getter naming.
 */
package com.cylavio.zhss.bean;

import java.util.Map;

public class PageInfoEntity {

    private int endPos;
    private int startPos;
    private boolean allow_pagination;
    private int number;
    private Map<String, String> map_structure;

    public int getEndPos() {
        return endPos;
    }

    public Map<String, String> getMap_structure() {
        return map_structure;
    }

    public int getNumber() {
        return number;
    }

    public int getStartPos() {
        return startPos;
    }

    public boolean isAllow_pagination() {
        return allow_pagination;
    }

    public void setAllow_pagination(boolean allow_pagination) {
        this.allow_pagination = allow_pagination;
    }

    public void setEndPos(int endPos) {
        this.endPos = endPos;
    }

    public void setMap_structure(Map<String, String> map_structure) {
        this.map_structure = map_structure;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setStartPos(int startPos) {
        this.startPos = startPos;
    }
}
