/*
 * Handles a share request from the page. The fragment decodes the key into JSON, which is parsed
 * into a ShareBean, and the report builder is reset with the current user before sharing. With no
 * shareType, it composes share text, prepares the product report and shows the share dialog, whose
 * choices ShareListenerImpl handles. Otherwise the shareType picks a link dialog, a QR code or a
 * poster, and an unknown type does nothing. Both the dialog path and the QR code path read the
 * first image, so imageList must not be empty there.
 */
package cn.zj189.cloudsale.module.webcompatibility;

import cn.zj189.cloudsale.R;
import android.text.TextUtils;

import cn.zj189.cloudsale.SKApplication;
import cn.zj189.cloudsale.model.ShareBean;
import cn.zj189.cloudsale.model.UserModel;
import cn.zj189.cloudsale.module.poster.PosterActivity;
import cn.zj189.cloudsale.module.poster.poster_product_v2.PosterProductActivity;
import cn.zj189.cloudsale.util.CommonsUtils;
import cn.zj189.cloudsale.util.UIHelper;
import cn.zj189.cloudsale.util.UserUtils;
import cn.zj189.cloudsale.util.report.ReporterUtils;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;

import java.util.List;
import java.util.Objects;

class ShareDataRunnable implements Runnable {
    final WebCompatibilityFragment.JsBridge callback;
    final String shareKey;

    ShareDataRunnable(WebCompatibilityFragment.JsBridge callback, String shareKey) {
        this.callback = callback;
        this.shareKey = shareKey;
    }

    @Override
    public void run() {
        String jsonString = callback.fragment.decodeParam(shareKey);
        ShareBean bean = JSON.parseObject(jsonString, ShareBean.class);
        final String url = bean.getUrl();
        final String name = bean.getName();
        final List imageList = bean.getImageList();
        final String shareType = bean.getShareType();
        final String productType = bean.getProductType();
        String shareTitle = bean.getShareTitle();

        UserModel.UserBean user = SKApplication.getUserModel().getUser();
        // clearAll comes first so fields from an earlier share don't carry over into this report.
        ReporterUtils.instance.clearAll().setUserId(user.getUserid()).setCompanyId(user.getCompanyId());

        if (TextUtils.isEmpty(shareType)) {
            String content;
            // The share text is the URL itself for xiaobai, the share title or a default line for
            // cooperationProduct, and a price line otherwise; a final price of 99 gives
            // 只需99元赶紧抢购吧！.
            if (Objects.equals("xiaobai", productType)) {
                content = url;
            } else if (Objects.equals("cooperationProduct", productType)) {
                content = TextUtils.isEmpty(shareTitle) ? "购5G手机，到中国电信" : shareTitle;
            } else {
                content = "只需" + bean.getFinalPrice() + "元赶紧抢购吧！";
            }
            // Only product shares get an action. URLs containing stockBusiness report ShareB2I
            // with ids parsed from the URL; others report ShareProduct with the bean's productId,
            // or the URL's pid when that is empty.
            if (Objects.equals("product", productType)) {//商品需要上报
                if (url.contains("stockBusiness")) {//B2I
                    ReporterUtils.instance.setAction(ReporterUtils.Actions.ShareB2I)
                            .setConfigId(callback.fragment.getConfigId(url))
                            .setProductId(callback.fragment.getPid(url));
                } else {
                    String productId = bean.getProductId();
                    ReporterUtils.instance.setAction(ReporterUtils.Actions.ShareProduct)
                            .setProductClassModel(bean.getClassModel())
                            .setProductId(TextUtils.isEmpty(productId) ? callback.fragment.getPid(url) : productId);
                }
                ReporterUtils.instance.setProductName(bean.getName()).setUrl(url);
            }
            // Second-level users get the share_items_second_level layout; everyone else gets the
            // one with the partner QR code item.
            int currentShareLayout = UserUtils.getUser().getUser().isLevelSecond() ? R.array.share_items_second_level : R.array.share_items_with_partner_qrcode;
            // jsonString travels on as ShareListenerImpl's productKey for product posters.
            UIHelper.shareDialog(callback.fragment.activity, currentShareLayout, name, content, url,
                    (String) imageList.get(0), new ShareListenerImpl(ShareDataRunnable.this, bean, imageList, productType, jsonString));
        } else {//按分享类型处理
            // isEmpty above has already ruled out null, which a String switch would reject with an
            // exception.
            switch (shareType) {
                case "url":
                    new MaterialDialog.Builder(callback.fragment.activity)
                            .items("分享链接", "复制短链")
                            .itemsCallback(new ShareDialogCallback(ShareDataRunnable.this, name, url, imageList))
                            .show();
                    break;
                case "qrcode":
                    CommonsUtils.createQrCode(callback.fragment.activity, name, url, (String) imageList.get(0));
                    break;
                case "poster":
                    if (Objects.equals("xiaobai", productType)) {
                        PosterProductActivity.start(callback.fragment.activity, jsonString);
                    } else {
                        // Posters for anything other than xiaobai also carry the current user's
                        // portrait.
                        PosterActivity.startPoster(callback.fragment.activity, -1, JSON.toJSONString(imageList), name, url, SKApplication.getUserModel().getUser().getPortrait());
                    }
                    break;
            }
        }
    }
}
