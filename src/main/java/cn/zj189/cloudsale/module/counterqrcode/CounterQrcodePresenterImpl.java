/*
 * Saves a QR poster page to the album. It captures the page's share view as a bitmap, writes it as
 * a JPEG in FilesPath.PHOTO_DIR under the view's getFileName, and adds that file to the album.
 * getSharePath runs save and returns the written file's path.
 */
package cn.zj189.cloudsale.module.counterqrcode;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.view.View;

import cn.zj189.cloudsale.constant.FilesPath;
import cn.zj189.cloudsale.util.CommonsUtils;
import cn.zj189.cloudsale.util.FileUtils;
import cn.zj189.cloudsale.util.ImageUtil;
import cn.zj189.cloudsale.util.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class CounterQrcodePresenterImpl
    implements CounterQrcodePresenter {

  private CounterQrcodeView view;
  private Activity activity;

  public CounterQrcodePresenterImpl(CounterQrcodeView view) {
    this.view = view;
    view.setPresenter(this);
    // activity is read only once, here, so the view must already be attached to an activity when
    // this presenter is created.
    activity = this.view.getActivity();
  }

  @Override
  public void detach() {

  }

  @Override
  public void save() {
    // On API 23 and up, write access to external storage is requested at runtime with request code
    // 1.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      ActivityCompat.requestPermissions(activity,
          new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
          1);
    }
    FileUtils.createDir(FilesPath.PHOTO_DIR);
    File file = new File(FilesPath.PHOTO_DIR,
        view.getFileName());
    try {
      // An existing file with the same name is removed first, so the new capture replaces it.
      if (file.exists()) {
        file.delete();
      }
    } catch (Exception e) {
      LogUtils.e("Exception:%s", e);
    }
    View ll = view.getShareView();
    Bitmap bitmap =
        ImageUtil.getBitmapFromView(ll, ll.getTop(),
            ll.getLeft());
    FileOutputStream out = null;
    try {
      out = new FileOutputStream(file);
      // Quality 100 is the highest JPEG quality setting.
      bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
      out.flush();
      out.close();
      CommonsUtils.saveToAlbum(activity, file);
      bitmap.recycle();
    } catch (Exception e) {
      LogUtils.e("Exception:%s", e);
      // On any failure the partial file is deleted, so a following getSharePath returns null.
      file.delete();
    } finally {
      if (out != null) {
        try {
          out.close();
        } catch (IOException e) {
          LogUtils.e("Exception:%s", e);
        }
      }
    }
  }

  @Override
  public String getSharePath() {
    save();
    File file =
        new File(FilesPath.PHOTO_DIR, view.getFileName());
    return file.exists() ? file.getAbsolutePath() : null;
  }
}
