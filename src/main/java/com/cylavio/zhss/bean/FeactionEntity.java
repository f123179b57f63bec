/*
 * Mutable holder for one search suggestion: the searched text, the suggestion, a click flag and a
 * number, all read and written only through its getters and setters.
 */
package com.cylavio.zhss.bean;

public class FeactionEntity {
    private String search_text;
    private String suggestion;
    /**
     * Starts false and changes only through setClick.
     */
    private boolean isClick;
    private int number;

    public int getNumber() {
        return number;
    }

    public String getSearch_text() {
        return search_text;
    }

    public String getSuggestion() {
        return suggestion;
    }

    public boolean isClick() {
        return isClick;
    }

    public void setClick(boolean click) {
        isClick = click;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setSearch_text(String search_text) {
        this.search_text = search_text;
    }

    public void setSuggestion(String suggestion) {
        this.suggestion = suggestion;
    }
}
