/*
 * Plain data holder for a doctor's profile; all four values are kept as strings exactly as given,
 * with no validation.
 */
package com.dordanor.collo.doctor.bean;

/**
 * 医生的个人资料
 */

public class InfoEntiity {

    /**
     * sex is a string code, not a number or boolean, so compare it with "1" or "0" and expect null
     * if it was never set.
     */
    private String sex; //1.男 0.女
    private String hospital; //医院
    private String department; //科室
    private String title; //职称

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setHospital(String hospital) {
        this.hospital = hospital;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSex() {
        return sex;
    }

    public String getHospital() {
        return hospital;
    }

    public String getDepartment() {
        return department;
    }

    public String getTitle() {
        return title;
    }
}
