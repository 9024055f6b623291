/*
 * Renders the layout_poster view to a bitmap when the dialog button is pressed. It writes the
 * bitmap as a JPEG at quality 100 into PHOTO_DIR, adds the file to the album and shows a success
 * toast. An IOException is only logged, with no toast, and the stream is closed in finally either
 * way.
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
import java.net.URLEncoder;

/**
 * Save poster to local.
 */
class PosterSaveClickListener implements MaterialDialog.SingleButtonCallback {
    final PosterMPFragment fragment;

    PosterSaveClickListener(PosterMPFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        View view = fragment.findView(R.id.layout_poster);
        // The directory is created first so FileOutputStream has an existing parent to write into.
        FileUtils.createDir(FilesPath.PHOTO_DIR);
        // The name is the current time in milliseconds, an underscore and the URL-encoded fragment
        // name. For example, the name "a b" becomes "a+b" and a slash becomes %2F, so the name
        // cannot add path segments.
        File file = new File(FilesPath.PHOTO_DIR, System.currentTimeMillis() + "_" + URLEncoder.encode(fragment.getName()) + ".jpg");
        Bitmap bitmap = ImageUtil.getBitmapFromView(view, view.getTop(), view.getLeft());
        FileOutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            // Flushing before saveToAlbum ensures the JPEG bytes are written before the file is
            // handed to the album.
            outputStream.flush();
            CommonsUtils.saveToAlbum(fragment.activity, file);
            UIHelper.showToast("保存海报成功");
        } catch (IOException e) {
            LogUtils.e("Exception:%s", e);
        } finally {
            try {
                if (null != outputStream)
                    outputStream.close();
            } catch (IOException e) {
                LogUtils.e("Exception:%s", e);
            }
        }
    }
}
