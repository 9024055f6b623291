/*
 * Binds each award to a list row: the image from its ad image URL, the name as title, and the
 * final price, commission and page-view count, each formatted into a string resource.
 */
package cn.zj189.cloudsale.module.award;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseViewHolder;
import cn.zj189.cloudsale.base.CommonAdapter;
import cn.zj189.cloudsale.model.AwardModel;
import cn.zj189.cloudsale.util.UIHelper;

public class AwardAdapter extends CommonAdapter<AwardModel.AwardsBean> {
    @Override
    protected int getItemLayout() {
        return R.layout.item_award;
    }

    @Override
    protected void convert(BaseViewHolder holder, AwardModel.AwardsBean item, int position) {
        // Price and commission share the award_price format string. Only the page-view line uses
        // award_pv.
        holder.setImageUrl(R.id.image_award_img, item.getAdImage())
                .setText(R.id.text_award_title, item.getName())
                .setText(R.id.text_award_price, String.format(UIHelper.getString(R.string.award_price), item.getFinalPrice()))
                .setText(R.id.text_award_commission, String.format(UIHelper.getString(R.string.award_price), item.getCommission()))
                .setText(R.id.text_award_pv, String.format(UIHelper.getString(R.string.award_pv), item.getPv()));
    }
}
