/*
 * When run as a HealthCodeUtils.Next step, turns the presenter's refreshing state off through the
 * menu callback's fragment, or does nothing if that fragment has no presenter.
 */
package cn.zj189.cloudsale.module.countermanager;

import cn.zj189.cloudsale.util.HealthCodeUtils;

class DisableCounterNext implements HealthCodeUtils.Next {
    final CounterMenuSelectionCallback parent;

    DisableCounterNext(CounterMenuSelectionCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onNext() {
        if (parent.fragment.presenter != null) {
            parent.fragment.presenter.setRefreshing(false);
        }
    }
}
