/*
 * Glide target that shows the loaded icon bitmap. When the fragment was opened in share mode, it
 * also posts a share task to the current thread.
 */
package cn.zj189.cloudsale.module.createqrcode;

import android.graphics.Bitmap;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

class IconQrCodeTarget extends SimpleTarget<Bitmap> {

    final CreateQrCodeFragment fragment;
    final ImageView view;

    IconQrCodeTarget(CreateQrCodeFragment fragment, ImageView view) {
        super();
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        view.setImageBitmap(resource);

        if (fragment.isShare()) {
            // Posting the share instead of calling it directly means the card is captured after
            // this callback returns.
            new Handler().post(new IconQrCodeShareRunnable(this));
        }
    }
}
