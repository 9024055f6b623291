/*
 * Feeds one Glide-downloaded image file into an RxJava Observable, emitting that file once and
 * then completing.
 */
package cn.zj189.cloudsale.module.largerimage;

import cn.zj189.cloudsale.SKApplication;

import com.bumptech.glide.Glide;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.File;
import java.util.concurrent.ExecutionException;

class ImageFileLoader implements ObservableOnSubscribe<File> {
    final LargerImagePresenterImpl presenter;
    final String path;

    ImageFileLoader(LargerImagePresenterImpl presenter, String path) {
        this.presenter = presenter;
        this.path = path;
    }

    /**
     * Blocks the calling thread, so saveImage runs it on the io scheduler; a failed download is
     * thrown here and becomes the Observable's error.
     */
    @Override
    public void subscribe(ObservableEmitter<File> emitter) throws InterruptedException, ExecutionException {
        // Downloads the image at its original size
        emitter.onNext(Glide.with(SKApplication.getContext())
                .download(path)
                .submit(Integer.MIN_VALUE, Integer.MIN_VALUE)
                .get());
        emitter.onComplete();
    }
}
