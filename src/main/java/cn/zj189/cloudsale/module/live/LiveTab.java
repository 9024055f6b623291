/*
 * Lists the live screen's tabs, each with an index, a display name and an icon drawable, in the
 * order LiveActivity pairs them with its pager pages.
 */
package cn.zj189.cloudsale.module.live;

import cn.zj189.cloudsale.R;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

import cn.zj189.cloudsale.util.UIHelper;

/**
 * 直播的选项卡
 */

public enum LiveTab {

    LIVING(0, R.string.live_living, R.drawable.tab_living),

    STUDY(1, R.string.live_study, R.drawable.tab_study);


    private int idx;

    private String resName;

    @DrawableRes
    private int resIcon;

    LiveTab(int _idx, @StringRes int _resName, @DrawableRes int _resicon) {
        this.idx = _idx;
        // The name is resolved to a String once, in the constructor, so it holds whatever UIHelper
        // returned when the enum was first used.
        this.resName = UIHelper.getString(_resName);
        this.resIcon = _resicon;
    }

    public int getIdx() {
        return this.idx;
    }

    public int getResIcon() {
        return this.resIcon;
    }


    public String getResName() {
        return this.resName;
    }

}
