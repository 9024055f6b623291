/*
 * A LinearLayoutManager that refuses vertical scrolling, used for the product list nested in each
 * seckill row so that the outer list handles all scrolling.
 */
package cn.zj189.cloudsale.module.seckill;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

class SecKillLayoutManager extends LinearLayoutManager {
    final SecKillAdapter adapter;

    SecKillLayoutManager(SecKillAdapter adapter, Context context) {
        super(context);
        this.adapter = adapter;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
