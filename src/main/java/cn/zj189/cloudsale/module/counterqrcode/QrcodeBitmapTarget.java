/*
 * Glide target that receives the logo bitmap for a QR page. Success, load failure and drawing
 * failure each end in the fragment's generateShortLink: with the logo on a white square on
 * success, or with null otherwise. The fileName field holds the page's Url, which is passed on as
 * the text to shorten.
 */
package cn.zj189.cloudsale.module.counterqrcode;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.util.LogUtils;
import cn.zj189.cloudsale.util.UIHelper;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

class QrcodeBitmapTarget extends SimpleTarget<Bitmap> {

  final CounterQrcodeFragment fragment;
  final String fileName;

  QrcodeBitmapTarget(CounterQrcodeFragment fragment, String fileName) {
    super();
    this.fragment = fragment;
    this.fileName = fileName;
  }

  @Override
  public void onLoadFailed(@Nullable Drawable errorDrawable) {
    fragment.generateShortLink(null, fileName);
  }

  @Override
  public void onResourceReady(@NonNull Bitmap resource,
                              @Nullable Transition<? super Bitmap> transition) {
    try {
      // Centre the logo on a white square with a margin around it
      int size = Math.max(resource.getWidth(),
          resource.getHeight());
      int margin = UIHelper.getPixel(R.dimen.eighth);
      // If the eighth dimension is 16 px, a 120x80 logo gives a 136x136 canvas with the logo drawn
      // at (8, 8).
      size += margin;
      Bitmap newBitmap = Bitmap.createBitmap(size, size,
          Bitmap.Config.ARGB_8888);
      Canvas canvas = new Canvas(newBitmap);
      Paint mPaint = new Paint();
      mPaint.setColor(Color.WHITE);
      canvas.drawRect(new Rect(0, 0, size, size), mPaint);
      canvas.drawBitmap(resource, margin / 2, margin / 2,
          null);
      canvas.save();
      canvas.restore();
      fragment.generateShortLink(newBitmap, fileName);
    } catch (Exception e) {
      LogUtils.e("Exception:%s", e);
      // A drawing failure falls back to a QR code without a logo.
      fragment.generateShortLink(null, fileName);
    }
  }
}
