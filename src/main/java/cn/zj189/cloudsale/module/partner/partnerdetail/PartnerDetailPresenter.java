/*
 * Marker type for the detail screen's presenter, adding nothing beyond BasePresenter.
 */
package cn.zj189.cloudsale.module.partner.partnerdetail;

import cn.zj189.cloudsale.base.BasePresenter;

public interface PartnerDetailPresenter extends BasePresenter {
}
