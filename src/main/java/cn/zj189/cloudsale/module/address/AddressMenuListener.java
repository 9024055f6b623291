/*
 * Toolbar menu handler that opens the customer picker; it reads the activity's fragment field at
 * click time, after initViews has filled it.
 */
package cn.zj189.cloudsale.module.address;

import android.view.View;

import cn.zj189.cloudsale.view.CommonToolBar;

class AddressMenuListener implements CommonToolBar.MenuClickListener{
    final AddressActivity activity;

    AddressMenuListener(AddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMenuClick(View v) {
        activity.fragment.openCustomerPicker();
    }
}
