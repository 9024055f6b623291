/*
 * Handles a single partner choice by opening a poster for the counter, tied to that partner. It
 * marks the shared ReporterUtils instance with poster mode and the partner id, then starts
 * PosterActivity with the partner's share link, a description and the partner's portrait.
 */
package cn.zj189.cloudsale.module.countermanager;

import android.text.TextUtils;
import android.view.View;

import cn.zj189.cloudsale.model.CounterModel;
import cn.zj189.cloudsale.model.PartnerModel;
import cn.zj189.cloudsale.module.poster.PosterActivity;
import cn.zj189.cloudsale.util.HtmlUrlUtils;
import cn.zj189.cloudsale.util.report.ReporterUtils;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

class PartnerPosterCallback implements MaterialDialog.ListCallbackSingleChoice {
    final CounterManagerActivity activity;
    final List<PartnerModel.ResultBean> partners;
    final CounterModel.FavoritesBean favorites;

    PartnerPosterCallback(CounterManagerActivity activity, List<PartnerModel.ResultBean> partners, CounterModel.FavoritesBean favorites) {
        this.activity = activity;
        this.partners = partners;
        this.favorites = favorites;
    }

    @Override
    public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
        String userId = partners.get(which).getId();

        ReporterUtils.instance
                .setShareMode(ReporterUtils.ShareMode.Poster)
                .setPartnerId(userId);

        // The partner id is appended as an extra query parameter to the counter's share URL.
        String url = HtmlUrlUtils.getURL_Storage_Share(this.favorites.getFavId()) + "&partnerId=" + userId;
        // A blank counter description falls back to a text built from the selected partner's name.
        String description = TextUtils.isEmpty(this.favorites.getDescr()) ? ("掌柜" + partners.get(which).getName() + "的柜台") : this.favorites.getDescr();

        // An empty image list is sent, which serializes to [].
        ArrayList<String> imgs = new ArrayList<>();
        PosterActivity.startPoster(activity, -2,
                JSON.toJSONString(imgs), description, url, partners.get(which).getPortrait());
        // Returning true lets the dialog accept the selection.
        return true;
    }
}
