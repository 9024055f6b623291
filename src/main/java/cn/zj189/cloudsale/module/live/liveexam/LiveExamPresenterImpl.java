/*
 * Presenter for taking a live exam: it registers itself with the view when constructed, submits
 * the chosen answers for the view's paper, and loads the paper, handing each reply to a subscriber
 * that updates the view.
 */
package cn.zj189.cloudsale.module.live.liveexam;

import cn.zj189.cloudsale.api.exam.Exam;
import cn.zj189.cloudsale.api.exam.ExamParams;
import cn.zj189.cloudsale.model.ExamCommitModel;
import cn.zj189.cloudsale.network.NetManager;
import cn.zj189.cloudsale.rxjava.RxManager;
import cn.zj189.cloudsale.rxjava.RxSchedulers;

import io.reactivex.Observable;

import java.util.List;

public class LiveExamPresenterImpl implements ExamPresenter {

    LiveExamView view;

    public LiveExamPresenterImpl(LiveExamView view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void detach() {

    }

    @Override
    public void commitAnswers(List<ExamCommitModel> answers) {
        // The flags show a loading indicator that cannot be cancelled while the commit runs;
        // CommitSubscriber reports success back to the view.
        RxManager.getInstance().subscribe(view, NetManager.create(Exam.class).commit(new ExamParams.Commit(view.getPaperId(), answers)), new CommitSubscriber(this, true, false));
    }

    /**
     * Both replies reach one PaperDetailSubscriber, and concat subscribes to the start request
     * only after the detail request completes, so the paper is fetched before the exam is started.
     */
    @Override
    public void loadExamPaper() {
        // Combines the paper detail request with the exam start request
        Observable.concat(NetManager.create(Exam.class).paperDetail(new ExamParams.PaperId(view.getPaperId())),
                NetManager.create(Exam.class).start(new ExamParams.PaperId(view.getPaperId())))
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.bindToLifecycle(view))
                .subscribe(new PaperDetailSubscriber(this, true, false));

    }

}
