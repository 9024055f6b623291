/*
 * Marker contract for the award presenter; it adds nothing to BasePresenter.
 */
package cn.zj189.cloudsale.module.award;

import cn.zj189.cloudsale.base.BasePresenter;

public interface AwardPresenter extends BasePresenter {

}
