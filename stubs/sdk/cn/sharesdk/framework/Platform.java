// Stand-in for ShareSDK's Platform (cn.sharesdk.framework, Mob's own repository, not on Maven
// Central); the app only names the type in its share and sign-in callbacks.
package cn.sharesdk.framework;

/**
 * A share or sign-in platform such as WeChat.
 */
public class Platform {
}
