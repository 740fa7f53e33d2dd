/*
 * Plain data holder with no checks; both fields stay null until their setters are called.
 */
package com.dordanor.collo.doctor.bean;

/**
 * 首页轮播图
 */

public class BannerBean {

    private String imgUrl; //图片地址
    private String content; //点击打开的链接

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getContent() {
        return content;
    }
}
