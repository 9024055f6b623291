/*
 * Actions the course screen asks its presenter for: loading the course detail, the comments and
 * the paper list, and sending a comment.
 */
package cn.zj189.cloudsale.module.live.livecourse;

import cn.zj189.cloudsale.base.BasePresenter;

public interface LiveCoursePresenter2 extends BasePresenter {

    void getComment();

    void loadPaperList();

    void sendComment(String message);

    void loadCourseDetail();

}
