package cn.zj189.cloudsale.module.push;

/**
 * Runs the whole bind again for the same client id, including the login-screen check, so a bind
 * put off while login shows, or one that threw, is tried once more.
 */
class DelayedBindRetryTask implements Runnable {
    final PushIntentService service;
    final String clientId;

    DelayedBindRetryTask(PushIntentService service, String clientId) {
        this.service = service;
        this.clientId = clientId;
    }

    public void run() {
        service.bindClient(clientId);
    }
}
