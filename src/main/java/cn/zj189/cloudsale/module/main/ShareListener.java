/*
 * Implements ShareUtil's share callbacks for the main screen. Each callback first records its
 * share mode on the shared ReporterUtils instance and then runs that mode's action: a web or
 * QR-code share through ShareUtil's shareMain, a short link built and copied by ShortLinkUtils, or
 * the poster screen. The partner QR-code callback only records its mode and does nothing more.
 */
package cn.zj189.cloudsale.module.main;

import android.content.Context;

import cn.zj189.cloudsale.SKApplication;
import cn.zj189.cloudsale.module.poster.PosterActivity;
import cn.zj189.cloudsale.util.ShareUtil;
import cn.zj189.cloudsale.util.ShortLinkUtils;
import cn.zj189.cloudsale.util.report.ReporterUtils;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;

class ShareListener extends ShareUtil.ShareListenerAdapter {
    final MainActivity mainActivity;

    ShareListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void shareLink(Context ctx, String title, String desc, String imgUrl, String link) {
        ReporterUtils.instance.setShareMode(ReporterUtils.ShareMode.Link);
        // Link shares fill the image and link slots and pass null for the last two arguments.
        ShareUtil.Companion.getInstance().shareMain(ctx, ShareUtil.Companion.getTYPE_WEB(),
                title, desc, imgUrl, link,
                null, null);
    }

    @Override
    public void shareShortLink(Context ctx, String shareUrl) {
        ReporterUtils.instance.setShareMode(ReporterUtils.ShareMode.ShortLink);

        // 生成短链并复制到剪切板
        ShortLinkUtils.genShortLinkAndCopy(ctx,shareUrl);
    }

    @Override
    public void shareQrCode(Context ctx, String title, String desc, String imgUrl, String qrCodeUrl) {
        ReporterUtils.instance.setShareMode(ReporterUtils.ShareMode.QrCode);
        // QR-code shares pass null in the image slot, move imgUrl into the slot that link shares
        // use for the link, and put qrCodeUrl last.
        ShareUtil.Companion.getInstance().shareMain(ctx, ShareUtil.Companion.getTYPE_QRCODE(),
                title, desc, null, imgUrl, null, qrCodeUrl);
    }

    @Override
    public void sharePoster(Context ctx, String name, String qrCodeUrl) {
        ReporterUtils.instance.setShareMode(ReporterUtils.ShareMode.Poster);
        // The poster opens with index -1, an empty product list serialized by fastjson as "[]",
        // and the current user's portrait taken from the application's user info.
        PosterActivity.startPoster(ctx, -1, JSON.toJSONString(new ArrayList<>()), name, qrCodeUrl, SKApplication.getInstance().getUserInfo().getPortrait());
    }

    @Override
    public void genQrCodeBySecondLevel(String title, String desc, String imgUrl, String link, String qrCodeUrl) {
        ReporterUtils.instance.setShareMode(ReporterUtils.ShareMode.PartnerQrCode);
    }
}
