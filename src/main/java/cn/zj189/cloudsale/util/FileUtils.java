package cn.zj189.cloudsale.util;

import cn.zj189.cloudsale.constant.FilesPath;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 文件工具
 */
public class FileUtils {

    /**
     * Creates the directory and its missing parents; true when it exists afterwards.
     */
    public static boolean createDir(String path) {
        File dir = new File(path);
        return dir.isDirectory() || dir.mkdirs();
    }

    /**
     * Writes the bytes to a new file in PHOTO_DIR named by the current time. Returns null when the
     * file cannot be written.
     */
    public static File streamToFile(ByteArrayOutputStream stream) {
        createDir(FilesPath.PHOTO_DIR);
        File file = new File(FilesPath.PHOTO_DIR, "stream_" + System.currentTimeMillis() + ".jpg");
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            stream.writeTo(fos);
            fos.flush();
            return file;
        } catch (IOException e) {
            LogUtils.e("Exception:%s", e);
            return null;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    LogUtils.e("Exception:%s", e);
                }
            }
        }
    }
}
