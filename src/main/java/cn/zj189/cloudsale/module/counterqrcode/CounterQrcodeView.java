/*
 * What a QR presenter needs from a page: the view to capture, its activity, and a file name.
 */
package cn.zj189.cloudsale.module.counterqrcode;

import android.app.Activity;
import android.view.View;

import cn.zj189.cloudsale.base.BaseView;

public interface CounterQrcodeView
    extends BaseView<CounterQrcodePresenter> {

  View getShareView();

  Activity getActivity();

  String getFileName();
}
