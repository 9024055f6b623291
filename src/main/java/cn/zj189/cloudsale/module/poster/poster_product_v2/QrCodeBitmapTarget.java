/*
 * Glide target that receives the loaded logo bitmap. It encodes the activity's QR url together
 * with the logo at the size_150 dimension, stores the result on the activity and redraws the
 * poster.
 */
package cn.zj189.cloudsale.module.poster.poster_product_v2;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.module.qrcode.QrCodeEncoder;
import cn.zj189.cloudsale.util.LogUtils;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

class QrCodeBitmapTarget extends SimpleTarget<Bitmap> {
    final PosterProductActivity activity;

    QrCodeBitmapTarget(PosterProductActivity a) {
        this.activity = a;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        try {
            // If encoding throws, the stored QR bitmap keeps its old value and only the loading
            // indicator is hidden.
            activity.qrCodeBitmap = QrCodeEncoder.encodeWithLogo(resource, activity.qrCodeUrl, activity.getDimen(R.dimen.size_150), false);// 制作二维码
            activity.hideLoading();
            activity.refreshPoster();
        } catch (Exception e) {
            LogUtils.e("Exception:%s", e);
            activity.hideLoading();
        }
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        super.onLoadFailed(errorDrawable);
        // A failed load builds no QR code but still hides the loading indicator.
        activity.hideLoading();
    }
}
