/*
 * Keeps the login screen's video and background image in FILE_DIR. downloadVideo fetches a video
 * with OkHttp on an IO thread, writes it to a temporary file and then renames it into place.
 * getVideoFile later picks the newest finished video by its name pattern and modification time.
 * downloadImage has ImageLoader fetch a bitmap, then re-encodes it as JPEG at the fixed path from
 * getImagePath, replacing the previous image.
 */
package cn.zj189.cloudsale.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import cn.zj189.cloudsale.constant.FilesPath;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Caches the login screen's video and background image in FILE_DIR.
 */
public class MediaUtils {

    /**
     * The cached login background image.
     */
    public static String getImagePath() {
        // The name is fixed, so each saved image replaces the last one; the path is made by
        // joining strings onto FILE_DIR.
        return FilesPath.FILE_DIR + "login_background.jpg";
    }

    /**
     * The cached login video (the latest one downloaded), or null when none is stored.
     */
    public static File getVideoFile() {
        File video = null;
        // listFiles gives null when the directory is absent or cannot be listed; that case counts
        // as an empty folder, so the method returns null.
        File[] files = new File(FilesPath.FILE_DIR).listFiles();
        for (File file : files == null ? new File[0] : files) {
            // The whole name must match, so a ".mp4.tmp" file from a download in progress is never
            // picked; when modification times are equal, the file listed first wins.
            if (file.getName().matches("login_video_\\w+\\.mp4")
                    && (video == null || file.lastModified() > video.lastModified())) {
                video = file;
            }
        }
        return video;
    }

    /**
     * Downloads the video in the background to a file named after its address; an address already
     * cached is not downloaded again.
     */
    public static void downloadVideo(final String url) {
        // The name comes from the address's hash in hex, so a hash of -1 gives
        // login_video_ffffffff.mp4; that name matches getVideoFile's pattern because hex digits
        // are word characters.
        final File target = new File(FilesPath.FILE_DIR + "login_video_" + Integer.toHexString(url.hashCode()) + ".mp4");
        // Only a finished file exists under this name, since downloads write to the .tmp name;
        // after a failed attempt there is no target, so the next call tries again.
        if (target.exists()) {
            return;
        }
        Observable.just(url)
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String link) throws Exception {
                        // The directory is created on the IO thread before the temp file is
                        // opened.
                        FileUtils.createDir(FilesPath.FILE_DIR);
                        File temp = new File(target.getPath() + ".tmp");
                        Response response = new OkHttpClient().newCall(new Request.Builder().url(link).build()).execute();
                        ResponseBody body = response.body();
                        // A non-2xx status or a missing body ends here with nothing written, but
                        // the response must still be closed to release the connection.
                        if (!response.isSuccessful() || body == null) {
                            response.close();
                            return;
                        }
                        InputStream in = body.byteStream();
                        OutputStream out = null;
                        try {
                            out = new FileOutputStream(temp);
                            byte[] buffer = new byte[8192];
                            int len;
                            while ((len = in.read(buffer)) != -1) {
                                out.write(buffer, 0, len);
                            }
                        } finally {
                            if (out != null) {
                                out.close();
                            }
                            response.close();
                        }
                        //noinspection ResultOfMethodCallIgnored
                        temp.renameTo(target);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // Network and file errors from the IO thread are logged here; without this
                        // consumer, RxJava would pass them to its global error handler.
                        LogUtils.e("Exception:%s", throwable);
                    }
                });
    }

    /**
     * Loads the image and saves it as the login background.
     */
    public static void downloadImage(Activity activity, String url) {
        ImageLoader.getBitmap(activity, url, new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // Runs in Glide's ready callback once the bitmap has loaded, and the directory
                // must exist before the stream is opened.
                FileUtils.createDir(FilesPath.FILE_DIR);
                FileOutputStream out = null;
                try {
                    out = new FileOutputStream(getImagePath());
                    // The bitmap is encoded as JPEG at quality 90 to match the .jpg name; an
                    // IOException from opening or flushing is logged and leaves whatever was
                    // already written.
                    resource.compress(Bitmap.CompressFormat.JPEG, 90, out);
                    out.flush();
                } catch (IOException e) {
                    LogUtils.e("Exception:%s", e);
                } finally {
                    if (out != null) {
                        try {
                            out.close();
                        } catch (IOException e) {
                            LogUtils.e("Exception:%s", e);
                        }
                    }
                }
            }
        });
    }
}
