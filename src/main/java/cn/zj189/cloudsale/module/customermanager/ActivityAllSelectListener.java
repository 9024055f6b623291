/*
 * Forwards the order tab's all-select callback to the activity, which updates its select-all
 * checkbox and the flag of whichever tab is currently shown.
 */
package cn.zj189.cloudsale.module.customermanager;

import cn.zj189.cloudsale.util.OnAllSelectListener;

class ActivityAllSelectListener implements OnAllSelectListener {
    final CustomerManagerActivity activity;

    ActivityAllSelectListener(CustomerManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void allSelect(boolean selected) {
        activity.setAllSelected(selected);
    }
}
