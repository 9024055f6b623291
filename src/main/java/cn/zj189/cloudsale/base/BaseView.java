package cn.zj189.cloudsale.base;

/**
 * 视图基类接口
 */
public interface BaseView<T> {

    /**
     * Called by the presenter when it is made. Views that keep no presenter need not implement it.
     */
    default void setPresenter(T presenter) {
    }
}
