/*
 * Presenter contract for the counter screen; it adds nothing to BasePresenter.
 */
package cn.zj189.cloudsale.module.counter;

import cn.zj189.cloudsale.base.BasePresenter;

public interface CounterPresenter extends BasePresenter {

}
