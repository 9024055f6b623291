package cn.zj189.cloudsale.module.seckill;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseViewHolder;
import cn.zj189.cloudsale.base.CommonAdapter;
import cn.zj189.cloudsale.model.SeckillProductModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Outer list of seckill sessions. Each row holds its own SecKillProductAdapter, kept here so their
 * countdown timers can be stopped later.
 */
public class SecKillAdapter extends CommonAdapter<SeckillProductModel> {
    private List<SecKillProductAdapter> subAdapters = new ArrayList<>();
    private Map<BaseViewHolder, SecKillProductAdapter> boundAdapters = new HashMap<>();

    @Override
    protected int getItemLayout() {
        return R.layout.item_seckill;
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, SeckillProductModel item, int position) {
        // A fresh inner adapter is made on every bind; the one it replaces on this row is stopped
        // and dropped, so cancelTimers reaches all timers still in use.
        SecKillProductAdapter adapter = new SecKillProductAdapter();
        SecKillProductAdapter old = boundAdapters.put(viewHolder, adapter);
        if (old != null) {
            old.cancelAllTimers();
            subAdapters.remove(old);
        }
        subAdapters.add(adapter);
        viewHolder.setImageUrl(R.id.iv_title, item.getResult().getSeckillMaster().getImagePath())
                .setAdapter(R.id.rv_package_products, adapter, item.getResult().getSeckillProductList(), new SecKillLayoutManager(this, mContext));
    }


    /**
     * Stops the timers of every inner adapter still bound to a row.
     */
    public void cancelTimers() {
        //在销毁时主动回收
        for (SecKillProductAdapter adapter : subAdapters) {
            adapter.cancelAllTimers();
        }
    }
}
