/*
 * A vertical list layout that reports it cannot scroll vertically, so the list it drives does not
 * scroll.
 */
package cn.zj189.cloudsale.module.live.livetrain;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

class LiveTrainLayoutManager extends LinearLayoutManager {
    final LiveTrainFragment fragment;

    LiveTrainLayoutManager(LiveTrainFragment liveTrainFragment, Context context) {
        super(context);
        this.fragment = liveTrainFragment;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
