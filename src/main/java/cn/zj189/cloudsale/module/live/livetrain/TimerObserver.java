/*
 * Reloads room content and materials on each tick, passing the tick value through. The disposable
 * is not kept, and completion and errors are ignored.
 */
package cn.zj189.cloudsale.module.live.livetrain;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class TimerObserver implements Observer<Long> {
    final LiveRecordPresenterImpl parent;

    TimerObserver(LiveRecordPresenterImpl parent) {
        this.parent = parent;
    }

    @Override
    public void onNext(Long integer) {
        parent.loadContentAndMaterials(integer);
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onError(Throwable throwable) {

    }

    @Override
    public void onSubscribe(Disposable d) {

    }
}
