/*
 * Lays out photo tiles whose source and size depend on each item's type code. A bundled resource
 * or a local file fills a quarter of the screen width, and a remote image loaded through Glide
 * fills half. Local-file tiles also show a delete icon, and taps on the photo reach the base
 * adapter's child-click listener.
 */
package com.dordanor.collo.doctor.adapter;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dordanor.collo.doctor.R;
import com.dordanor.collo.doctor.bean.PhotoEntities;
import com.dordanor.collo.doctor.imageloder.GlideImageLoader;

import java.io.File;

public class PhotoAdadapter extends BaseQuickAdapter<PhotoEntities, BaseViewHolder> {
    @BindView(R.id.ivPhoto)
    ImageView ivPhoto;
    @BindView(R.id.delete)
    ImageView delete;

    public PhotoAdadapter() {
        super(R.layout.adapter_photo, null);
    }

    /**
     * The tile side as a fraction of screen width, set by the type switch and read after it. It is
     * kept between rows, so a type that matches no case reuses the previous row's fraction.
     */
    double w;

    @Override
    protected void convert(BaseViewHolder helper, PhotoEntities item) {
        ButterKnife.bind(this, helper.getConvertView());
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Only the first three items show their photo, and from index 3 on the image is gone.
        // indexOf finds the first equal item, so duplicates take the earlier position.
        if (getData().indexOf(item) > 2) {
            ivPhoto.setVisibility(View.GONE);
        } else {
            ivPhoto.setVisibility(View.VISIBLE);
        }
        switch (item.getType()) {
            case "1":
                // getPhotoImg must hold an Integer here and a String for types "2" and "3", or the
                // cast throws ClassCastException.
                ivPhoto.setImageResource((Integer) item.getPhotoImg());
                delete.setVisibility(View.GONE);
                w = 0.25;
                break;
            case "2":
                w = 0.25;
                ivPhoto.setImageURI(Uri.fromFile(new File((String) item.getPhotoImg())));
                delete.setVisibility(View.VISIBLE);
                // Places the delete icon near the tile's right edge. On a 1080-pixel-wide screen
                // the left margin is 1080*0.25-10 = 260, and the icon sits 20 down from the top.
                lp.setMargins((int) (ScreenUtils.getScreenWidth() * 0.25 - 10), 20, 0, 0);
                delete.setLayoutParams(lp);
                break;
            case "3":
                w = 0.5;
                delete.setVisibility(View.GONE);
                GlideImageLoader.glideDisplayImage(mContext, (String) item.getPhotoImg(), R.mipmap.icon_empty, ivPhoto);
                break;
        }
        helper.addOnClickListener(R.id.ivPhoto);
        ViewGroup.LayoutParams params = ivPhoto.getLayoutParams();
        // The tile is square: 1080*0.25 = 270 pixels a side, or 540 for type "3".
        params.width = (int) (ScreenUtils.getScreenWidth() * w);
        params.height = (int) (ScreenUtils.getScreenWidth() * w);

        ivPhoto.setLayoutParams(params);
    }
}
