/*
 * Acts on the share dialog's choice. The first item starts a QR code share built from the URL
 * returned by getURL_Zjyx_Business. The second item creates a QR code from another HtmlUrlUtils
 * URL through CommonsUtils.
 */
package cn.zj189.cloudsale.module.business.businesscollection;

import android.view.View;

import cn.zj189.cloudsale.util.CommonsUtils;
import cn.zj189.cloudsale.util.HtmlUrlUtils;
import cn.zj189.cloudsale.util.ShareUtil;

import com.afollestad.materialdialogs.MaterialDialog;

class ShareDialogCallback implements MaterialDialog.ListCallback {
  final HealthCodeNextCallback parent;

  ShareDialogCallback(HealthCodeNextCallback parent) {
    this.parent = parent;
  }

  @Override
  public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
    // Positions follow the dialog's item order. Any position other than 0 or 1 does nothing.
    switch (position) {
      case 0:
        String pcURL = HtmlUrlUtils.getURL_Zjyx_Business();
        // The same URL goes to shareMain twice: once right after the title and once as the last
        // argument.
        ShareUtil.Companion.getInstance().shareMain(parent.fragment.context,
            ShareUtil.Companion.getTYPE_QRCODE(), "业务预约", pcURL, null,
            null, null, pcURL);
        break;
      case 1:
        CommonsUtils.createQrCode(parent.fragment.context,
            true, "商机信息", HtmlUrlUtils.getURL_Business_Collection_MP(), "MP", false, 2);
        break;
    }
  }
}
