// Stand-in for the image picker's item (com.lzy.imagepicker.bean.ImageItem): one picked image file.
package com.lzy.imagepicker.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {

    /** 图片的路径 */
    public String path;
}
