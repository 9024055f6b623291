/*
 * Runs once HealthCodeUtils.check calls onNext. It opens a two-item dialog on the fragment's
 * context and hands the chosen item to ShareDialogCallback.
 */
package cn.zj189.cloudsale.module.business.businesscollection;

import cn.zj189.cloudsale.util.HealthCodeUtils;

import com.afollestad.materialdialogs.MaterialDialog;

class HealthCodeNextCallback implements HealthCodeUtils.Next {
  final BusinessCollectionFragment fragment;

  HealthCodeNextCallback(BusinessCollectionFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onNext() {
    MaterialDialog dialog = new MaterialDialog.Builder(fragment.context)
        .items("分享H5二维码", "分享小程序码")
        .itemsCallback(new ShareDialogCallback(this))
        .build();
    dialog.show();
  }
}
