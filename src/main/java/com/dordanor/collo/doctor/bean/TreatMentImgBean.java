/*
 * Plain holder for one batch of treatment images with its upload time and note.
 */
package com.dordanor.collo.doctor.bean;

import java.util.List;

/**
 * 治疗效果图片
 */

public class TreatMentImgBean {

    private String addDate; //上传时间
    private String content; //说明
    /**
     * The list reference is stored as given, so later changes the caller makes through that same
     * list show up here; it is null until set.
     */
    private List<String> images; //图片地址

    public void setAddDate(String addDate) {
        this.addDate = addDate;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public String getAddDate() {
        return addDate;
    }

    public String getContent() {
        return content;
    }

    public List<String> getImages() {
        return images;
    }
}
