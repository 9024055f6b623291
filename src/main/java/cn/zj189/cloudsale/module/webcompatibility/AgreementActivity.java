/*
 * Shows the service agreement from ConfirmDataHolder's current buy model in a WebView and wires
 * the sign button to AgreementSignClickListener. The buy model must already be stored in the
 * holder before this screen starts, as cancelOrder in WebCompatibilityBridge does.
 */
package cn.zj189.cloudsale.module.webcompatibility;

import android.os.Build;
import android.webkit.WebSettings;
import android.webkit.WebView;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseActivity;
import cn.zj189.cloudsale.model.ConfirmDataHolder;
import cn.zj189.cloudsale.util.UIHelper;

public class AgreementActivity extends BaseActivity {
    WebView webView;

    @Override
    protected int getLayoutId() {
        // Whole-document drawing must be enabled before any WebView is created, so it runs here on
        // API 21 and above, ahead of layout inflation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            WebView.enableSlowWholeDocumentDraw();
        }
        return R.layout.activity_agreement;
    }

    @Override
    protected void initViews() {
        toolBar.setTitle("服务协议").build();

        webView = findView(R.id.agreement_web_view);
        UIHelper.initWebViewEasy(webView);

        ConfirmDataHolder holder = ConfirmDataHolder.getInstance();
        String data = holder.getBuyModel().getAgreement();

        WebSettings settings = webView.getSettings();
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setSavePassword(false);
        // Wraps the agreement HTML in a page whose trailing script runs after the body. The script
        // caps every div, p, img and span at full width, stretches images to full width, allows
        // line wrapping and sets the font to 1.2em.
        webView.loadData("<html><body>"
                + data
                + "</body>"
                + "<script>"
                + "var eles=window.document.querySelectorAll('div,p,img,span');"
                + "for(var i=0;i<eles.length;i++){"
                + "var el=eles[i];"
                + "el.style.maxWidth='100%';"
                + "if(el.nodeName==='IMG'){"
                + "el.style.width='100%';"
                + "};"
                + "el.style['white-space']='normal';"
                + "el.style.fontSize='1.2em';"
                + "}"
                + "</script>"
                + "</html>", "text/html;charset=UTF-8", null);

        findView(R.id.agreement_sign).setOnClickListener(new AgreementSignClickListener(this));
    }
}
