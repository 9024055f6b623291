/*
 * Applies the city picked in the dialog to RelatedSchoolActivity: the label goes into the province
 * view, and the city's id and code are stored on the activity.
 */
package cn.zj189.cloudsale.module.networkregister;

import android.view.View;

import cn.zj189.cloudsale.model.Address2Model;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.List;

class CitySelectCallback implements MaterialDialog.ListCallback {
    final RelatedSchoolActivity activity;
    final List cities;

    CitySelectCallback(RelatedSchoolActivity activity, List cities) {
        this.activity = activity;
        this.cities = cities;
    }

    @Override
    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
        activity.getProvinceView().setText(text);
        // position indexes the raw list the callback was built with, so the dialog items must
        // follow that list's order; the city id is stored in provinceId.
        activity.provinceId = ((Address2Model.ResultBean.CitysBean) cities.get(position)).getId();
        activity.cityCode = ((Address2Model.ResultBean.CitysBean) cities.get(position)).getCode();
    }
}
