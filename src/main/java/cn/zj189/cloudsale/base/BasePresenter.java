package cn.zj189.cloudsale.base;

/**
 * 控制器基类接口
 * <p>
 * Views call these lifecycle steps on every presenter; each presenter implements only the ones
 * it needs, the rest do nothing.
 */
public interface BasePresenter {

    default void start() {
    }

    default void loadData() {
    }

    default void refresh() {
    }

    default void loadDetail() {
    }

    default void refreshDetail() {
    }

    default void onInitialLoad() {
    }

    default void subscribe() {
    }

    default void unsubscribe() {
    }

    default void onPause() {
    }

    default void onPageHidden() {
    }

    default void stop() {
    }

    default void detach() {
    }

    default void detachView() {
    }

    default void release() {
    }

    default void destroy() {
    }

    default void onDestroy() {
    }
}
