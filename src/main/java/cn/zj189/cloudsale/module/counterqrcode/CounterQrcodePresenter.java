package cn.zj189.cloudsale.module.counterqrcode;

import cn.zj189.cloudsale.base.BasePresenter;

/**
 * Saving and the share file path for the current QR page.
 */
public interface CounterQrcodePresenter extends BasePresenter {
  void save();

  String getSharePath();
}
