/*
 * Binds each SpecialModel row. The master's image goes into the header, and the model's detail
 * list fills a nested RecyclerView that uses a non-scrolling GroupBuyLayoutManager.
 */
package cn.zj189.cloudsale.module.groupbuy;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseViewHolder;
import cn.zj189.cloudsale.base.CommonAdapter;
import cn.zj189.cloudsale.model.SpecialModel;

public class GroupBuyAdapter extends CommonAdapter<SpecialModel>{
    @Override
    protected int getItemLayout() {
        return R.layout.item_group_buy;
    }

    @Override
    protected void convert(BaseViewHolder helper, SpecialModel item, int position) {
        // A new product adapter and layout manager are built on every bind, so nested lists carry
        // nothing over between recycled rows.
        helper.setImageUrl(R.id.imageView,item.getMaster().getImagePath())
                .setAdapter(R.id.recyclerView,new GroupBuyProductAdapter(),item.getDetail(),
                        new GroupBuyLayoutManager(this,mContext));

    }

}
