/*
 * Handles the region response for AddressPresenterImpl. Subscribing shows the loading dialog, and
 * each response becomes a map from child region name to whether that child has regions of its own.
 * The map goes to the view for the choice dialog. Errors and completion both hide the loading
 * dialog; an error shows nothing else.
 */
package cn.zj189.cloudsale.module.address;

import cn.zj189.cloudsale.model.AddressModel;
import cn.zj189.cloudsale.model.DistrictsModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.LinkedHashMap;
import java.util.List;

class AddressObserver implements Observer<AddressModel> {
    final AddressPresenterImpl presenter;

    AddressObserver(AddressPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.view.showLoading();
    }

    @Override
    public void onNext(AddressModel addressModel) {
        // Only the first top-level entry's children are listed.
        List<DistrictsModel> districts = addressModel.getDistricts().get(0).getDistricts();
        LinkedHashMap<String, Boolean> hasLowerRegions = new LinkedHashMap<>();
        for (DistrictsModel districtsModel : districts) {
            hasLowerRegions.put(districtsModel.getName(), districtsModel.getDistricts().size() > 0);
        }
        presenter.view.showRegionChoices(hasLowerRegions);
    }

    @Override
    public void onError(Throwable e) {
        presenter.view.hideLoading();
    }

    @Override
    public void onComplete() {
        presenter.view.hideLoading();
    }
}
