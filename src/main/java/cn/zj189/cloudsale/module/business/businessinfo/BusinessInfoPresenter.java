/*
 * Adds submit, which the lead screen calls to send its edits.
 */
package cn.zj189.cloudsale.module.business.businessinfo;

import cn.zj189.cloudsale.base.BasePresenter;

public interface BusinessInfoPresenter extends BasePresenter {
    void submit();
}
