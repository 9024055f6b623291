package cn.zj189.cloudsale.module.personalqrcode;

import cn.zj189.cloudsale.base.BaseView;

/**
 * 个人二维码管理
 */
public interface PersonalQrcodeView extends BaseView<PersonalQrcodePresenter> {

}
