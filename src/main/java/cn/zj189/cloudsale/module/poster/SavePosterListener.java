/*
 * Runs the same save flow as the group-buy listener but for PosterFragment: on confirm, it renders
 * poster_layout to a timestamped JPEG in PHOTO_DIR, adds the file to the album and shows a success
 * toast.
 */
package cn.zj189.cloudsale.module.poster;

import cn.zj189.cloudsale.R;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.view.View;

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
import java.net.URLEncoder;

class SavePosterListener implements MaterialDialog.SingleButtonCallback {

    final PosterFragment fragment;

    SavePosterListener(PosterFragment posterFragment) {
        this.fragment = posterFragment;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        View layout = this.fragment.findView(R.id.poster_layout);

        FileUtils.createDir(FilesPath.PHOTO_DIR);

        File file = new File(FilesPath.PHOTO_DIR, System.currentTimeMillis() +
                "_" + URLEncoder.encode(this.fragment.getName()) + ".jpg");
        // Any regular file already at this path is deleted before writing, and a successful delete
        // is logged.
        if (file.isFile() && file.exists() && file.delete()) {
            LogUtils.d("文件删除成功");
        }
        // The bitmap is taken from the layout at the layout's own top and left offsets.
        Bitmap bitmap = ImageUtil.getBitmapFromView(layout, layout.getTop(), layout.getLeft());
        FileOutputStream outputStream = null;

        try {
            outputStream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            outputStream.flush();
            // The stream is closed before the album call, so the file is complete when it is
            // handed over; the finally close covers the failure paths.
            outputStream.close();
            CommonsUtils.saveToAlbum(this.fragment.activity, file);
            UIHelper.showToast("保存海报成功");
        } catch (Exception e) {
            LogUtils.e("Exception:%s", e);
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
