/*
 * Presenter contract for the poster detail screen, adding a share action.
 */
package cn.zj189.cloudsale.module.posterdetail;

import cn.zj189.cloudsale.base.BasePresenter;

public interface PosterDetailPresenter extends BasePresenter{

    void share();
}
