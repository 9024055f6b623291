/*
 * On confirming the save dialog, renders the group-buy fragment's poster_layout into a JPEG in
 * PHOTO_DIR, hands that file to the album and shows a success toast.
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

class SaveGroupBuyPosterListener implements MaterialDialog.SingleButtonCallback {

    final PosterGroupBuyFragment fragment;

    SaveGroupBuyPosterListener(PosterGroupBuyFragment posterGroupBuyFragment) {
        this.fragment = posterGroupBuyFragment;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        View layout = this.fragment.findView(R.id.poster_layout);

        // The directory is created before the file is opened, because FileOutputStream fails when
        // the parent directory is missing.
        FileUtils.createDir(FilesPath.PHOTO_DIR);

        // The millisecond timestamp prefix gives each save its own file, e.g. <millis>_a+b.jpg for
        // the name "a b", so earlier saves are kept.
        File file = new File(FilesPath.PHOTO_DIR, System.currentTimeMillis() + "_" + URLEncoder.encode(this.fragment.getName()) + ".jpg");
        Bitmap bitmap = ImageUtil.getBitmapFromView(layout, layout.getTop(), layout.getLeft());
        FileOutputStream outputStream = null;

        try {
            // The album save and the toast follow only a successful write; an IOException skips
            // both and is logged.
            outputStream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            outputStream.flush();
            CommonsUtils.saveToAlbum(this.fragment.activity, file);
            UIHelper.showToast("保存海报成功");
        } catch (IOException e) {
            LogUtils.e("Exception:%s", e);
        } finally {
            // Closing in finally releases the stream on both the success and the failure path.
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    LogUtils.e("Exception:%s", e);
                }
            }
        }
    }
}
