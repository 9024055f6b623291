package cn.zj189.cloudsale.util;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;

import cn.zj189.cloudsale.constant.FilesPath;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 拍照、相册选图、裁剪与压缩
 * <p>
 * Request codes: 1111 camera, 1112 album, 1113 crop. A photo taken or picked is cropped first;
 * the crop's result hands the cropped file to the {@link CropCallback}. Files are shared with the
 * camera and crop apps through the FileProvider "{package}.fileprovider".
 */
public class PhotoUtils {

    private static final int REQUEST_CAMERA = 1111;
    private static final int REQUEST_ALBUM = 1112;
    private static final int REQUEST_CROP = 1113;

    /**
     * Starts the camera writing its photo to path; returns that file.
     */
    public static File takePhoto(Activity activity, String path, int requestCode) {
        File file = new File(path);
        FileUtils.createDir(file.getParent());
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, getUri(activity, file));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, requestCode);
        return file;
    }

    public static void openAlbum(Activity activity, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Starts the system crop of src into out. An aspect of 0 crops freely and an output size of 0
     * keeps the cropped size.
     */
    public static void cropImage(Activity activity, File src, File out, int aspectX, int aspectY, int outputX, int outputY, int requestCode) {
        FileUtils.createDir(out.getParent());
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(getUri(activity, src), "image/*");
        intent.putExtra("crop", "true");
        if (aspectX > 0 && aspectY > 0) {
            intent.putExtra("aspectX", aspectX);
            intent.putExtra("aspectY", aspectY);
        }
        if (outputX > 0 && outputY > 0) {
            intent.putExtra("outputX", outputX);
            intent.putExtra("outputY", outputY);
        }
        intent.putExtra("scale", true);
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, getUri(activity, out));
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Handles the camera, album and crop results with a free crop into cropPath (an empty cropPath
     * crops next to photoPath). Other request codes and unsuccessful results are ignored.
     */
    public static void onActivityResult(int requestCode, int resultCode, Intent data, Activity activity,
                                        String photoPath, String cropPath, CropCallback callback) {
        File out = TextUtils.isEmpty(cropPath) ? cropFileOf(photoPath) : new File(cropPath);
        handleResult(requestCode, resultCode, data, activity, photoPath, out, 0, 0, callback);
    }

    /**
     * Like the other form, but the crop keeps the aspect aspectX:aspectY and lands next to
     * photoPath.
     */
    public static void onActivityResult(int requestCode, int resultCode, Intent data, Activity activity,
                                        String photoPath, int aspectX, int aspectY, CropCallback callback) {
        handleResult(requestCode, resultCode, data, activity, photoPath, cropFileOf(photoPath), aspectX, aspectY, callback);
    }

    private static void handleResult(int requestCode, int resultCode, Intent data, Activity activity,
                                     String photoPath, File out, int aspectX, int aspectY, CropCallback callback) {
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CAMERA:
                cropImage(activity, new File(photoPath), out, aspectX, aspectY, 0, 0, REQUEST_CROP);
                break;
            case REQUEST_ALBUM:
                if (data != null) {
                    String path = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                            ? handleImageAfterKitKat(activity, data) : handleImageBeforeKitKat(activity, data);
                    if (path != null) {
                        cropImage(activity, new File(path), out, aspectX, aspectY, 0, 0, REQUEST_CROP);
                    }
                }
                break;
            case REQUEST_CROP:
                if (callback != null) {
                    callback.callback(out);
                }
                break;
            default:
                break;
        }
    }

    /**
     * The file path of an image picked from the album (document, content or file address). An
     * image without a readable path is copied into PHOTO_DIR first. Null when nothing was picked.
     */
    public static String handleImageAfterKitKat(Activity activity, Intent data) {
        Uri uri = data.getData();
        if (uri == null) {
            return null;
        }
        String path = null;
        if (DocumentsContract.isDocumentUri(activity, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                String id = docId.substring(docId.indexOf(':') + 1);
                path = queryPath(activity, MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        MediaStore.Images.Media._ID + "=?", id);
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                try {
                    Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"),
                            Long.parseLong(docId));
                    path = queryPath(activity, contentUri, null);
                } catch (NumberFormatException e) {
                    LogUtils.e("Exception:%s", e);
                }
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            path = queryPath(activity, uri, null);
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            path = uri.getPath();
        }
        return path != null && new File(path).canRead() ? path : copyToPhotoDir(activity, uri);
    }

    public static String handleImageBeforeKitKat(Activity activity, Intent data) {
        Uri uri = data.getData();
        if (uri == null) {
            return null;
        }
        String path = "file".equalsIgnoreCase(uri.getScheme()) ? uri.getPath() : queryPath(activity, uri, null);
        return path != null && new File(path).canRead() ? path : copyToPhotoDir(activity, uri);
    }

    /**
     * Returns the file itself when it has at most maxBytes; otherwise a JPEG copy shrunk in pixels
     * and quality until it fits.
     */
    public static File scale(File file, long maxBytes) {
        if (file.length() <= maxBytes) {
            return file;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        // The byte size grows with the pixel count, so each side is divided by the square root.
        int sample = 1;
        double ratio = Math.sqrt((double) file.length() / maxBytes);
        while (sample * 2 <= ratio) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
        if (bitmap == null) {
            return file;
        }
        return writeJpeg(bitmap, compress(bitmap, maxBytes), file);
    }

    /**
     * A JPEG copy that fits within width x height (keeping the aspect) and has at most maxBytes.
     */
    public static File scale(File file, int width, int height, long maxBytes) {
        Bitmap bitmap = decodeWithin(file, width, height);
        if (bitmap == null) {
            return file;
        }
        return writeJpeg(bitmap, compress(bitmap, maxBytes), file);
    }

    /**
     * A JPEG copy that fits within width x height (keeping the aspect), encoded at quality.
     */
    public static File optimizeBigPic(File file, int width, int height, int quality) {
        Bitmap bitmap = decodeWithin(file, width, height);
        if (bitmap == null) {
            return file;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        return writeJpeg(bitmap, out.toByteArray(), file);
    }

    /**
     * Receives the cropped image file.
     */
    public interface CropCallback {
        void callback(File file);
    }

    private static Uri getUri(Context context, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        }
        return Uri.fromFile(file);
    }

    private static File cropFileOf(String photoPath) {
        File photo = new File(photoPath);
        return new File(photo.getParent(), "crop_" + photo.getName());
    }

    private static File scaledFileOf(File file) {
        FileUtils.createDir(FilesPath.PHOTO_DIR);
        return new File(FilesPath.PHOTO_DIR, "scaled_" + file.getName());
    }

    private static String queryPath(Context context, Uri uri, String selection, String... selectionArgs) {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA},
                    selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            }
        } catch (Exception e) {
            LogUtils.e("Exception:%s", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    private static String copyToPhotoDir(Context context, Uri uri) {
        FileUtils.createDir(FilesPath.PHOTO_DIR);
        File file = new File(FilesPath.PHOTO_DIR, "album_" + System.currentTimeMillis() + ".jpg");
        InputStream in = null;
        OutputStream out = null;
        try {
            in = context.getContentResolver().openInputStream(uri);
            if (in == null) {
                return null;
            }
            out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return file.getPath();
        } catch (IOException e) {
            LogUtils.e("Exception:%s", e);
            return null;
        } finally {
            closeQuietly(in);
            closeQuietly(out);
        }
    }

    /**
     * Decodes with a power-of-two subsampling, then scales down exactly to fit width x height.
     */
    private static Bitmap decodeWithin(File file, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        int sample = 1;
        while (options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
        if (bitmap == null) {
            return null;
        }
        float factor = Math.min((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
        if (factor < 1) {
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap,
                    Math.max(1, Math.round(bitmap.getWidth() * factor)),
                    Math.max(1, Math.round(bitmap.getHeight() * factor)), true);
            if (scaled != bitmap) {
                bitmap.recycle();
            }
            bitmap = scaled;
        }
        return bitmap;
    }

    /**
     * JPEG bytes of the bitmap, lowering the quality from 90 in steps of 10 (down to 10) until they
     * fit maxBytes.
     */
    private static byte[] compress(Bitmap bitmap, long maxBytes) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (out.size() > maxBytes && quality > 10) {
            quality -= 10;
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        return out.toByteArray();
    }

    /**
     * Writes the bytes to "scaled_" + the source's name in PHOTO_DIR; the source itself is returned
     * when that fails.
     */
    private static File writeJpeg(Bitmap bitmap, byte[] bytes, File source) {
        bitmap.recycle();
        File target = scaledFileOf(source);
        OutputStream out = null;
        try {
            out = new FileOutputStream(target);
            out.write(bytes);
            return target;
        } catch (IOException e) {
            LogUtils.e("Exception:%s", e);
            return source;
        } finally {
            closeQuietly(out);
        }
    }

    private static void closeQuietly(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                LogUtils.e("Exception:%s", e);
            }
        }
    }
}
