package cn.zj189.cloudsale.module.groupbuy;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/* Layout manager for the nested product list; vertical scrolling is disabled. */
class GroupBuyLayoutManager extends LinearLayoutManager {

    GroupBuyLayoutManager(final GroupBuyAdapter adapter, final Context context) {
        super(context);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
