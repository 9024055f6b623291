/*
 * Image helpers for capturing, shrinking, saving and uploading pictures. Capture methods render a
 * WebView or View into a new Bitmap. The size helpers either lower JPEG quality until the encoded
 * bytes fit a KB limit, or decode with inSampleSize to cut the pixel count. getThumbUploadPath
 * chains a bounds decode, calculateInSampleSize, exact scaling, compressImage and saveImg into a
 * cache-dir path. scal writes a reduced copy into the private imgTemp directory, which
 * createImageFile names and deleteTemp empties, and upload posts a file and relays the outcome to
 * an UploadTask.
 */
package cn.zj189.cloudsale.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Picture;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;

import cn.zj189.cloudsale.model.PictureUploadModel;
import cn.zj189.cloudsale.network.MultipartBodySupport;
import cn.zj189.cloudsale.network.NetManager;
import cn.zj189.cloudsale.rxjava.RxSubscriber;
import cn.zj189.cloudsale.rxjava.RxManager;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ImageUtil {

    /**
     * Needs a prior bounds-only decode. The local named width holds outHeight and height holds
     * outWidth. When either side exceeds its request, the shorter side is divided by its requested
     * size and rounded. Example: 4000x3000 with a 400x300 request gives round(3000/300) = 10. An
     * image within both limits stays at 1.
     */
    private static final int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int width = options.outHeight;
        int height = options.outWidth;
        int inSampleSize = 1;
        if (width > reqHeight || height > reqWidth) {
            if (height > width) {
                inSampleSize = Math.round((float) width / reqHeight);
            } else {
                inSampleSize = Math.round((float) height / reqWidth);
            }
        }
        return inSampleSize;
    }

    /**
     * On Lollipop and later it draws the live WebView into a bitmap as wide as the view and as
     * tall as content height times zoom, rounded: content height 2000 at scale 1.5 gives 3000
     * pixels. Older versions draw the captured Picture instead. Both branches use RGB_565, so
     * transparency is lost, and both return null when a dimension is zero.
     */
    public static Bitmap captureWebViewKitKat(WebView webView) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.enableSlowWholeDocumentDraw();
            float scale = webView.getScale(); // 获取webView缩放倍数
            int width = webView.getWidth();// webView的宽

            int height = (int)(webView.getContentHeight() * scale + 0.5); // webVie h

            if (width > 0 && height > 0) {
                Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
                Canvas canvas = new Canvas(bitmap);
                webView.draw(canvas);
                return bitmap;
            }
            return null;
        } else {
            Picture picture = webView.capturePicture();
            int width = picture.getWidth();
            int height = picture.getHeight();
            if (width > 0 && height > 0) {
                Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
                Canvas canvas = new Canvas(bitmap);
                picture.draw(canvas);
                return bitmap;
            }
            return null;
        }
    }


    /**
     * decodeFile yields null for an unreadable file, which the Bitmap overload turns into a null
     * result.
     */
    public static byte[] compressBitmap(String filePath, float maxSize) {
        return compressBitmap(BitmapFactory.decodeFile(filePath), maxSize);
    }

    /**
     * Encodes once at quality 80, then, while the result exceeds 100 KB, re-encodes at 90, 80, 70
     * and so on down to 0. The last JPEG is decoded back into a new Bitmap of the same pixel size,
     * so only the quality loss carries over. The source bitmap is not recycled.
     */
    private static final Bitmap compressImage(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 80, baos);
        int options = 100;
        while ((baos.toByteArray().length / 1024) > 100 && options > 0) {
            baos.reset();
            options -= 10;
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        BitmapFactory.Options opts = null;
        return BitmapFactory.decodeStream(isBm, null, opts);
    }

    /**
     * Copies the whole input in one transferFrom call. IOExceptions are only logged, so the caller
     * gets no signal and dest may be missing or partial.
     */
    public static void copyFileUsingFileChannels(File source, File dest) {
        FileChannel inputChannel = null;
        FileChannel outputChannel = null;
        FileInputStream fis = null;
        FileOutputStream fos = null;
        try {
            fis = new FileInputStream(source);
            inputChannel = fis.getChannel();
            fos = new FileOutputStream(dest);
            outputChannel = fos.getChannel();
            outputChannel.transferFrom(inputChannel, 0, inputChannel.size());
        } catch (IOException e) {
            LogUtils.e("Exception:%s", e);
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    LogUtils.e("Exception:%s", e);
                }
            }
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    LogUtils.e("Exception:%s", e);
                }
            }
            if (inputChannel != null) {
                try {
                    inputChannel.close();
                } catch (IOException e) {
                    LogUtils.e("Exception:%s", e);
                }
            }
            if (outputChannel != null) {
                try {
                    outputChannel.close();
                } catch (IOException e) {
                    LogUtils.e("Exception:%s", e);
                }
            }
        }
    }

    /**
     * Creates an empty .jpg in the app-private imgTemp directory with a timestamp prefix;
     * createTempFile adds random characters, so calls in the same second don't collide. The
     * fallback File is only a name and is not created on disk. The returned file Uri is what scal
     * reads back through getPath().
     */
    public static Uri createImageFile(Context context) {
        File image = null;
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";

        File storageDir = (context.getDir("imgTemp", Context.MODE_PRIVATE));

        try {
            image = File.createTempFile(
                    imageFileName,  /* prefix */
                    ".jpg",         /* suffix */
                    storageDir      /* directory */
            );
        } catch (IOException e) {
            LogUtils.e("Exception:%s", e);
            image = new File(storageDir, imageFileName + ".jpg");
        }

        return Uri.fromFile(image);
    }

    /**
     * scale acts as a target pixel size, not a factor. Width is checked first: 2000x1000 with
     * scale 500 scales both axes by 0.25 to 500x250, and 600x3000 is scaled by width alone to
     * 500x2500. Height only decides when width already fits. An image within scale on both axes,
     * or a failing createBitmap, returns the input bitmap itself.
     */
    public static Bitmap cutBitmap(Bitmap image, float scale) {
        Bitmap bm = null;
        float w1 = image.getWidth(); // 缩放前的宽度
        float h1 = image.getHeight();
        float w2 = w1 / scale;
        float h2 = h1 / scale;
        if (w2 > 1 || h2 > 1) {
            Matrix matrix = new Matrix(); // 缩放矩阵
            if (w2 > 1) {
                scale = 1 / w2;
                matrix.postScale(scale, scale); // 长和宽放大缩小的比例
            } else if (h2 > 1) {
                scale = 1 / h2;
                matrix.postScale(scale, scale); // 长和宽放大缩小的比例
            }
            try {
                bm = Bitmap.createBitmap(image, 0, 0, (int) w1, (int) h1, matrix, true);
                bm.compress(Bitmap.CompressFormat.JPEG, 50, null);
            } catch (Exception e) {
            }

        }

        return bm != null ? bm : image;
    }

    /**
     * Removes only regular files directly inside imgTemp, where createImageFile and scal write;
     * subdirectories stay.
     */
    public static void deleteTemp(Context context) {
        File f = context.getDir("imgTemp", Context.MODE_PRIVATE);
        for (File item : f.listFiles()) {
            if (item.isFile()) {
                System.out.println("路径:" + item.getAbsolutePath());
                if (item.delete()) {
                    System.out.println("文件已删除");
                }
            }
        }
    }

    public static Bitmap getBitmapFromView(View view, int totalHeight) {
        return getBitmapFromView(view, totalHeight, 0);
    }

    /**
     * 获取bitmap大小
     */
    private static long getSizeOfBitmap(Bitmap image) {
        // Size is the JPEG at quality 100 in whole KB, truncated, so 150,000 bytes reports 146.
        // This is encoded size, not memory size, and costs a full encode per call.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        long size = baos.toByteArray().length / 1024;
        try {
            baos.close();
        } catch (IOException e) {
            LogUtils.e("Exception:%s", e);
        }
        return size;
    }

    /**
     * 获取图片缩略图
     */
    public static final String getThumbUploadPath(Context context, String filePath, int width) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        // Keeps the aspect ratio: width 400 on a 4000x3000 image gives 300, so both ratios passed
        // to calculateInSampleSize match.
        int height = width * options.outHeight / options.outWidth;
        options.inSampleSize = calculateInSampleSize(options, width, height);
        options.inJustDecodeBounds = false;
        Bitmap imgBit = BitmapFactory.decodeFile(filePath, options);
        // The decoder rounds inSampleSize down to a power of two, so 10 samples like 8 and decodes
        // 500x375; this exact scale still lands on 400x300.
        imgBit = Bitmap.createScaledBitmap(imgBit, width, height, false);
        Bitmap bit = compressImage(imgBit);
        String name = CommonsUtils.dateFormat("yyyyMMddHHmmsssssSK", System.currentTimeMillis());
        // Returns the cached file path, or null if writing failed.
        return saveImg(context, bit, name);

    }

    /**
     * description:获取指定时间指定分辨率的图片存储路径
     *
     * @param bm 位图
     */
    private static final String saveImg(Context context, Bitmap bm, String fileName) {
        // Writes bm PNG-encoded, where the quality value has no effect, to cacheDir/fileName.jpg
        // and returns that path, or null on failure. bm is recycled afterwards in every case, so
        // callers must not touch it after this call.
        String path = null;
        File file = null;
        FileOutputStream b = null;
        file = new File(context.getCacheDir(), fileName + ".jpg");
        try {
            b = new FileOutputStream(file);
            bm.compress(Bitmap.CompressFormat.PNG, 100, b);
            b.flush();
        } catch (Exception e) {
            LogUtils.e("Exception:%s", e);
            file = null;
        } finally {
            if (b != null) {
                try {
                    b.close();
                } catch (IOException e) {
                    LogUtils.e("Exception:%s", e);
                }
            }
        }

        bm.recycle(); // 回收Bitmap
        bm = null;
        System.gc();
        return file != null ? file.getPath() : path;
    }

    /**
     * Files under 200 KB come back untouched. Larger ones decode with an inSampleSize near
     * sqrt(size / 200 KB): 800 KB gives 2, halving width and height, roughly a quarter of the
     * pixels. The result is then re-encoded as JPEG quality 50 into a fresh imgTemp file. Only the
     * Uri's path is read, so a file Uri is expected, and a failed decode returns the original
     * file.
     */
    public static File scal(Context context, Uri fileUri) {
        String path = fileUri.getPath();
        File file = new File(path);
        long fileSize = file.length();
        final long fileMaxSize = 200 * 1024;
        if (fileSize >= fileMaxSize) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            int height = options.outHeight;
            int width = options.outWidth;
            double scale = Math.sqrt((float) fileSize / fileMaxSize);
            options.outHeight = (int) (height / scale);
            options.outWidth = (int) (width / scale);
            options.inSampleSize = (int) (scale + 0.5);
            options.inJustDecodeBounds = false;
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            if (bitmap == null) {
                return file;
            }

            // The source file is neither changed nor deleted; reduced copies accumulate in imgTemp
            // until deleteTemp runs.
            file = new File(ImageUtil.createImageFile(context).getPath());
            FileOutputStream out;
            try {
                out = new FileOutputStream(file);
                try {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 50, out);
                } finally {
                    out.close();
                }
            } catch (IOException e) {
                // A write failure is only logged, and the possibly empty new file is still
                // returned.
                LogUtils.e("Exception:%s", e);
            }
            Log.d("", "sss ok " + file.length());
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
                bitmap = null;
            } else {
                File newFile = new File(ImageUtil.createImageFile(context).getPath());
                ImageUtil.copyFileUsingFileChannels(file, newFile);
                file = newFile;
            }
        }
        return file;
    }

    /**
     * Subscribes the multipart upload under tag through RxManager and forwards each subscriber
     * callback to uploadTask when it is non-null. A missing model or result counts as an error, so
     * onNext only receives a non-null ResultBean.
     */
    public static void upload(Object tag, File file, final UploadTask uploadTask) {
        RxManager.getInstance().subscribe(tag,
                NetManager.create(cn.zj189.cloudsale.api.picture.Picture.class).upload(MultipartBodySupport.imageSpecial(file)),
                new RxSubscriber<PictureUploadModel>(true,false) {
                    @Override
                    protected void _onError() {
                        if (uploadTask != null) uploadTask.onError();
                    }

                    @Override
                    protected void hideLoading() {
                        if (uploadTask != null) uploadTask.hideLoading();
                    }

                    @Override
                    protected void showLoading() {
                        if (uploadTask != null) uploadTask.showLoading();
                    }

                    @Override
                    protected void _onNext(PictureUploadModel model) {
                        if (uploadTask != null) {
                            if (model == null || model.getResult() == null) {
                                uploadTask.onError();
                            } else {
                                uploadTask.onNext(model.getResult());
                            }
                        }
                    }
                });
    }

    public interface UploadTask {
        void showLoading();

        void hideLoading();

        void onError();

        void onNext(PictureUploadModel.ResultBean data);
    }

    /**
     * Renders view at its laid-out size into an ARGB_8888 bitmap, keeping transparency. layout
     * first moves the live view to left = totalWidth, top = totalHeight, which is a side effect on
     * the view itself. Returns null when the view has no size yet or drawing throws.
     */
    public static Bitmap getBitmapFromView(View view, int totalHeight,
                                           int totalWidth) {
        Bitmap mBitmap = null;
        try {
            int width = view.getWidth();
            int height = view.getHeight();
            if (width > 0 && height > 0) {
                Bitmap bitmap = Bitmap.createBitmap(width, height,
                        Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                view.layout(totalWidth, totalHeight, totalWidth + width,
                        totalHeight + height);
                view.draw(canvas);
                mBitmap = bitmap;
            }
        } catch (Exception e) {
            LogUtils.e("Exception:%s", e);
        }
        return mBitmap;
    }

    /**
     * description:将bitmap的大小压缩到指定的范围
     */

    public static byte[] compressBitmap(Bitmap bitmap, float controlSize) {
        // Null comes back both for a null bitmap and when the size is already within controlSize
        // KB, so callers must read null as keeping the original. Otherwise quality drops by 5 from
        // 100 until the JPEG fits, with 5 as the lowest tried. The last encoding is returned even
        // if still too large. The first check uses truncated whole KB; the loop uses fractional
        // KB.
        if (bitmap != null) {
            long imgSize = getSizeOfBitmap(bitmap);
            if (imgSize <= controlSize) {
                return null;
            }
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            int options = 100;
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
            while ((baos.toByteArray().length / 1024.0f) > controlSize) {
                options -= 5;
                if (options <= 0) {
                    break;
                }
                baos.reset();
                bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
            }
            byte[] fileArray = baos.toByteArray();
            try {
                baos.close();
            } catch (Exception e) {
                LogUtils.e("Exception:%s", e);
            }
            return fileArray;
        }
        return null;
    }

    /**
     * Undecodable bytes give a null bitmap and hence a null result.
     */
    public static byte[] compressBitmap(byte[] array, float controlSize) {
        Bitmap bitmap = BitmapFactory.decodeByteArray(array, 0, array.length);
        return compressBitmap(bitmap, controlSize);
    }
}
