/*
 * Answers the share dialog's choices for ShareDataRunnable. Each share method first records its
 * share mode on the ReporterUtils instance that ShareDataRunnable has just reset and filled, then
 * hands off to ShareUtil, ShortLinkUtils or a poster activity. The second-level QR code request
 * instead goes to the presenter with no share mode. Group-buy links, those starting with the site
 * address plus zjyx/group_buy, get group-buy text and posters when the bean carries group-buy
 * data.
 */
package cn.zj189.cloudsale.module.webcompatibility;

import cn.zj189.cloudsale.R;
import android.content.Context;

import cn.zj189.cloudsale.SKApplication;
import cn.zj189.cloudsale.model.ShareBean;
import cn.zj189.cloudsale.module.poster.PosterActivity;
import cn.zj189.cloudsale.module.poster.poster_product_v2.PosterProductActivity;
import cn.zj189.cloudsale.util.HtmlUrlUtils;
import cn.zj189.cloudsale.util.ShareUtil;
import cn.zj189.cloudsale.util.ShortLinkUtils;
import cn.zj189.cloudsale.util.report.ReporterUtils;

import com.alibaba.fastjson.JSON;

import java.util.List;
import java.util.Locale;
import java.util.Objects;

class ShareListenerImpl extends ShareUtil.ShareListenerAdapter {
    final ShareDataRunnable owner;
    final ShareBean shareBean;
    final List imageList;
    final String productType;
    /**
     * The decoded share JSON from ShareDataRunnable, passed whole to PosterProductActivity.
     */
    final String productKey;

    ShareListenerImpl(ShareDataRunnable owner, ShareBean shareBean, List imageList, String productType, String productKey) {
        this.owner = owner;
        this.shareBean = shareBean;
        this.imageList = imageList;
        this.productType = productType;
        this.productKey = productKey;
    }

    @Override
    public void genQrCodeBySecondLevel(final String shareMode, final String url, final String encryptedUrl, final String title, final String originalUrl) {
        // All five values pass to submitPartnerInfo unchanged.
        owner.callback.fragment.presenter.submitPartnerInfo(shareMode, url, encryptedUrl, title, originalUrl);
    }

    @Override
    public void shareLink(Context context, String name, String content, String url, String logo) {
        if (url.startsWith(HtmlUrlUtils.getURL_Site() + "zjyx/group_buy") && shareBean.getGroupBuy() != null) {
            ShareBean.GroupBuyBean.SpecBean.FakeSelectBean fakeSelect;
            // The selected spec is used when present; otherwise the fallback spec is used.
            if (shareBean.getGroupBuy().getSpec().getSelect() == null) {
                fakeSelect = shareBean.getGroupBuy().getSpec().getFakeSelect();
            } else {
                fakeSelect = shareBean.getGroupBuy().getSpec().getSelect();
            }
            // The price is turned into a string before formatting, so the share_groupbuy_content
            // placeholder receives text.
            content = String.format(Locale.CHINA, owner.callback.fragment.getString(R.string.share_groupbuy_content), String.valueOf(fakeSelect.getGroupbuyPrice()));
        }
        // The mode is recorded before sharing so the report carries it.
        ReporterUtils.instance.setShareMode(ReporterUtils.ShareMode.ShortLink);
        ShareUtil.Companion.getInstance().shareMain(context,
                ShareUtil.Companion.getTYPE_WEB(), name, content, url, logo, null, null);
    }


    @Override
    public void sharePoster(Context context, String title, String url) {
        ReporterUtils.instance.setShareMode(ReporterUtils.ShareMode.Poster);
        if (url.startsWith(HtmlUrlUtils.getURL_Site() + "zjyx/group_buy") && shareBean.getGroupBuy() != null) {
            ShareBean.GroupBuyBean.TeamBeanX teamBeanX = shareBean.getGroupBuy().getTeam();
            String leastGroupSize;
            String groupBuyPrice;
            ShareBean.GroupBuyBean.SpecBean.FakeSelectBean fakeSelect;
            if (shareBean.getGroupBuy().getSpec().getSelect() == null) {
                fakeSelect = shareBean.getGroupBuy().getSpec().getFakeSelect();
            } else {
                fakeSelect = shareBean.getGroupBuy().getSpec().getSelect();
            }
            leastGroupSize = String.valueOf(fakeSelect.getMinLimitNum());
            groupBuyPrice = String.valueOf(fakeSelect.getGroupbuyPrice());
            // A team with zero joiners gets a poster without the team leader's image, name or join
            // count; otherwise those three come from the team.
            if (teamBeanX.getJoinNum() == 0) {//非拼团海报
                PosterActivity.startGroupBuyPoster(context, -1, JSON.toJSONString(imageList), title, url,
                        "", "", "", leastGroupSize, groupBuyPrice);
            } else {
                String headImage = teamBeanX.getTeam().getHeadImage();
                String headName = teamBeanX.getTeam().getHeadName();
                String joinPeople = String.valueOf(teamBeanX.getJoinNum());
                PosterActivity.startGroupBuyPoster(context, -1, JSON.toJSONString(imageList), title, url,
                        headImage, headName, joinPeople, leastGroupSize, groupBuyPrice);
            }
        } else if (Objects.equals("product", productType)) {
            // product, xiaobai and cooperationProduct all build their poster from the full share
            // JSON.
            PosterProductActivity.start(context, productKey);
        } else if (Objects.equals("xiaobai", productType)) {
            PosterProductActivity.start(context, productKey);
        } else if (Objects.equals("cooperationProduct", productType)) {
            PosterProductActivity.start(context, productKey);
        } else {
            // Any other type gets the generic poster with the current user's portrait.
            PosterActivity.startPoster(context, -1, JSON.toJSONString(imageList), title, url, SKApplication.getUserModel().getUser().getPortrait());
        }
    }

    @Override
    public void shareQrCode(Context context, String name, String content, String url, String logo) {
        ReporterUtils.instance.setShareMode(ReporterUtils.ShareMode.QrCode);
        // For a QR code, the URL goes in the slot after the first null and the logo goes last,
        // unlike the web share in shareLink.
        ShareUtil.Companion.getInstance()
                .shareMain(context, ShareUtil.Companion.getTYPE_QRCODE(), name, content, null, url,
                        null, logo);
    }

    @Override
    public void shareShortLink(Context context, String url) {
        ReporterUtils.instance.setShareMode(ReporterUtils.ShareMode.Link);
        // Makes a short link from the URL and copies it.
        ShortLinkUtils.genShortLinkAndCopy(context, url);
    }
}
