package cn.zj189.cloudsale.module.live.liveexam;

import cn.zj189.cloudsale.base.BasePresenter;
import cn.zj189.cloudsale.model.ExamCommitModel;

import java.util.List;

/**
 * Presenter of the exam screen: loads the paper for LiveExamView and sends the answers.
 */
public interface ExamPresenter extends BasePresenter {

    void commitAnswers(List<ExamCommitModel> answers);

    void loadExamPaper();
}
