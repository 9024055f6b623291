/*
 * Encodes a whole file as Base64 by reading it into an in-memory buffer and passing the bytes to
 * Android's Base64 encoder.
 */
package cn.zj189.cloudsale.util;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Base64 编码
 */
public class Base64Util {

    /**
     * The file's bytes as one line of Base64, or null when the file cannot be read.
     */
    public static String imageToBase64(String path) {
        InputStream in = null;
        try {
            in = new FileInputStream(path);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int len;
            // Copies 8192-byte chunks until read returns -1, writing only len bytes because the
            // last chunk is usually shorter.
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        } catch (IOException e) {
            LogUtils.e("Exception:%s", e);
            return null;
        } finally {
            // Closing in finally releases the stream on both paths; a close error is only logged.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    LogUtils.e("Exception:%s", e);
                }
            }
        }
    }
}
