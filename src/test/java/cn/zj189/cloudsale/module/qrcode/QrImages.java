package cn.zj189.cloudsale.module.qrcode;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/** Test helper: reads the QR code an ImageView shows, with the scanner's own decoder. */
public final class QrImages {

    private QrImages() {
    }

    /** The text of the code shown, or null while the view shows none. */
    public static String read(ImageView view) {
        Drawable drawable = view == null ? null : view.getDrawable();
        return drawable instanceof BitmapDrawable ? read(((BitmapDrawable) drawable).getBitmap()) : null;
    }

    public static String read(Bitmap bitmap) {
        return bitmap == null ? null : CaptureActivity.decode(bitmap);
    }
}
