/*
 * Presenter contract for the live-room list; it adds nothing to BasePresenter, whose start and
 * detach the fragment calls.
 */
package cn.zj189.cloudsale.module.live.living;

import cn.zj189.cloudsale.base.BasePresenter;

public interface LivingPresenter extends BasePresenter {

}
