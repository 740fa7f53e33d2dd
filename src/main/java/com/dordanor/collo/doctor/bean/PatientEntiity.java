/*
 * Holds one patient and implements Serializable, so an instance can travel as an Intent or Bundle
 * extra. Every field is a String or a boolean, which keeps the whole object serializable.
 */
package com.dordanor.collo.doctor.bean;

import java.io.Serializable;

/**
 * 患者（好友）
 */

public class PatientEntiity implements Serializable {

    private String id; //主键
    private String account; //患者账号
    private String name; //姓名
    private String remark; //备注
    private String headerImg; //头像
    /**
     * select starts false and changes only through setSelect; as a plain field it is serialized
     * along with the rest.
     */
    private boolean select; //选择患者时是否选中

    public void setId(String id) {
        this.id = id;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setHeaderImg(String headerImg) {
        this.headerImg = headerImg;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getId() {
        return id;
    }

    public String getAccount() {
        return account;
    }

    public String getName() {
        return name;
    }

    public String getRemark() {
        return remark;
    }

    public String getHeaderImg() {
        return headerImg;
    }

    public boolean isSelect() {
        return select;
    }
}
