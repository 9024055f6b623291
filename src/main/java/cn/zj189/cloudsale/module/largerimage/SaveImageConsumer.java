/*
 * Copies the downloaded image into the photo folder, adds it to the album and reports the saved
 * location to the view.
 */
package cn.zj189.cloudsale.module.largerimage;

import cn.zj189.cloudsale.SKApplication;
import cn.zj189.cloudsale.constant.FilesPath;
import cn.zj189.cloudsale.util.CommonsUtils;

import com.blankj.utilcode.util.FileUtils;

import java.io.File;

class SaveImageConsumer implements io.reactivex.functions.Consumer<File> {
    final LargerImagePresenterImpl presenter;
    final String path;

    SaveImageConsumer(LargerImagePresenterImpl presenter, String path) {
        this.presenter = presenter;
        this.path = path;
    }

    @Override
    public void accept(File file) {
        // The name comes from the path's hash, so the same path maps to the same file each time; a
        // negative hash gives a name starting with a minus sign.
        File imageFile = new File(FilesPath.PHOTO_DIR, path.hashCode() + ".png");
        //noinspection ResultOfMethodCallIgnored
        FileUtils.copyFile(file, imageFile);
        CommonsUtils.saveToAlbum(SKApplication.getContext(), new File(imageFile.getPath()));
        presenter.view.showMessage("已保存至相册，或进入 " + imageFile.getAbsolutePath() + " 查看");
    }
}
