package cn.zj189.cloudsale.module.live.liveexam;

import cn.zj189.cloudsale.base.BaseView;
import cn.zj189.cloudsale.model.ExamCoursePaperDetailModel;

/**
 * Contract of LiveExamActivity. The presenter reads the paper id from it on every request.
 */
public interface LiveExamView extends BaseView<ExamPresenter> {

    int getPaperId();

    void showExamPaper(ExamCoursePaperDetailModel.ResultBean paper);

    void onCommitSuccess();

    void showLoading();

    void hideLoading();
}
