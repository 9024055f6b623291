/*
 * Binds each NewestProductModel into the item_search_recommended layout, loading its image into
 * imgThumb and its name into tvTitle. These are the only two CommonAdapter hooks it overrides.
 */
package cn.zj189.cloudsale.module.main;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseViewHolder;
import cn.zj189.cloudsale.base.CommonAdapter;
import cn.zj189.cloudsale.model.NewestProductModel;

public class NewestProductAdapter extends CommonAdapter<NewestProductModel> {

    @Override
    protected int getItemLayout() {
        return R.layout.item_search_recommended;
    }

    @Override
    protected void convert(BaseViewHolder holder, NewestProductModel model, int pos) {
        holder.setImageUrl(R.id.imgThumb, model.getImage())
                .setText(R.id.tvTitle, model.getName());
    }
}
