/*
 * Receives a decoded bitmap from ImageLoader.getBitmap and shows it in one pager page's PhotoView.
 * Only the ready callback is overridden, so a failed load leaves the page as it was.
 */
package cn.zj189.cloudsale.module.largerimage;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.github.chrisbanes.photoview.PhotoView;

class PhotoTargetLoader extends com.bumptech.glide.request.target.SimpleTarget<Bitmap> {
    final LargerImageFragment.ImagePagerAdapter adapter;
    final PhotoView photoView;

    PhotoTargetLoader(LargerImageFragment.ImagePagerAdapter adapter, PhotoView photoView) {
        this.adapter = adapter;
        this.photoView = photoView;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
        photoView.setImageBitmap(resource);
    }
}
