/*
 * View contract for the counter screen, bound to CounterPresenter through BaseView.
 */
package cn.zj189.cloudsale.module.counter;

import cn.zj189.cloudsale.base.BaseView;

public interface CounterView extends BaseView<CounterPresenter> {

}
