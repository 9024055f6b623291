/*
 * Renders the fragment's root view to a JPEG named after the URL-encoded poster name in the photo
 * directory. It then starts the local-image share with the title, the link, the first image, and
 * the file path. Errors are only logged, and the finally block closes the stream on every path.
 */
package cn.zj189.cloudsale.module.poster.poster_product_v2;

import android.graphics.Bitmap;

import cn.zj189.cloudsale.constant.FilesPath;
import cn.zj189.cloudsale.util.FileUtils;
import cn.zj189.cloudsale.util.HealthCodeUtils;
import cn.zj189.cloudsale.util.ImageUtil;
import cn.zj189.cloudsale.util.LogUtils;
import cn.zj189.cloudsale.util.ShareUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URLEncoder;
import java.util.Arrays;

class PosterShareCallback implements HealthCodeUtils.Next {

    final PosterProductFragment fragment;

    PosterShareCallback(PosterProductFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext() {
        FileUtils.createDir(FilesPath.PHOTO_DIR);

        String title = fragment.shareBean.getName();
        String tempTitle;

        tempTitle = URLEncoder.encode(title);
        // No timestamp is added, so sharing the same poster again reuses one name. For example, "A
        // B" becomes A+B.jpg.
        File file = new File(FilesPath.PHOTO_DIR, tempTitle + ".jpg");

        // Any earlier file with that name is deleted first, so the new capture replaces it.
        if (file.isFile() && file.exists()) {
            if (file.delete()) {
                LogUtils.d("文件删除成功");
            }
        }

        Bitmap shareBmp = ImageUtil.getBitmapFromView(fragment.rootView, fragment.rootView.getTop(), fragment.rootView.getLeft());
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(file);
            shareBmp.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            fileOutputStream.flush();

            // Sharing starts after the flush but before the close in finally.
            // getImageList().get(0) needs at least one image; an empty list throws, is only
            // logged, and nothing is shared.
            ShareUtil.Companion
                    .getInstance()
                    .shareMain(
                            fragment.activity,
                            ShareUtil.Companion.getTYPE_LOCAL_IMAGE(),
                            title, null,
                            fragment.shareBean.getUrl(),
                            fragment.shareBean.getImageList().get(0),
                            file.getAbsolutePath(),
                            null);

        } catch (Exception ex) {
            LogUtils.e("Exception:%s", ex);
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    LogUtils.e(Arrays.toString(e.getStackTrace()));
                }
            }
        }
    }
}
