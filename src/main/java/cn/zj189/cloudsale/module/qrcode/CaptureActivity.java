/*
 * Reads a barcode from a still picture rather than a live preview. onClick hands off to the camera
 * app or a content picker, and onActivityResult tells the two apart by request code: an album Uri
 * goes through loadBitmap, while a camera result is the small bitmap in its extras. Either bitmap
 * then goes to decode. A picture with no readable code only shows a toast and keeps the screen
 * open for another try; only a decoded text finishes it.
 */
package cn.zj189.cloudsale.module.qrcode;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseActivity;
import cn.zj189.cloudsale.util.LogUtils;
import cn.zj189.cloudsale.util.UIHelper;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import java.io.IOException;
import java.io.InputStream;
import java.util.EnumMap;
import java.util.Map;

/**
 * Scanner screen. The camera belongs to the device, so a code is read from a picture: one taken
 * with the camera app or one chosen from the album. A decoded text is returned as RESULT_OK with
 * the extra "result"; leaving without one returns RESULT_CANCELED.
 */
public class CaptureActivity extends BaseActivity {

    /**
     * The two request codes are how onActivityResult knows which kind of result it got.
     */
    private static final int REQUEST_ALBUM = 1;
    private static final int REQUEST_CAMERA = 2;
    /**
     * Larger pictures are sampled down to about this side before decoding.
     */
    private static final int MAX_SIDE = 1024;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_capture;
    }

    @Override
    protected void initViews() {
        toolBar.setTitle("扫一扫").build();
        setOnClickListeners(this, R.id.capture_camera, R.id.capture_album);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.capture_camera:
                startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
                break;
            case R.id.capture_album:
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                startActivityForResult(intent, REQUEST_ALBUM);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns silently, leaving the screen open.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        Bitmap bitmap = null;
        if (requestCode == REQUEST_ALBUM && data.getData() != null) {
            bitmap = loadBitmap(data.getData());
        } else if (requestCode == REQUEST_CAMERA && data.getExtras() != null) {
            // Without an output file the camera app returns its picture in the extra "data".
            bitmap = (Bitmap) data.getExtras().get("data");
        }
        // bitmap stays null when a result lacks the expected Uri or extras, or loading failed;
        // each case ends in the same toast as an unreadable code.
        String text = bitmap == null ? null : decode(bitmap);
        if (text == null) {
            UIHelper.showToast("未识别到二维码");
            return;
        }
        Intent result = new Intent();
        result.putExtra("result", text);
        setResult(RESULT_OK, result);
        finish();
    }

    private Bitmap loadBitmap(Uri uri) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Reads only the picture's size without allocating pixels; the stream is used up by
            // this pass, so it is opened again for the real decode.
            options.inJustDecodeBounds = true;
            InputStream in = getContentResolver().openInputStream(uri);
            BitmapFactory.decodeStream(in, null, options);
            if (in != null) {
                in.close();
            }
            int sample = 1;
            // Doubles the sample size until the longer side fits, e.g. 4000x3000: 4000 and then
            // 2000 are over 1024, so sample becomes 4 and the bitmap about 1000x750.
            while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
                sample *= 2;
            }
            // New options so inJustDecodeBounds is false again and pixels are really decoded.
            options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            in = getContentResolver().openInputStream(uri);
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
            if (in != null) {
                in.close();
            }
            return bitmap;
        } catch (IOException e) {
            LogUtils.e("Exception:%s", e);
            return null;
        }
    }

    /**
     * Reads the first barcode (QR or another format zxing knows) in the bitmap; null when there is
     * none.
     */
    static String decode(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // One ARGB int per pixel, with rows of width entries, as RGBLuminanceSource expects.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        // TRY_HARDER lets zxing spend more time searching the image in exchange for accuracy.
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        try {
            return new MultiFormatReader().decode(binaryBitmap, hints).getText();
        } catch (NotFoundException e) {
            return null;
        }
    }
}
