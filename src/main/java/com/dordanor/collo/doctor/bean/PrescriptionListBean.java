/*
 * Holds one row of a prescription list as nine String fields with getters and setters; compared
 * with PrescriptionDetileBean it keeps the id, number, state, counts and dates, adds the account's
 * header image, and drops the dose, place, light and instruction data.
 */
package com.dordanor.collo.doctor.bean;

public class PrescriptionListBean {

    private String id; //主键
    private String account; //病人账号
    private String accountHeaderImg; //头像
    private String num; //序号
    /**
     * Uses the same String state codes as the detail bean, so equals against "1" or "2" decides
     * which state a row is in.
     */
    private String state; //1 辐照中 2 未开始,
    private String totalCount; //总光疗次数
    /**
     * The remaining count is text as well, so comparing it with totalCount needs parsing first,
     * e.g. "3" left of "12".
     */
    private String surplusCount; //剩余光疗次数
    private String patientDate; //病人检测时间
    private String createDate; //制单时间

    public void setId(String id) {
        this.id = id;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setAccountHeaderImg(String accountHeaderImg) {
        this.accountHeaderImg = accountHeaderImg;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    public void setSurplusCount(String surplusCount) {
        this.surplusCount = surplusCount;
    }

    public void setPatientDate(String patientDate) {
        this.patientDate = patientDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getId() {
        return id;
    }

    public String getAccount() {
        return account;
    }

    public String getAccountHeaderImg() {
        return accountHeaderImg;
    }

    public String getNum() {
        return num;
    }

    public String getState() {
        return state;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public String getSurplusCount() {
        return surplusCount;
    }

    public String getPatientDate() {
        return patientDate;
    }

    public String getCreateDate() {
        return createDate;
    }
}
