/*
 * Loads the course list for LiveStudyView. The constructor links the presenter and view to each
 * other. loadCourses hands RxManager the view, a courseList request and a LiveStudySubscriber, and
 * that subscriber pushes results and loading state back to the view.
 */
package cn.zj189.cloudsale.module.live.livestudy;

import cn.zj189.cloudsale.api.exam.Exam;
import cn.zj189.cloudsale.api.exam.ExamParams;
import cn.zj189.cloudsale.network.NetManager;
import cn.zj189.cloudsale.rxjava.RxManager;

/**
 * 直播课程-Presenter 实现类。
 * 1. loadCourses()
 * 2. detach()
 */

public class LiveStudyPresenterImpl implements LiveStudyPresenter {

    // 都需要使用 view 对象，来显示数据。
    LiveStudyView view;

    /**
     * After this call the view holds this presenter, so the activity needs no separate wiring
     * step.
     */
    public LiveStudyPresenterImpl(LiveStudyView view) {
        this.view = view;
        // presenter 相互持有对象
        view.setPresenter(this);
    }

    @Override
    public void detach() {
        // Do nothing.
    }

    /**
     * Each call sends a new request, and swipe-to-refresh and the initial load both come through
     * here.
     */
    @Override
    public void loadCourses() {
        RxManager.getInstance().subscribe(
                view,
                NetManager.create(Exam.class).courseList(new ExamParams.Course(-1, 32767)),
                new LiveStudySubscriber(this, true, false)
        );
    }
}
