// Stand-in for AndroidUtilCode's ImageUtils (com.blankj:utilcode, support-library era API, where
// compressByQuality still returned a Bitmap). Only the member this app calls.
package com.blankj.utilcode.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;

/**
 * Bitmap operations.
 */
public final class ImageUtils {

    private ImageUtils() {
    }

    /**
     * Re-encodes src as JPEG with the highest quality whose size stays within maxByteSize (quality
     * 0 when even that is larger) and decodes the result. src is not recycled.
     *
     * @return the compressed bitmap, or null for a null or empty src or a maxByteSize of 0 or less
     */
    public static Bitmap compressByQuality(Bitmap src, long maxByteSize) {
        if (src == null || src.getWidth() == 0 || src.getHeight() == 0 || maxByteSize <= 0) {
            return null;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        src.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[] bytes;
        if (baos.size() <= maxByteSize) {
            bytes = baos.toByteArray();
        } else {
            baos.reset();
            src.compress(Bitmap.CompressFormat.JPEG, 0, baos);
            if (baos.size() > maxByteSize) {
                bytes = baos.toByteArray();
            } else {
                // Quality 0 fits and 100 does not: search for the highest quality that fits.
                int fits = 0;
                int tooLarge = 100;
                while (tooLarge - fits > 1) {
                    int mid = (fits + tooLarge) / 2;
                    baos.reset();
                    src.compress(Bitmap.CompressFormat.JPEG, mid, baos);
                    if (baos.size() <= maxByteSize) {
                        fits = mid;
                    } else {
                        tooLarge = mid;
                    }
                }
                baos.reset();
                src.compress(Bitmap.CompressFormat.JPEG, fits, baos);
                bytes = baos.toByteArray();
            }
        }
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
