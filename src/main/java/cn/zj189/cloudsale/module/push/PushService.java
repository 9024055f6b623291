package cn.zj189.cloudsale.module.push;

/**
 * The service class handed to the push SDK's PushManager.initialize, which runs the SDK's
 * connection in it. Messages reach the app through PushIntentService.
 */
public class PushService extends com.igexin.sdk.PushService {
}
