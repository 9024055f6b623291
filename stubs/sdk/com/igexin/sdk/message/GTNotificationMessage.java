// Stand-in for the Getui push SDK's GTNotificationMessage (com.igexin.sdk 2.x, not on Maven
// Central); the app only names the type.
package com.igexin.sdk.message;

/**
 * A notification shown or clicked by the push service.
 */
public class GTNotificationMessage {
}
