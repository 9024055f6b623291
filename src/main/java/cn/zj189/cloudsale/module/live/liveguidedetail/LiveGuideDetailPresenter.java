package cn.zj189.cloudsale.module.live.liveguidedetail;

import cn.zj189.cloudsale.base.BasePresenter;

/**
 * Types the feedback presenter; its methods come from BasePresenter.
 */
public interface LiveGuideDetailPresenter extends BasePresenter {
}
