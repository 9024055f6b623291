/*
 * Callbacks the course presenter uses to drive LiveCourseFragment: storing the detail, showing
 * stats, images, comments and papers, loading the selling-point page, showing and hiding a loading
 * dialog, and reading the course id.
 */
package cn.zj189.cloudsale.module.live.livecourse;

import cn.zj189.cloudsale.base.BaseView;
import cn.zj189.cloudsale.model.ExamCommentModel;
import cn.zj189.cloudsale.model.ExamCourseDetailModel;
import cn.zj189.cloudsale.model.ExamCoursePaperModel;

import java.util.List;

public interface LiveCourseView extends BaseView<LiveCoursePresenter2> {

    /**
     * Must be called before showStats, showImages and loadSellingPoint, which read the stored
     * detail.
     */
    void setCourseDetail(ExamCourseDetailModel.ResultBean detail);

    void showStats();

    void refreshComments(List<ExamCommentModel.ResultBean> comments);

    void showCommentDialog(List<ExamCommentModel.ResultBean> beans);

    void showExamPapers(List<ExamCoursePaperModel.ResultBean> beans);

    int getCourseId();

    void showImages(List<String> images);

    void loadSellingPoint();

    void showLoading();

    void hideLoading();

}
