/*
 * Presenter contract for the live course list, adding a course load.
 */
package cn.zj189.cloudsale.module.live.livestudy;

import cn.zj189.cloudsale.base.BasePresenter;

/**
 * LiveStudyPresenter
 */

public interface LiveStudyPresenter extends BasePresenter {

    void loadCourses();

}
