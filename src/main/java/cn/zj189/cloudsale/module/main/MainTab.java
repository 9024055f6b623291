/*
 * A fixed list of the five main tabs. Each tab reads its title and icon name from two string
 * arrays at its own index, so both arrays need at least five entries.
 */
package cn.zj189.cloudsale.module.main;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.util.UIHelper;

public enum MainTab {
    HOME(0),
    TOOLBOX(1),
    MALL(2),
    COUPON(3),
    TRAIN(4);

    private int idx;
    private String resName;
    private String resIcon;

    MainTab(int idx) {
        this.idx = idx;
        this.resName = UIHelper.getStringArray(R.array.main_tab_texts)[idx];
        this.resIcon = UIHelper.getStringArray(R.array.main_tab_icons)[idx];
    }

    public int getIdx() {
        return idx;
    }

    public String getResIcon() {
        return resIcon;
    }

    public String getResName() {
        return resName;
    }
}
