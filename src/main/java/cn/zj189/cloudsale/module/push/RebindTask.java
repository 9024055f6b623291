/*
 * Runnable that retries binding by calling bindClient on the subscriber's service with the same
 * client id.
 */
package cn.zj189.cloudsale.module.push;

/**
 * 重试
 */
class RebindTask implements Runnable {
    final BindResultSubscriber subscriber;

    RebindTask(BindResultSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    public void run() {
        subscriber.service.bindClient(subscriber.clientId);
    }
}
