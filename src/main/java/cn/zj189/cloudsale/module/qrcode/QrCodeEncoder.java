package cn.zj189.cloudsale.module.qrcode;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

/**
 * Draws QR codes as square bitmaps. The size is the requested side in pixels; a code that needs
 * more modules than that comes out larger. With noMargin the white quiet zone around the code is
 * left out, so the code fills the bitmap.
 */
public class QrCodeEncoder {

    private QrCodeEncoder() {
    }

    public static Bitmap encode(String content, int size, boolean noMargin) throws WriterException {
        return toBitmap(encodeMatrix(content, size, noMargin, ErrorCorrectionLevel.M));
    }

    /**
     * Draws the logo over the middle fifth of the code. The highest error correction level keeps
     * the covered modules readable.
     */
    public static Bitmap encodeWithLogo(Bitmap logo, String content, int size, boolean noMargin) throws WriterException {
        Bitmap qrCode = toBitmap(encodeMatrix(content, size, noMargin, ErrorCorrectionLevel.H));
        if (logo == null) {
            return qrCode;
        }
        int side = qrCode.getWidth() / 5;
        int left = (qrCode.getWidth() - side) / 2;
        int top = (qrCode.getHeight() - side) / 2;
        Canvas canvas = new Canvas(qrCode);
        canvas.drawBitmap(logo, null, new Rect(left, top, left + side, top + side), null);
        return qrCode;
    }

    private static BitMatrix encodeMatrix(String content, int size, boolean noMargin, ErrorCorrectionLevel level) throws WriterException {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.ERROR_CORRECTION, level);
        if (noMargin) {
            hints.put(EncodeHintType.MARGIN, 0);
        }
        return new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
    }

    private static Bitmap toBitmap(BitMatrix matrix) {
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            int offset = y * width;
            for (int x = 0; x < width; x++) {
                pixels[offset + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}
