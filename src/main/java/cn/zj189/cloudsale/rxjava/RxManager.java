package cn.zj189.cloudsale.rxjava;

import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

/**
 * 请求订阅管理
 */
public class RxManager {

    /**
     * Requests whose tag is no activity or fragment: nothing else ends them, so they are kept
     * here until they finish or clear runs.
     */
    private final CompositeDisposable unbound = new CompositeDisposable();

    private RxManager() {
    }

    public static RxManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Runs the request on the io scheduler, delivers on the main thread and ends it with the
     * tag's lifecycle when the tag is an activity or fragment.
     */
    public <T> void subscribe(Object tag, Observable<T> observable, Observer<T> observer) {
        Observable<T> request = observable.compose(RxSchedulers.<T>applySchedulers())
                .compose(RxSchedulers.<T>bindToLifecycle(tag));
        if (!(tag instanceof LifecycleProvider)) {
            final Disposable[] subscription = new Disposable[1];
            request = request.doOnSubscribe(new Consumer<Disposable>() {
                @Override
                public void accept(Disposable disposable) {
                    subscription[0] = disposable;
                    unbound.add(disposable);
                }
            }).doFinally(new Action() {
                @Override
                public void run() {
                    unbound.delete(subscription[0]);
                }
            });
        }
        request.subscribe(observer);
    }

    /**
     * Disposes every running request that is bound to no screen.
     */
    public void clear() {
        unbound.clear();
    }

    private static class SingletonHolder {
        private static final RxManager INSTANCE = new RxManager();
    }
}
