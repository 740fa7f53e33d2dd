/*
 * Plain holder for the logged-in doctor's id, name, avatar address and account state, all kept as
 * strings.
 */
package com.dordanor.collo.doctor.bean;

/**
 * 登录的医生
 */

public class User {

    private String id; //主键
    private String name; //姓名
    private String headerUrl; //头像
    /**
     * state is a string code: only "2" marks a normal account, "1" one under review, and the other
     * values block login.
     */
    private String state; //0.账号不存在 1.审核中 2.正常 3、4.不能登录

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setHeaderUrl(String headerUrl) {
        this.headerUrl = headerUrl;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getHeaderUrl() {
        return headerUrl;
    }

    public String getState() {
        return state;
    }
}
