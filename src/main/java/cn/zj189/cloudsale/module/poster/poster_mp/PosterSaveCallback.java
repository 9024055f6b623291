/*
 * Confirm handler for the second page's save dialog: renders rl_share_poster to a full-quality
 * JPEG in PHOTO_DIR, then registers the file with the album and reports success.
 */
package cn.zj189.cloudsale.module.poster.poster_mp;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.view.View;

import cn.zj189.cloudsale.R;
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
import java.io.IOException;

class PosterSaveCallback implements MaterialDialog.SingleButtonCallback {
    final PosterMP2Fragment fragment;

    PosterSaveCallback(PosterMP2Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        View shareView = fragment.findView(R.id.rl_share_poster);
        FileUtils.createDir(FilesPath.PHOTO_DIR);
        // The millisecond prefix, as in 12345_Name.jpg, keeps repeated saves from overwriting each
        // other unless two fall in the same millisecond.
        File photoFile = new File(FilesPath.PHOTO_DIR, System.currentTimeMillis() + "_" + fragment.getName() + ".jpg");
        Bitmap bitmap = ImageUtil.getBitmapFromView(shareView, shareView.getTop(), shareView.getLeft());
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(photoFile);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            fileOutputStream.flush();
            // The album entry and success toast follow only a write that did not throw; on
            // IOException only a log entry is made, and finally still closes the stream.
            CommonsUtils.saveToAlbum(fragment.context, photoFile);
            UIHelper.showToast("保存海报成功");
        } catch (IOException e) {
            LogUtils.e("Exception:%s", e);
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    LogUtils.e("Exception:%s", e);
                }
            }
        }
    }
}
