// Stand-in for the image picker's crop view (com.lzy.imagepicker.view.CropImageView): only its Style enum,
// which the screens pass to ImagePicker.setStyle. No cropping is done here.
package com.lzy.imagepicker.view;

public class CropImageView {

    public enum Style {
        RECTANGLE
    }
}
