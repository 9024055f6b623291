/*
 * Loads the city list for RelatedSchoolActivity. Loading shows on subscribe, the result's city
 * list goes to the activity's picker, and loading hides on completion or on error, where a toast
 * also appears.
 */
package cn.zj189.cloudsale.module.networkregister;

import cn.zj189.cloudsale.model.Address2Model;

import android.widget.Toast;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

class CitiesObserver implements Observer<Address2Model> {
    final RelatedSchoolActivity activity;

    CitiesObserver(RelatedSchoolActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onSubscribe(Disposable d) {
        activity.showLoading();
    }

    @Override
    public void onNext(Address2Model address2Model) {
        // onNext does not hide the loading indicator; it stays visible until onComplete runs.
        List<Address2Model.ResultBean.CitysBean> cities = address2Model.getResult().getCitys();

        activity.showCityPicker(cities);
    }

    @Override
    public void onError(Throwable e) {
        activity.hideLoading();
        Toast.makeText(activity, "查询城市失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onComplete() {
        activity.hideLoading();
    }
}
