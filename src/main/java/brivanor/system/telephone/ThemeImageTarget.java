/*
 * A Glide bitmap target that scales each loaded bitmap to the pager item size taken from dimension
 * resources and then shows it. The super constructor gets one ImageView, while the scaled bitmap
 * goes into the stored view; ThemePagerAdapter passes the same view for both.
 */
package brivanor.system.telephone;

import android.graphics.Bitmap;
import android.widget.ImageView;

import quaberel.system.telephone.R;

import brivanor.system.wallpaper.helper.SystemUtil;

class ThemeImageTarget extends com.bumptech.glide.request.target.BitmapImageViewTarget {
    final ImageView imageView;
    final ThemePagerAdapter adapter;

    ThemeImageTarget(ThemePagerAdapter themePagerAdapter, ImageView imageView, ImageView view) {
        super(imageView);
        this.adapter = themePagerAdapter;
        this.imageView = view;
    }

    @Override
    protected void setResource(Bitmap resource) {
        // The target size comes from two dimension resources, so the aspect ratio changes whenever
        // it differs from the source's. Passing false skips bilinear filtering.
        Bitmap resized = Bitmap.createScaledBitmap(resource,
                SystemUtil.getDimen(R.dimen.caller_main_pager_width),
                SystemUtil.getDimen(R.dimen.caller_main_pager_height), false);

        imageView.setImageBitmap(resized);
    }
}
