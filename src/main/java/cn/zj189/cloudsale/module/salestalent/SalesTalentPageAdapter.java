package cn.zj189.cloudsale.module.salestalent;

import android.text.TextUtils;

import cn.zj189.cloudsale.base.BaseViewHolder;
import cn.zj189.cloudsale.base.CommonAdapter;
import cn.zj189.cloudsale.model.SalesTalentModel;
import cn.zj189.cloudsale.util.MyTextUtils;

/**
 * Binds rows for rank 4 and below. The top three are shown in separate slots by
 * SalesTalentPageFragment.
 */
public class SalesTalentPageAdapter extends CommonAdapter<SalesTalentModel.ResultBean> {

    @Override
    protected int getItemLayout() {
        return 2131493318;
    }

    @Override
    protected void convert(BaseViewHolder holder, final SalesTalentModel.ResultBean item, final int position) {
        // 前三名单独展示，列表从第4名开始
        holder.setTextWithFont(2131297886, String.valueOf(position + 4), "fonts/number.ttf")
                .setText(2131297885, MyTextUtils.phoneToText(item.getName()))
                .setText(2131297887, "业绩：￥" + item.getSumMoney());
        // The fallback is written into the item itself, so later binds of the same item see a
        // non-empty portrait.
        if (TextUtils.isEmpty(item.getPortrait())) {
            item.setPortrait("http://test.image.example/resources/image_default");
        }
        holder.setImageUrl(2131297884, item.getPortrait());
    }

}
