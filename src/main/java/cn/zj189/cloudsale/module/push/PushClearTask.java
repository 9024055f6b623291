/*
 * Runnable that the push service schedules after friend-result pushes; it clears every collected
 * pending message id in one call and then empties the set.
 */
package cn.zj189.cloudsale.module.push;

import cn.zj189.cloudsale.util.CommonsUtils;

class PushClearTask implements Runnable {
    final PushIntentService service;

    PushClearTask(PushIntentService service) {
        this.service = service;
    }

    public void run() {
        // An empty set means nothing was collected since the last run, so no clear call is made.
        if (service.pendingMessageIds.size() > 0) {
            CommonsUtils.clearPushMessage(service.pendingMessageIds);
            service.pendingMessageIds.clear();
        }
    }
}
