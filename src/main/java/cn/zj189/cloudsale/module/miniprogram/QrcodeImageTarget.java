/*
 * Glide target that receives the QR code bitmap for MiniProgramPresenterImpl. It displays the
 * bitmap and then caches it, or shows a retry toast when loading fails.
 */
package cn.zj189.cloudsale.module.miniprogram;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import cn.zj189.cloudsale.util.UIHelper;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

class QrcodeImageTarget extends SimpleTarget<Bitmap> {
   final MiniProgramPresenterImpl presenter;

   QrcodeImageTarget(MiniProgramPresenterImpl presenter) {
      this.presenter = presenter;
   }

   @Override
   public void onResourceReady(@NonNull Bitmap resource, @Nullable final Transition<? super Bitmap> transition) {
      if (resource != null) {
         // Display comes first because saveQrcode writes the file synchronously on this same
         // callback.
         this.presenter.view.showQrcode(resource);
         this.presenter.saveQrcode(resource);
      } else {
         UIHelper.showToast("小程序二维码获取失败，请稍后重试");
      }

   }

   @Override
   public void onLoadFailed(@Nullable Drawable errorDrawable) {
      super.onLoadFailed(errorDrawable);
      // Uses the same message as a null resource, so both failure paths look alike to the user.
      UIHelper.showToast("小程序二维码获取失败，请稍后重试");
   }
}
