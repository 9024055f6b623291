/*
 * Presenter for the live course screen: each request uses the view's course id and feeds a
 * subscriber that updates the view. getComment, loadPaperList and loadCourseDetail go through
 * RxManager with the view, while sendComment builds its own chain. Every subscriber is created
 * with showDialog true and cancelable false.
 */
package cn.zj189.cloudsale.module.live.livecourse;

import cn.zj189.cloudsale.api.exam.Exam;
import cn.zj189.cloudsale.api.exam.ExamParams;
import cn.zj189.cloudsale.network.NetManager;
import cn.zj189.cloudsale.rxjava.RxManager;
import cn.zj189.cloudsale.rxjava.RxSchedulers;

public class LiveCoursePresenter implements LiveCoursePresenter2 {
    LiveCourseView view;

    public LiveCoursePresenter(LiveCourseView view) {
        this.view = view;
        // Registers itself with the view at once, so creating the presenter is enough to wire it
        // up.
        view.setPresenter(this);
    }

    @Override
    public void getComment() {
        RxManager.getInstance().subscribe(view, NetManager.create(Exam.class).commentList(new ExamParams.Answer(view.getCourseId(), -1, 32767)), new CommentListSubscriber(this, true, false));
    }

    @Override
    public void loadPaperList() {
        RxManager.getInstance().subscribe(view, NetManager.create(Exam.class).paperList(new ExamParams.Paper(view.getCourseId(), -1, 32767)), new PaperListSubscriber(this, true, false));
    }

    @Override
    public void detach() {

    }

    // posts the comment, then reloads the comment list
    @Override
    public void sendComment(String message) {
        // The post and the follow-up list request both sit upstream of the compose calls, so the
        // scheduler and lifecycle transformers cover the whole chain.
        NetManager.create(Exam.class).comment(new ExamParams.Comment(view.getCourseId(), message))
                .flatMap(new CommentListFunction(this))
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.bindToLifecycle(view))
                .subscribe(new CommentPostSubscriber(this, true, false));
    }

    @Override
    public void loadCourseDetail() {
        RxManager.getInstance().subscribe(view, NetManager.create(Exam.class).courseDetail(new ExamParams.CourseId(view.getCourseId())), new CourseDetailSubscriber(this, true, false));
    }
}
