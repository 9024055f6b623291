/*
 * Contract the course presenter uses to show courses and toggle the loading indicator.
 */
package cn.zj189.cloudsale.module.live.livestudy;

import cn.zj189.cloudsale.base.BaseView;
import cn.zj189.cloudsale.model.ExamCourseModel;

import java.util.List;

/**
 * 直播课程  View
 */

public interface LiveStudyView extends BaseView<LiveStudyPresenter> {

    void showCourses(List<ExamCourseModel.ResultBean> courses);

    void showLoading();

    void hideLoading();

}
