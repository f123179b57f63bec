/*
 * Holds a user's profile: user and session ids, name, location, avatar, birthday and info as
 * strings, and gender, grade, points total and state as ints. Each field has a getter and a setter
 * that copy the value with no checks or conversion.
 */
package com.cylavio.zhss.bean;

public class UserEntity {

    /**
     * String fields stay null until set, so callers that display them must handle null.
     */
    private String user_id;
    private String session_id;
    private String username;
    private String area;
    private String avator;
    private String birthday;
    private String city;
    private String info;
    /**
     * The int fields default to 0 when never set, so a 0 read back cannot be told apart from a
     * value that was never assigned.
     */
    private int gender;
    private int grade;
    private String province;
    private int total_integral;
    /**
     * Its values have no meaning defined in this class; any code that branches on this state must
     * agree on those values elsewhere.
     */
    private int userState;

    public String getUser_id() {
        return user_id;
    }

    public String getSession_id() {
        return session_id;
    }

    public String getUsername() {
        return username;
    }

    public String getArea() {
        return area;
    }

    public String getAvator() {
        return avator;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getCity() {
        return city;
    }

    public int getGender() {
        return gender;
    }

    public int getGrade() {
        return grade;
    }

    public String getInfo() {
        return info;
    }

    public String getProvince() {
        return province;
    }

    public int getTotal_integral() {
        return total_integral;
    }

    public int getUserState() {
        return userState;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setSession_id(String session_id) {
        this.session_id = session_id;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setAvator(String avator) {
        this.avator = avator;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setTotal_integral(int total_integral) {
        this.total_integral = total_integral;
    }

    public void setUserState(int userState) {
        this.userState = userState;
    }
}
