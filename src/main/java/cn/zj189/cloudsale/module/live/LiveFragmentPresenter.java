/*
 * Presenter contract for LiveFragment; it declares no methods beyond BasePresenter.
 */
package cn.zj189.cloudsale.module.live;

import cn.zj189.cloudsale.base.BasePresenter;

public interface LiveFragmentPresenter extends BasePresenter {



}
