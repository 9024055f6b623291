/*
 * When the save dialog is confirmed, renders the fragment's root view to a bitmap and writes it as
 * a full-quality JPEG in the photo directory. It then adds the file to the album and shows a
 * success toast. If writing fails, the error is logged and the partial file is removed.
 */
package cn.zj189.cloudsale.module.poster.poster_product_v2;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import cn.zj189.cloudsale.constant.FilesPath;
import cn.zj189.cloudsale.util.CommonsUtils;
import cn.zj189.cloudsale.util.FileUtils;
import cn.zj189.cloudsale.util.ImageUtil;
import cn.zj189.cloudsale.util.LogUtils;
import cn.zj189.cloudsale.util.UIHelper;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URLEncoder;

class PosterSaveClickListener implements MaterialDialog.SingleButtonCallback {

    final PosterSaveConfirmCallback owner;

    PosterSaveClickListener(PosterSaveConfirmCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        FileUtils.createDir(FilesPath.PHOTO_DIR);

        // The name is the current time in milliseconds, an underscore, and the URL-encoded poster
        // name. For example, a name of "A B" gives 1234_A+B.jpg, so each save makes its own file.
        File file = new File(FilesPath.PHOTO_DIR, System.currentTimeMillis() + "_" + URLEncoder.encode(owner.fragment.shareBean.getName()) + ".jpg");
        if (file.isFile() && file.exists()) {
            if (file.delete()) {
                LogUtils.d("文件删除成功");
            }
        }

        final Bitmap shareBmp = ImageUtil.getBitmapFromView(owner.fragment.rootView, owner.fragment.rootView.getTop(), owner.fragment.rootView.getLeft());
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(file);
            shareBmp.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
            // The stream is set to null after a successful close. If saveToAlbum then throws, the
            // catch block will not close it again or delete the finished file.
            fileOutputStream = null;
            CommonsUtils.saveToAlbum(owner.fragment.activity, file);
            UIHelper.showToast("保存海报成功");

        } catch (Exception ex) {
            LogUtils.e("Exception:%s", ex);
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (Exception ignored) {
                }
                // This runs only while the stream is still open, meaning the failure happened
                // during writing.
                file.delete();
            }
        }
    }
}
