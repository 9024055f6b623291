/*
 * Binds each poster entry to a row showing its ad name, its creation date formatted as yyyy-MM-dd,
 * and its image.
 */
package cn.zj189.cloudsale.module.poster;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseViewHolder;
import cn.zj189.cloudsale.base.CommonAdapter;
import cn.zj189.cloudsale.model.PosterModel;
import cn.zj189.cloudsale.util.DateUtils;

/**
 * 海报列表适配器
 */
public class PosterAdapter extends CommonAdapter<PosterModel.ResultBean.ResultBean2> {

    @Override
    protected void convert(BaseViewHolder holder, PosterModel.ResultBean.ResultBean2 posterModel, int position) {
        holder.setText(R.id.posterName, posterModel.getAdName());
        // The long multiplier avoids int overflow: a value of 3,000,000 times 1000 gives
        // 3,000,000,000, which is above the int maximum.
        holder.setText(R.id.posterDate, DateUtils.formatDate(posterModel.getCreateAt() * 1000L, "yyyy-MM-dd"));
        holder.setImageUrl(R.id.posterImage, posterModel.getImagePath());
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_poster_layout;
    }
}
