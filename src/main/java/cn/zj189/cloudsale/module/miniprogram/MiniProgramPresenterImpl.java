/*
 * Loads the company's mini-program QR code, preferring a locally cached JPEG and otherwise the
 * network address from FilesPath. The constructor registers with the view; start chooses the
 * source and hands a QrcodeImageTarget to ImageLoader, which shows the bitmap and calls saveQrcode
 * to write the cache file and copy it to the album.
 */
package cn.zj189.cloudsale.module.miniprogram;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;

import cn.zj189.cloudsale.SKApplication;
import cn.zj189.cloudsale.constant.FilesPath;
import cn.zj189.cloudsale.util.CommonsUtils;
import cn.zj189.cloudsale.util.FileUtils;
import cn.zj189.cloudsale.util.ImageLoader;
import cn.zj189.cloudsale.util.LogUtils;

import java.io.File;
import java.io.FileOutputStream;

public class MiniProgramPresenterImpl implements MiniProgramPresenter, Handler.Callback {
    MiniProgramView view;
    private File qrcodeFile;

    public MiniProgramPresenterImpl(MiniProgramView view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void start() {
        // This is the same name MiniProgramActivity.shareQrcode builds, so both must change
        // together.
        qrcodeFile = new File(FilesPath.USER_DIR, SKApplication.getInstance().getUserInfo().getCompanyId() + "_mp_qrcode.jpg");
        Uri uri;
        if (qrcodeFile.exists()) {
            uri = Uri.fromFile(qrcodeFile);
        } else {
            uri = Uri.parse(FilesPath.getMpQrcodeRootpath());
        }
        // The view must be a Fragment here, otherwise the cast throws.
        ImageLoader.getBitmap(((Fragment) view).getContext(), uri, new QrcodeImageTarget(this));
    }

    final void saveQrcode(Bitmap bitmap) {
        // Writes only when no cache file exists, so a bitmap read from that file is not
        // re-encoded; qrcodeFile is set by start, which must run first.
        if (!(qrcodeFile != null && qrcodeFile.exists())) {
            FileOutputStream fos = null;
            try {
                FileUtils.createDir(FilesPath.USER_DIR);
                fos = new FileOutputStream(qrcodeFile);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
                CommonsUtils.saveToAlbum(((Fragment) view).getActivity(), qrcodeFile);
            } catch (Exception e) {
                LogUtils.e("Exception:%s", e);
            } finally {
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (Exception e) {
                        LogUtils.e("Exception:%s", e);
                    }
                }
            }
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }

    @Override
    public void detach() {

    }
}
