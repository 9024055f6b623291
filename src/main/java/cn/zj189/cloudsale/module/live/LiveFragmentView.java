/*
 * View contract for the live fragment; it receives a LiveFragmentPresenter through BaseView.
 */
package cn.zj189.cloudsale.module.live;

import cn.zj189.cloudsale.base.BaseView;

public interface LiveFragmentView extends BaseView<LiveFragmentPresenter> {

}
