// Stand-in for the Getui push SDK's GTCmdMessage (com.igexin.sdk 2.x, not on Maven Central); the
// app only names the type.
package com.igexin.sdk.message;

/**
 * The result of a command sent to the push service.
 */
public class GTCmdMessage {
}
