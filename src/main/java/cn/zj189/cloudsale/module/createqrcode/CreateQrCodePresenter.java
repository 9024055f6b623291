package cn.zj189.cloudsale.module.createqrcode;

import cn.zj189.cloudsale.base.BasePresenter;

/**
 * Declares nothing beyond release. The fragment does its own rendering.
 */
public interface CreateQrCodePresenter extends BasePresenter {
}
