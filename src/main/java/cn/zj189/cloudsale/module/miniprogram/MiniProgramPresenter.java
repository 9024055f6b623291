/*
 * Presenter contract for the QR code screen; it adds nothing beyond BasePresenter.
 */
package cn.zj189.cloudsale.module.miniprogram;

import cn.zj189.cloudsale.base.BasePresenter;

public interface MiniProgramPresenter extends BasePresenter {
}
