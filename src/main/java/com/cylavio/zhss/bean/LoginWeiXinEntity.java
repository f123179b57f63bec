/*
 * Holds a single authorization code string, which stays null until setCode is called.
 */
package com.cylavio.zhss.bean;

/**
 * The WeChat authorization code, sent from WXEntryActivity to LoginActivity.
 */
public class LoginWeiXinEntity {
    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
