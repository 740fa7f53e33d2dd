/*
 * Carries the detail of one prescription as fourteen String fields with matching getters and
 * setters; no field is parsed, checked or defaulted, so codes, counts and dates reach callers
 * exactly as set and start out null.
 */
package com.dordanor.collo.doctor.bean;

/**
 * 处方详情
 */

public class PrescriptionDetileBean {

    private String id; //主键
    private String num; //序号
    /**
     * State is a String code, so tests must use equals with "1" or "2"; any other value falls
     * outside both listed states.
     */
    private String state; //1 辐照中 2 未开始,
    /**
     * Dose type codes are Strings too and compare by text, so "0" and "00" count as different
     * values here.
     */
    private String doseType; //0单一 1递增 2递减
    private String dose; //最小的剂量
    /**
     * Both counts are text, so the sessions already given come from parsing them: total "10" and
     * remaining "4" give 10 - 4 = 6, and Integer.parseInt throws NumberFormatException on null or
     * non-numeric text.
     */
    private String totalCount; //总光疗次数
    private String surplusCount; //剩余光疗次数
    private String place; //接收治疗的地点
    private String lightType; //光疗是卤素还是其它 1是卤素，2是其它
    private String instruction; //注意事项
    private String account; //专家账号
    private String patientDate; //病人检测时间
    private String createDate; //制单时间
    /**
     * Symptom is a plain String like the rest; its getter and setter sit after the others, at the
     * end of the class.
     */
    private String symptom;

    public void setId(String id) {
        this.id = id;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setDoseType(String doseType) {
        this.doseType = doseType;
    }

    public void setDose(String dose) {
        this.dose = dose;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    public void setSurplusCount(String surplusCount) {
        this.surplusCount = surplusCount;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public void setLightType(String lightType) {
        this.lightType = lightType;
    }

    public void setInstruction(String instruction) {
        this.instruction = instruction;
    }

    public void setAccount(String account) {
        this.account = account;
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

    public String getNum() {
        return num;
    }

    public String getState() {
        return state;
    }

    public String getDoseType() {
        return doseType;
    }

    public String getDose() {
        return dose;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public String getSurplusCount() {
        return surplusCount;
    }

    public String getPlace() {
        return place;
    }

    public String getLightType() {
        return lightType;
    }

    public String getInstruction() {
        return instruction;
    }

    public String getAccount() {
        return account;
    }

    public String getPatientDate() {
        return patientDate;
    }

    public String getCreateDate() {
        return createDate;
    }


    public String getSymptom() {
        return symptom;
    }

    public void setSymptom(String symptom) {
        this.symptom = symptom;
    }
}
