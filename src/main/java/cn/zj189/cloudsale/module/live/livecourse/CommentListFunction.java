/*
 * Second step of the presenter's send-comment chain: the comment post's response is ignored and a
 * new comment-list request for the view's course is returned, so the subscriber gets the updated
 * list instead of the post result.
 */
package cn.zj189.cloudsale.module.live.livecourse;

import cn.zj189.cloudsale.api.exam.Exam;
import cn.zj189.cloudsale.api.exam.ExamParams;
import cn.zj189.cloudsale.model.ExamCommentModel;
import cn.zj189.cloudsale.model.ExamCourseDetailModel;
import cn.zj189.cloudsale.network.NetManager;

import io.reactivex.ObservableSource;

class CommentListFunction implements io.reactivex.functions.Function<ExamCourseDetailModel, ObservableSource<ExamCommentModel>> {
    final LiveCoursePresenter presenter;

    CommentListFunction(LiveCoursePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public ObservableSource<ExamCommentModel> apply(ExamCourseDetailModel examCourseDetailModel) {
        return NetManager.create(Exam.class).commentList(new ExamParams.Answer(presenter.view.getCourseId(), -1, 32767));
    }
}
