/*
 * Holds a registration reply: an integer status, a message string and a result string named
 * resultObj, all behind plain accessors.
 */
package com.cylavio.zhss.bean;

public class RegisterEntity {

    private String message;
    private String resultObj;
    private int status;

    public String getMessage() {
        return message;
    }

    public String getResultObj() {
        return resultObj;
    }

    public int getStatus() {
        return status;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResultObj(String resultObj) {
        this.resultObj = resultObj;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
