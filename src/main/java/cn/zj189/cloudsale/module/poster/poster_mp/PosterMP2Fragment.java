/*
 * Second poster page: loads the QR code from its arguments into an image view and can render the
 * poster layout to a JPEG, either for sharing or, after a confirmation dialog, for the photo
 * album. newInstance packs the launch values into the arguments bundle and each getter reads them
 * back from it, so they survive fragment recreation. Both saveToLocal and PosterSaveCallback
 * capture the rl_share_poster view as a bitmap, so the view must already be laid out when they
 * run.
 */
package cn.zj189.cloudsale.module.poster.poster_mp;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseFragment;
import cn.zj189.cloudsale.constant.FilesPath;
import cn.zj189.cloudsale.util.FileUtils;
import cn.zj189.cloudsale.util.ImageLoader;
import cn.zj189.cloudsale.util.ImageUtil;
import cn.zj189.cloudsale.util.LogUtils;
import cn.zj189.cloudsale.util.ShareUtil;

import com.afollestad.materialdialogs.MaterialDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URLEncoder;

public class PosterMP2Fragment extends BaseFragment implements PosterMPPresenter {

    private PosterMPView presenter;

    /**
     * icon, phone and images are stored in the bundle, but this page reads back only qrCode and
     * name.
     */
    public static PosterMP2Fragment newInstance(String iconUrl, String qrCode, String name, String phone, String images) {
        PosterMP2Fragment fragment = new PosterMP2Fragment();
        Bundle bundle = new Bundle();
        bundle.putString("icon", iconUrl);
        bundle.putString("qrCode", qrCode);
        bundle.putString("name", name);
        bundle.putString("phone", phone);
        bundle.putString("images", images);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_poster_mp_2;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    @Override
    protected void initData() {
        // The QR code string is handed to ImageLoader as the image source for the iv view.
        ImageLoader.loadNoFormat(context, getQrCode(), getPosterImageView());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null)
            presenter.detachView();
    }

    public String getName() {
        return getArguments().getString("name");
    }

    public String getQrCode() {
        return getArguments().getString("qrCode");
    }

    public void saveToLocal() {
        View shareView = findView(R.id.rl_share_poster);
        FileUtils.createDir(FilesPath.PHOTO_DIR);
        // URL-encoding keeps characters such as slashes and spaces out of the file name, and
        // because the name alone picks the file, a later save for the same name overwrites it.
        File photoFile = new File(FilesPath.PHOTO_DIR, URLEncoder.encode(getName()) + ".jpg");
        Bitmap bitmap = ImageUtil.getBitmapFromView(shareView, shareView.getTop(), shareView.getLeft());
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(photoFile);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            fileOutputStream.flush();
            // Sharing is reached only when compress and flush did not throw, and it refers to the
            // written file by absolute path.
            ShareUtil.Companion.getInstance().shareMain(context, ShareUtil.Companion.getTYPE_LOCAL_IMAGE(), null, null, null, null, photoFile.getAbsolutePath(), null);
        } catch (IOException e) {
            // On IOException the method only logs and returns, so nothing is shared; the stream is
            // still closed in finally.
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

    public ImageView getPosterImageView() {
        return findView(R.id.iv);
    }

    public void showSaveDialog() {
        new MaterialDialog.Builder(context)
                .content("是否保存二维码进相册？")
                .positiveText(R.string.mdtp_ok)
                .negativeText(R.string.cancel)
                .onPositive(new PosterSaveCallback(this))
                .show();
    }
}
