/*
 * Attaches itself to the view on construction. loadDistricts calls the Address service with 2 and
 * the parent name, and RxManager subscribes a fresh AddressObserver for each request. detach does
 * nothing.
 */
package cn.zj189.cloudsale.module.address;

import cn.zj189.cloudsale.api.address.Address;
import cn.zj189.cloudsale.network.NetManager;
import cn.zj189.cloudsale.rxjava.RxManager;

public class AddressPresenterImpl implements AddressPresenter {
    AddressView view;

    public AddressPresenterImpl(AddressView view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void loadDistricts(String parentName) {
        RxManager.getInstance().subscribe(
                view,
                NetManager.create(Address.class).getAddress(2, parentName),
                new AddressObserver(this)
        );
    }

    @Override
    public void detach() {
    }
}
