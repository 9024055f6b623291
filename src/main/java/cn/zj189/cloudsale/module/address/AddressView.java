/*
 * View side of the region lookup: loading toggles, plus the region-name to has-children map for
 * the choice dialog.
 */
package cn.zj189.cloudsale.module.address;

import java.util.LinkedHashMap;

import cn.zj189.cloudsale.base.BaseView;

public interface AddressView extends BaseView<AddressPresenter> {
    void showLoading();

    void hideLoading();

    void showRegionChoices(LinkedHashMap<String, Boolean> regions);
}
