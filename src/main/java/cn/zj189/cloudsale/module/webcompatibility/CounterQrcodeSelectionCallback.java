/*
 * Turns the partners picked in a multi-choice dialog into QR code entries, each with its own copy
 * of the page URL carrying that partner's salesId and salesPhone. It then opens
 * CounterQrcodeActivity with the counter name and the entries.
 */
package cn.zj189.cloudsale.module.webcompatibility;

import android.content.Intent;
import android.text.TextUtils;

import cn.zj189.cloudsale.model.PartnerModel;
import cn.zj189.cloudsale.module.counterqrcode.CounterQrcodeActivity;
import cn.zj189.cloudsale.util.UIHelper;
import cn.zj189.cloudsale.util.UrlUtils;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class CounterQrcodeSelectionCallback implements MaterialDialog.ListCallbackMultiChoice {
    final WebCompatibilityFragment fragment;
    final String url;
    final List partners;
    final String counterName;

    CounterQrcodeSelectionCallback(WebCompatibilityFragment fragment, String url, List partners, String counterName) {
        this.fragment = fragment;
        this.url = url;
        this.partners = partners;
        this.counterName = counterName;
    }

    @Override
    public boolean onSelection(MaterialDialog dialog, Integer[] integers, CharSequence[] charSequences) {
        // With no partner picked, it shows a toast and returns false without opening anything.
        if (integers.length < 1) {
            UIHelper.showToast("请先选择兼职销售员");
            return false;
        }
        Map<String, String> querys = UrlUtils.parseUrl(url);
        // Removing any existing salesId and salesPhone through the map's key view means each
        // partner's URL ends with only its own pair, added below.
        querys.keySet().remove("salesId");
        querys.keySet().remove("salesPhone");
        // pid wins; productId is read only when pid is empty or absent.
        String productId = querys.get("pid");
        if (TextUtils.isEmpty(productId)) {
            productId = querys.get("productId");
        }
        String configId = querys.get("configId");
        StringBuilder baseUrl = new StringBuilder(!url.contains("?") ? url : url.split("\\?")[0]).append("?");
        for (String key : querys.keySet()) {
            baseUrl.append(key).append("=").append(UrlUtils.encode(querys.get(key))).append("&");
        }
        ArrayList partnerList = new ArrayList();
        for (Integer i : integers) {
            // Each selected index points into partners, whose items must be
            // PartnerModel.ResultBean.
            PartnerModel.ResultBean bean = (PartnerModel.ResultBean) partners.get(i);
            Map<String, Object> partner = new HashMap<>();
            partner.put("Name", bean.getName());
            partner.put("Logo", bean.getPortrait());
            partner.put("UserId", bean.getId());
            // Missing ids are sent as empty strings rather than null.
            partner.put("ConfigId", TextUtils.isEmpty(configId) ? "" : configId);
            partner.put("ProductId", TextUtils.isEmpty(productId) ? "" : productId);
            String phone = bean.getPhone();
            partner.put("Url", String.format("%ssalesId=%s&salesPhone=%s", baseUrl.toString(), bean.getId(), TextUtils.isEmpty(phone) ? "" : phone));
            partnerList.add(partner);
        }
        Intent intent = new Intent(fragment.activity, CounterQrcodeActivity.class);
        intent.putExtra("COUNTER_NAME", counterName);
        intent.putExtra("COUNTER_OTHER_INFO_LIST", partnerList);
        intent.putExtra("POST_BOTTOM_MESSAGE", "扫一扫了解商品详情");
        // Request code 14 marks this launch for the activity's result handling.
        fragment.activity.startActivityForResult(intent, 14);
        dialog.dismiss();
        return true;

    }
}
