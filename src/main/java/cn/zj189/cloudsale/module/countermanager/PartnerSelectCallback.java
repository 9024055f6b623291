/*
 * Turns a multi-choice of partners into one QR code entry per partner. For each chosen index it
 * builds a map of name, logo, user id, counter id and a partner-specific share URL, and reports
 * that partner through ReporterUtils. It then starts CounterQrcodeActivity with the counter name
 * and the list, dismisses the dialog and clears the shared reporter state.
 */
package cn.zj189.cloudsale.module.countermanager;

import android.content.Intent;

import cn.zj189.cloudsale.model.CounterModel;
import cn.zj189.cloudsale.model.PartnerModel;
import cn.zj189.cloudsale.module.counterqrcode.CounterQrcodeActivity;
import cn.zj189.cloudsale.util.HtmlUrlUtils;
import cn.zj189.cloudsale.util.UIHelper;
import cn.zj189.cloudsale.util.report.ReporterUtils;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class PartnerSelectCallback implements MaterialDialog.ListCallbackMultiChoice {
    final CounterManagerActivity activity;
    final CounterModel.FavoritesBean favorites;
    final List<PartnerModel.ResultBean> partners;

    PartnerSelectCallback(CounterManagerActivity activity, CounterModel.FavoritesBean favorites, List<PartnerModel.ResultBean> partners) {
        this.activity = activity;
        this.favorites = favorites;
        this.partners = partners;
    }

    @Override
    public boolean onSelection(MaterialDialog dialog, Integer[] which, CharSequence[] text) {
        // With nothing chosen, a toast asks for a choice and false is returned before anything is
        // started.
        if (which.length < 1) {
            UIHelper.showToast("请先选择兼职销售员");
            return false;
        }

        String counterUrl = HtmlUrlUtils.getURL_Storage_Share(this.favorites.getFavId());


        ArrayList<Map<String, String>> others = new ArrayList<>();
        // Choosing indexes 0 and 2 gives two maps, and each Url is the counter URL plus
        // &partnerId= and that partner's id.
        for (Integer index : which) {
            PartnerModel.ResultBean partner = partners.get(index);
            Map<String, String> info = new HashMap<>();
            info.put("Name", partner.getName());
            info.put("Logo", partner.getPortrait());
            String parId = partner.getId();
            info.put("UserId", parId);
            info.put("CounterId", favorites.getFavId());
            info.put("Url", counterUrl + "&partnerId=" + parId);
            ReporterUtils.report(ReporterUtils.instance.setPartnerId(parId), false);
            others.add(info);
        }

        Intent intent = new Intent(activity, CounterQrcodeActivity.class);
        intent.putExtra("COUNTER_NAME", favorites.getFavName());
        // ArrayList and HashMap are Serializable, which lets the list travel as a single intent
        // extra.
        intent.putExtra("COUNTER_OTHER_INFO_LIST", others);
        activity.startActivityForResult(intent, 14);
        dialog.dismiss();
        // The reporter is cleared only after the loop, so the partner ids set during it do not
        // carry into later reports.
        ReporterUtils.instance.clearAll();
        return true;
    }
}
