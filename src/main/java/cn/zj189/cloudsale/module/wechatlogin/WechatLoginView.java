/*
 * View interface that binds the WeChat login screen to WechatLoginPresenter, adding no methods of
 * its own.
 */
package cn.zj189.cloudsale.module.wechatlogin;

import cn.zj189.cloudsale.base.BaseView;

public interface WechatLoginView extends BaseView<WechatLoginPresenter> {

}
