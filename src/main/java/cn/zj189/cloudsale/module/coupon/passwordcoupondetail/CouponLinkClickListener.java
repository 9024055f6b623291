/*
 * Click handler for the coupon link area: it opens the URL it was built with as a web page, adding
 * a mobile=1 query parameter.
 */
package cn.zj189.cloudsale.module.coupon.passwordcoupondetail;

import android.content.Context;
import android.view.View;

import cn.zj189.cloudsale.util.CommonsUtils;

class CouponLinkClickListener implements View.OnClickListener {

    final PasswordCouponDetailPresenterImpl presenter;
    final String url;

    CouponLinkClickListener(PasswordCouponDetailPresenterImpl presenter, String url) {
        this.presenter = presenter;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        Context ctx = v.getContext();
        // The suffix starts with '&', so the URL must already carry a query string; the URL from
        // parse always does, because it ends with eventToken.
        CommonsUtils.toWeb(ctx, url + "&mobile=1");
    }

}
