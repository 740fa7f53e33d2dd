/*
 * Plain data holder pairing a treatment place with its id; neither value is checked, and both are
 * null until set.
 */
package com.dordanor.collo.doctor.bean;

/**
 * 治疗单位
 */

public class FreeTreatBean {

    private String id; //主键
    private String place; //治疗地点

    public void setId(String id) {
        this.id = id;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public String getId() {
        return id;
    }

    public String getPlace() {
        return place;
    }
}
