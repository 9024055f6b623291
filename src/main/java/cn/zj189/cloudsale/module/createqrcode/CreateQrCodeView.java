package cn.zj189.cloudsale.module.createqrcode;

import cn.zj189.cloudsale.base.BaseView;

/**
 * Adds nothing to BaseView. It only pairs the fragment with its presenter.
 */
public interface CreateQrCodeView extends BaseView<CreateQrCodePresenter> {
}
