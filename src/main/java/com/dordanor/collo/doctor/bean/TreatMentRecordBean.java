/*
 * Holds one treatment record as four String fields and implements Serializable so it can be
 * written with Java serialization; because no serialVersionUID is declared, the JVM derives one
 * from the class shape, and adding or renaming fields breaks reading older serialized copies.
 */
package com.dordanor.collo.doctor.bean;

import java.io.Serializable;

public class TreatMentRecordBean implements Serializable{

    private String id; //主键
    private String place; //接收治疗的地点
    private String treatLong; //本次光疗时长
    private String addDate; //添加时间

    public void setId(String id) {
        this.id = id;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public void setTreatLong(String treatLong) {
        this.treatLong = treatLong;
    }

    public void setAddDate(String addDate) {
        this.addDate = addDate;
    }

    public String getId() {
        return id;
    }

    public String getPlace() {
        return place;
    }

    public String getTreatLong() {
        return treatLong;
    }

    public String getAddDate() {
        return addDate;
    }
}
