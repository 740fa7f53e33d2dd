/*
 * Immutable once built: readers must check type before casting photoImg, which is an Integer
 * resource id for "1" and a String path for "2" or "3".
 */
package com.dordanor.collo.doctor.bean;

/**
 * 开处方时的图片
 */

public class PhotoEntities {

    private Object photoImg; //类型1为图片资源id(int)，类型2、3为图片路径(String)
    private String type; //1.添加按钮 2.本地选择的图片 3.网络图片

    public PhotoEntities(Object photoImg, String type) {
        this.photoImg = photoImg;
        this.type = type;
    }

    public Object getPhotoImg() {
        return photoImg;
    }

    public String getType() {
        return type;
    }
}
