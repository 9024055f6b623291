/*
 * Defines the order-list tabs in display order. Each tab reads its title and icon text from two
 * string arrays at the index it carries.
 */
package cn.zj189.cloudsale.module.ordermanage;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.util.UIHelper;

public enum OrderManagerTab {
    ALL(0), PENDING_PAY(1), PENDING_SEND(2), ALREADY_SEND(3), REFUND(4), FINISHED(5), CLOSED(6);

    private int idx;
    private String resName;
    private String resIcon;

    OrderManagerTab(int idx) {
        this.idx = idx;
        // Both arrays need at least seven entries, one per constant. They are read when the enum
        // is first loaded.
        this.resName = UIHelper.getStringArray(R.array.order_manager_tab_name)[idx];
        this.resIcon = UIHelper.getStringArray(R.array.order_manager_tab_icon)[idx];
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
