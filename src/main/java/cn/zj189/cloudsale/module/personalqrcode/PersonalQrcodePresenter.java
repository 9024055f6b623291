package cn.zj189.cloudsale.module.personalqrcode;

import cn.zj189.cloudsale.base.BasePresenter;

/**
 * 个人二维码管理
 */
public interface PersonalQrcodePresenter extends BasePresenter {

}
