/*
 * Runs once the health-code check lets the partner invite go ahead. It first records a link-share
 * report for the current user and company, then opens the share sheet with a web-type share of the
 * partner invite page, using the user's portrait as the image.
 */
package cn.zj189.cloudsale.module.partner;

import cn.zj189.cloudsale.SKApplication;
import cn.zj189.cloudsale.model.UserModel;
import cn.zj189.cloudsale.util.HealthCodeUtils;
import cn.zj189.cloudsale.util.HtmlUrlUtils;
import cn.zj189.cloudsale.util.ShareUtil;
import cn.zj189.cloudsale.util.UserUtils;
import cn.zj189.cloudsale.util.report.ReporterUtils;

class InviteShareCallback implements HealthCodeUtils.Next {
    final MyPartnerFragment fragment;

    InviteShareCallback(MyPartnerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext() {
        // The user comes from UserUtils, while the portrait below comes from SKApplication's user
        // info.
        UserModel.UserBean userBean = UserUtils
                .getUser()
                .getUser();
        // clearAll comes first so fields from an earlier report are not sent with this one.
        ReporterUtils.instance
                .clearAll()
                .setAction(ReporterUtils.Actions.SharePartnerInvite)
                .setUserId(userBean.getUserid())
                .setCompanyId(userBean.getCompanyId())
                .setShareMode(ReporterUtils.ShareMode.Link);
        // The two trailing arguments are passed as null.
        ShareUtil.Companion.getInstance()
                .shareMain(fragment.activity,
                        ShareUtil.Companion.getTYPE_WEB(),
                        "加入浙江云销平台，带你赚钱带你飞",
                        "加入我的团队，分享商品，轻松赚取丰厚佣金",
                        HtmlUrlUtils.getURL_InvitePartners(),
                        SKApplication.getInstance().getUserInfo().getPortrait(),
                        null, null);
    }
}
