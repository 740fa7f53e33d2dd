/*
 * Holds one message entry as seven String fields, each with a plain getter and setter; nothing is
 * validated or defaulted, so a field stays null until its setter runs, and any value, even an
 * empty or unknown code, is kept exactly as given.
 */
package com.dordanor.collo.doctor.bean;

/**
 * 我的消息的详情
 */

public class MyMessageBean {

    private String id; //主键
    private String account; //询问该医生的账号
    private String headerImg; //头像
    /**
     * The status is a String code, so callers compare it with equals against "1", "2" or "3", not
     * as an int.
     */
    private String state; //1.待查看 2.未通过 3.通过
    private String verifyContent; //验证信息
    private String isSelfSend; //1.自己发出的 2.别人发出的
    private String addDate; //添加时间

    public void setId(String id) {
        this.id = id;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setHeaderImg(String headerImg) {
        this.headerImg = headerImg;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setVerifyContent(String verifyContent) {
        this.verifyContent = verifyContent;
    }

    public void setIsSelfSend(String isSelfSend) {
        this.isSelfSend = isSelfSend;
    }

    public void setAddDate(String addDate) {
        this.addDate = addDate;
    }

    public String getId() {
        return id;
    }

    public String getAccount() {
        return account;
    }

    public String getHeaderImg() {
        return headerImg;
    }

    public String getState() {
        return state;
    }

    public String getVerifyContent() {
        return verifyContent;
    }

    public String getIsSelfSend() {
        return isSelfSend;
    }

    public String getAddDate() {
        return addDate;
    }
}
