/*
 * Shares the poster detail content as a local image. It captures the content view and keeps it as
 * a JPEG whose name comes from the poster URL and the user. A new file is also saved to the album,
 * and the path is passed to ShareUtil. A file that already exists under that name is shared as it
 * is.
 */
package cn.zj189.cloudsale.module.posterdetail;

import android.graphics.Bitmap;

import cn.zj189.cloudsale.SKApplication;
import cn.zj189.cloudsale.constant.FilesPath;
import cn.zj189.cloudsale.model.UserModel;
import cn.zj189.cloudsale.util.CommonsUtils;
import cn.zj189.cloudsale.util.FileUtils;
import cn.zj189.cloudsale.util.ImageUtil;
import cn.zj189.cloudsale.util.LogUtils;
import cn.zj189.cloudsale.util.ShareUtil;

import java.io.File;
import java.io.FileOutputStream;

public class PosterDetailSharePresenter implements PosterDetailPresenter {

    private PosterDetailView view;

    public PosterDetailSharePresenter(PosterDetailView view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void share() {
        //保存截图到本地然后分享
        Bitmap shareBmp = ImageUtil.getBitmapFromView(view.getContentView(), 0);
        //创建存放图片目录
        FileUtils.createDir(FilesPath.PHOTO_DIR);
        //获取用户信息
        UserModel.UserBean user = SKApplication.getInstance().getUserInfo();
        //生成海报文件名
        String title = String.valueOf(view.getPosterUrl() + user.getUserid() + user.getName()).hashCode() + ".jpg";
        //新建文件
        File file = new File(FilesPath.PHOTO_DIR, title);
        //如果文件存在，直接分享
        if (file.exists()) {
            // The name is the hashCode of poster URL + user id + user name. For example, "u", "1"
            // and "A" give "u1A".hashCode() + ".jpg", so the same user and poster share the stored
            // file again.
            shareImage(file.getAbsolutePath());
        } else {
            //保存海报
            try {
                FileOutputStream fileOutputStream = new FileOutputStream(file);
                // The finally block closes the stream either way and deletes the file if compress
                // or flush did not finish. This keeps a partial JPEG from being picked up later as
                // an existing file.
                boolean written = false;
                try {
                    shareBmp.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                    fileOutputStream.flush();
                    written = true;
                } finally {
                    fileOutputStream.close();
                    if (!written) {
                        file.delete();
                    }
                }
                // Reached only after a complete write. If close throws, the catch is taken and
                // both the album save and the share are skipped.
                CommonsUtils.saveToAlbum(view.getFragment().getContext(), file);
                shareImage(file.getAbsolutePath());
            } catch (Exception ex) {
                LogUtils.e("Exception:%s", ex);
            }
        }
    }

    @Override
    public void unsubscribe() {

    }

    /**
     * All other share arguments are null, so only the local image path is shared.
     */
    private void shareImage(String path) {
        ShareUtil.Companion.getInstance()
                .shareMain(view.getFragment().getContext(),
                        ShareUtil.Companion.getTYPE_LOCAL_IMAGE(),
                        null, null, null, null, path, null);
    }
}
