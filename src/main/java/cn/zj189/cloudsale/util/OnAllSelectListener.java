/*
 * Receives the new select-all state as a boolean whenever it changes.
 */
package cn.zj189.cloudsale.util;

/**
 * 全选状态变化回调
 */
public interface OnAllSelectListener {
    void allSelect(boolean selected);
}
