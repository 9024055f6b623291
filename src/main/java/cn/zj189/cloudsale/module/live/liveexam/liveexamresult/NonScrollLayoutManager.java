/*
 * Vertical linear layout manager that refuses vertical scrolling, so the option list in the answer
 * dialog does not scroll by itself.
 */
package cn.zj189.cloudsale.module.live.liveexam.liveexamresult;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

class NonScrollLayoutManager extends LinearLayoutManager {

    final LiveExamResultActivity activity;

    NonScrollLayoutManager(LiveExamResultActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }

}
