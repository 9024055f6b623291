/*
 * A callback with no arguments and no result.
 */
package cn.zj189.cloudsale.util;

/**
 * 无参回调
 */
public interface MyFunction {
    void callback();
}
