/*
 * As a HealthCodeUtils.Next step, prepares sharing for the counter on the activity's current
 * ViewPager page. It reads that page's favorites and derives the share URL, image and description.
 * It then resets the shared ReporterUtils instance and fills it for a counter-share action, and
 * shows the share-way dialog, whose ShareOptionCallback receives these values.
 */
package cn.zj189.cloudsale.module.countermanager;

import android.text.TextUtils;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.SKApplication;
import cn.zj189.cloudsale.model.CounterModel;
import cn.zj189.cloudsale.model.UserModel;
import cn.zj189.cloudsale.util.HealthCodeUtils;
import cn.zj189.cloudsale.util.HtmlUrlUtils;
import cn.zj189.cloudsale.util.report.ReporterUtils;

import com.afollestad.materialdialogs.MaterialDialog;

class ShareCounterNext implements HealthCodeUtils.Next {
    final CounterManagerActivity activity;

    ShareCounterNext(CounterManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext() {
        // Skips everything when the current item lies past the end of the pages list, for example
        // an empty list with current item 0.
        if (activity.pages.size() > activity.viewPager.getCurrentItem()) {
            UserModel.UserBean userBean = SKApplication.getInstance().getUserInfo();

            CounterModel.FavoritesBean favorites = activity.pages.get(activity.viewPager.getCurrentItem()).getFavorites();
            String counterId = favorites.getFavId();
            String counterName = favorites.getFavName();
            String url = HtmlUrlUtils.getURL_Storage_Share(counterId);
            // The image falls back from the counter logo to the company logo to the user portrait
            // to a fixed default URL, the same order the page header uses.
            String imgPath = TextUtils.isEmpty(favorites.getLogoImage())
                    ? (TextUtils.isEmpty(userBean.getCompanyLogoPath())
                    ? (TextUtils.isEmpty(userBean.getPortrait()) ? "http://m.shop.example/app/img/image_default.png" : userBean.getPortrait())
                    : userBean.getCompanyLogoPath())
                    : favorites.getLogoImage();

            // A blank description becomes a default text containing the user's name.
            String description = TextUtils.isEmpty(favorites.getDescr())
                    ? "掌柜" + userBean.getName() + "的柜台"
                    : favorites.getDescr();

            // clearAll comes first so that fields left from an earlier report are not mixed into
            // this one.
            ReporterUtils.instance.clearAll()
                    .setAction(ReporterUtils.Actions.ShareCounter)
                    .setUserId(userBean.getUserid())
                    .setCompanyId(userBean.getCompanyId())
                    .setCounterId(counterId);

            new MaterialDialog.Builder(activity)
                    .title("分享方式")
                    .items(R.array.share_way)
                    .itemsCallback(new ShareOptionCallback(this, counterName, url, imgPath, description, counterId))
                    .show();
        }
    }
}
