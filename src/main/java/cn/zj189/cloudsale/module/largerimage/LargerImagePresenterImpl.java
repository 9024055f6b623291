/*
 * Carries out share and save for the image viewer. Sharing passes the path to ShareUtil as a local
 * or a network image. Saving downloads the file on the io scheduler, then copies it and reports
 * back to the view on a new thread.
 */
package cn.zj189.cloudsale.module.largerimage;

import android.annotation.SuppressLint;

import cn.zj189.cloudsale.SKApplication;
import cn.zj189.cloudsale.util.ShareUtil;

import io.reactivex.Observable;

import java.io.File;

/**
 * 大图管理
 *
 */
public class LargerImagePresenterImpl implements LargerImagePresenter {

    LargerImageView view;

    /**
     * Binds itself to the view via setPresenter, so constructing it is enough to wire the pair.
     */
    LargerImagePresenterImpl(LargerImageView view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void shareImage(String path) {
        File imageFile = new File(path);
        // Treated as local only when the file exists;
        // anything else, such as an http URL, is shared as a network image.
        if (imageFile.exists()) {
            //本地图片
            ShareUtil.Companion.getInstance().shareMain(SKApplication.getContext(), ShareUtil.Companion.getTYPE_LOCAL_IMAGE(), null, null, null, null, path, null);
        } else {
            //网络图片
            ShareUtil.Companion.getInstance().shareMain(SKApplication.getContext(), ShareUtil.Companion.getTYPE_NETWORK_IMAGE(), null, null, null, path, null, null);
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void saveImage(String path) {
        // The returned Disposable is not kept, which is why the lint check is suppressed.
        Observable.create(new ImageFileLoader(this, path))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.schedulers.Schedulers.newThread())
                .subscribe(new SaveImageConsumer(this, path));
    }

    @Override
    public void onDestroy() {

    }
}
