package cn.zj189.cloudsale.module.largerimage;

import cn.zj189.cloudsale.SKApplication;

import com.bumptech.glide.e_2;

import io.reactivex.n;
import io.reactivex.o;

import java.io.File;
import java.util.concurrent.ExecutionException;

/**
 * Emits one File for the path, then completes; errors from get() leave subscribe as thrown
 * exceptions.
 */
class ImageFileLoader implements o<File> {
    final LargerImagePresenterImpl presenter;
    final String path;

    ImageFileLoader(LargerImagePresenterImpl presenter, String path) {
        this.presenter = presenter;
        this.path = path;
    }

    @Override
    public void subscribe(n<File> emitter) throws InterruptedException, ExecutionException {
        // Downloads the image at its original size
        emitter.onNext(e_2.a(SKApplication.getContext())
                .a(path)
                .a(Integer.MIN_VALUE, Integer.MIN_VALUE)
                .get());
        // Not reached if get() throws.
        emitter.onComplete();
    }
}
