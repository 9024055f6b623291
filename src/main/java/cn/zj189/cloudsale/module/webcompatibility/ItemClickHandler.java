/*
 * Handles a tap in the fragment's popup menu by its position, then closes the popup.
 */
package cn.zj189.cloudsale.module.webcompatibility;

import android.view.View;

import cn.zj189.cloudsale.base.CommonAdapter;
import cn.zj189.cloudsale.util.CommonsUtils;

import java.net.URLDecoder;

class ItemClickHandler implements CommonAdapter.OnItemClickListener {

    final WebCompatibilityFragment fragment;
    final String encodedUrl;

    ItemClickHandler(WebCompatibilityFragment fragment, String encodedUrl) {
        this.fragment = fragment;
        this.encodedUrl = encodedUrl;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Position 0 reloads the WebView itself, 1 asks the presenter to reload, and 2 does
        // nothing beyond closing.
        switch (position) {
            case 0:// 刷新页面
                fragment.webView.reload();
                break;
            case 1:
                fragment.presenter.reloadPage();
                break;
            case 2:
                break;
            case 3:// 生成二维码
                // The QR code uses the page title, the presenter's URL and encodedUrl decoded with
                // the platform's default charset.
                CommonsUtils.createQrCode(fragment.activity, fragment.webView.getTitle(), fragment.presenter.getUrl(), URLDecoder.decode(encodedUrl), true, 0);
                break;
        }
        // Runs after every position, including 2 and unknown ones.
        fragment.popupWindow.dismiss();
    }
}
