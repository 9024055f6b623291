package cn.zj189.cloudsale.module.partner;

import cn.zj189.cloudsale.base.BasePresenter;

/**
 * <p>
 * 兼职销售员列表的Presenter
 */
public interface PartnerPresenter extends BasePresenter {
}
