package cn.zj189.cloudsale.module.home;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * Vertical linear layout for the recommended-product list. It keeps a reference to the fragment
 * that created it.
 */
class RecommendLayoutManager extends LinearLayoutManager {
    final HomeFragment fragment;

    RecommendLayoutManager(HomeFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    // The list does not scroll on its own; the enclosing page scrolls instead
    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
