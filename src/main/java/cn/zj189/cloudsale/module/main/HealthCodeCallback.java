/*
 * A continuation passed to HealthCodeUtils: when onNext fires, it opens the mall share dialog on
 * the owner's MainActivity.
 */
package cn.zj189.cloudsale.module.main;

import cn.zj189.cloudsale.util.HealthCodeUtils;

class HealthCodeCallback implements HealthCodeUtils.Next {

    final HealthCheckMenuListener owner;

    HealthCodeCallback(HealthCheckMenuListener owner) {
        this.owner = owner;
    }

    @Override
    public void onNext() {
        owner.mainActivity.shareMall();
    }
}
