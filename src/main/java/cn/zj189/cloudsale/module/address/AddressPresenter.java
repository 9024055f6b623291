/*
 * Presenter contract: loadDistricts fetches the child regions of the given parent name.
 */
package cn.zj189.cloudsale.module.address;

import cn.zj189.cloudsale.base.BasePresenter;

public interface AddressPresenter extends BasePresenter {
    void loadDistricts(String parentName);
}
