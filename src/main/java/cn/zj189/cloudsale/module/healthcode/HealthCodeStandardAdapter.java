/*
 * Binds each health code standard to a row showing its logo image and description text, using the
 * item_health_code_standard layout.
 */
package cn.zj189.cloudsale.module.healthcode;

import android.widget.ImageView;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseViewHolder;
import cn.zj189.cloudsale.base.CommonAdapter;
import cn.zj189.cloudsale.model.HealthCodeModel;
import cn.zj189.cloudsale.util.ImageLoader;

public class HealthCodeStandardAdapter extends CommonAdapter<HealthCodeModel.CodeStdsBean> {

    @Override
    protected void convert(BaseViewHolder holder, HealthCodeModel.CodeStdsBean entity, int position) {
        // The logo URL is loaded with loadNoFormat, the same loader the fragment uses for the code
        // logo.
        ImageLoader.loadNoFormat(mContext, entity.getLogoPath(), (ImageView) holder.getView(R.id.img_logo));
        holder.setText(R.id.text_value, entity.getDescr());
    }

    @Override
    protected int getItemLayout() {
        // 返回item的布局文件
        return R.layout.item_health_code_standard;
    }
}
