/*
 * Forwards each all-select callback straight to the activity's setAllSelected, adding no state or
 * checks of its own.
 */
package cn.zj189.cloudsale.module.customermanager;

import cn.zj189.cloudsale.util.OnAllSelectListener;

class ActivityAllSelectListener2 implements OnAllSelectListener {
    final CustomerManagerActivity activity;

    ActivityAllSelectListener2(CustomerManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void allSelect(boolean select) {
        activity.setAllSelected(select);
    }
}
