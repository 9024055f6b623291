package cn.zj189.cloudsale.module.largerimage;

import cn.zj189.cloudsale.base.BaseView;

/**
 *
 * 大图界面
 */
public interface LargerImageView extends BaseView<LargerImagePresenter> {
    /**
     * 显示信息
     *
     * @param message 待显示信息
     */
    void showMessage(String message);
}
