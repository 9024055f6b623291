/*
 * Handles clicks in the poster options popup. Items 0 and 1 act on the fragment of the current
 * pager page, casting page 0 to PosterMPFragment and page 1 to PosterMP2Fragment: item 0 shows its
 * save dialog and item 1 saves locally. Items 2 to 5 each toggle one of four display flags on the
 * page 0 fragment. Each toggle stores all four flags as a JSON boolean array under
 * "ONLINE_STORE_PARAMS". The popup is dismissed after every click.
 */
package cn.zj189.cloudsale.module.poster.poster_mp;

import android.view.View;

import cn.zj189.cloudsale.base.CommonAdapter;
import cn.zj189.cloudsale.util.SPUtils;
import cn.zj189.cloudsale.util.UIHelper;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

/**
 * Options click listener.
 */
class PosterOptionClickListener implements CommonAdapter.OnItemClickListener {
    /**
     * How many of the four flags the caller reports as on; while this is 2 or more, turning
     * another flag on is refused.
     */
    final int enabledCount;
    /**
     * The flags are a snapshot taken at construction and never change here. Each toggle writes
     * from this snapshot, so a listener reused after a toggle still holds the old values.
     */
    final boolean firstEnabled;
    final boolean secondEnabled;
    final boolean thirdEnabled;
    final boolean fourthEnabled;
    final PosterMPActivity activity;

    PosterOptionClickListener(PosterMPActivity activity, boolean first, int enabledCount, boolean second, boolean third, boolean fourth) {
        this.activity = activity;
        this.firstEnabled = first;
        this.enabledCount = enabledCount;
        this.secondEnabled = second;
        this.thirdEnabled = third;
        this.fourthEnabled = fourth;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Positions 0 and 1 are not flags; they only delegate to whichever of the two pages is
        // showing.
        if (position == 0) {
            int currentItem = activity.viewPager.getCurrentItem();
            // A current item other than 0 or 1 matches no case and nothing is saved.
            switch (currentItem) {
                case 0:
                    PosterMPFragment templateFragment = (PosterMPFragment) activity.fragments.get(0);
                    templateFragment.showSaveDialog();
                    break;
                case 1:
                    PosterMP2Fragment helpFragment = (PosterMP2Fragment) activity.fragments.get(1);
                    helpFragment.showSaveDialog();
                    break;
            }
        } else if (position == 1) {
            int currentItem = activity.viewPager.getCurrentItem();
            switch (currentItem) {
                case 0:
                    PosterMPFragment templateFragment = (PosterMPFragment) activity.fragments.get(0);
                    templateFragment.saveToLocal();
                    break;
                case 1:
                    PosterMP2Fragment helpFragment = (PosterMP2Fragment) activity.fragments.get(1);
                    helpFragment.saveToLocal();
                    break;
            }
        } else if (position == 2) {
            List<Boolean> list = new ArrayList<>();
            // Turning a flag on is blocked at the cap. For example, with firstEnabled false and
            // enabledCount 2, the code shows a toast and stores nothing. Turning a flag off always
            // passes, because the flag's negation is then false.
            if (!firstEnabled && enabledCount >= 2) {
                UIHelper.showToast("最多只能同时显示两个");
            } else {
                // The list is built in the fixed order first, second, third, fourth, so index i of
                // the stored array belongs to option position i + 2.
                list.add(!firstEnabled);
                ((PosterMPFragment) activity.fragments.get(0)).setManagerVisible(!firstEnabled);
                list.add(secondEnabled);
                list.add(thirdEnabled);
                list.add(fourthEnabled);
                SPUtils.save("ONLINE_STORE_PARAMS", JSON.toJSONString(list));
            }
        } else if (position == 3) {
            List<Boolean> list = new ArrayList<>();
            // Same cap check as position 2, applied to the second flag.
            if (!secondEnabled && enabledCount >= 2) {
                UIHelper.showToast("最多只能同时显示两个");
            } else {
                list.add(firstEnabled);
                list.add(!secondEnabled);
                ((PosterMPFragment) activity.fragments.get(0)).setNameVisible(!secondEnabled);
                list.add(thirdEnabled);
                list.add(fourthEnabled);
                SPUtils.save("ONLINE_STORE_PARAMS", JSON.toJSONString(list));
            }
        } else if (position == 4) {
            List<Boolean> list = new ArrayList<>();
            // Same cap check, applied to the third flag.
            if (!thirdEnabled && enabledCount >= 2) {
                UIHelper.showToast("最多只能同时显示两个");
            } else {
                list.add(firstEnabled);
                list.add(secondEnabled);
                list.add(!thirdEnabled);
                ((PosterMPFragment) activity.fragments.get(0)).setCompanyVisible(!thirdEnabled);
                list.add(fourthEnabled);
                SPUtils.save("ONLINE_STORE_PARAMS", JSON.toJSONString(list));
            }
        } else if (position == 5) {
            List<Boolean> list = new ArrayList<>();
            // Same cap check, applied to the fourth flag.
            if (!fourthEnabled && enabledCount >= 2) {
                UIHelper.showToast("最多只能同时显示两个");
            } else {
                list.add(firstEnabled);
                list.add(secondEnabled);
                list.add(thirdEnabled);
                list.add(!fourthEnabled);
                ((PosterMPFragment) activity.fragments.get(0)).setPhoneVisible(!fourthEnabled);
                SPUtils.save("ONLINE_STORE_PARAMS", JSON.toJSONString(list));
            }
        }

        // Runs after every branch, including refused toggles and positions outside 0 to 5.
        if (activity.popupWindow.isShowing()) {
            activity.popupWindow.dismiss();
        }
    }
}
