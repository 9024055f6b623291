/*
 * A Glide target that waits for the counter image as a bitmap. It then passes the bitmap to
 * ShareUtil.shareToMP with the option's counter name, share URL and counter id, a title built from
 * the current user's name, and the user id.
 */
package cn.zj189.cloudsale.module.countermanager;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import cn.zj189.cloudsale.SKApplication;
import cn.zj189.cloudsale.util.ShareUtil;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

class ShareBitmapTarget extends SimpleTarget<Bitmap> {

    final ShareOptionCallback options;

    ShareBitmapTarget(ShareOptionCallback options) {
        this.options = options;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        // %1$s is filled with the user's name after the fixed prefix.
        ShareUtil.Companion.getInstance().shareToMP(
                options.parent.activity, options.counterName,
                String.format("掌柜%1$s", SKApplication.getInstance().getUserInfo().getName()),
                options.shareUrl,
                options.counterId,
                SKApplication.getInstance().getUserInfo().getUserid(),
                resource
        );
    }
}
