/*
 * Binds each statistics result into an iv_data_set cell, showing the name with "今日" in front of
 * it, beside its value; ToolBoxFragment fills it first with placeholders and later with real
 * results.
 */
package cn.zj189.cloudsale.module.toolbox;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseViewHolder;
import cn.zj189.cloudsale.base.CommonAdapter;
import cn.zj189.cloudsale.model.DataSetModel;

/**
 * 数据视图
 */

public class DataSetAdapter extends CommonAdapter<DataSetModel.ResultBean> {

    @Override
    protected void convert(BaseViewHolder holder, DataSetModel.ResultBean dataBean,
                           int position) {
        // The placeholder name "..." therefore shows as "今日..." until showStats supplies real
        // data.
        holder.setText(R.id.tvDataName, "今日" + dataBean.getName())
                .setText(R.id.tvDataValue, dataBean.getValue());
    }

    @Override
    protected int getItemLayout() {
        return R.layout.iv_data_set;
    }

}
