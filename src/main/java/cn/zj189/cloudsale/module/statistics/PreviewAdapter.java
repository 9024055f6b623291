/*
 * Shows one summary figure per grid cell, pairing the value at each position with the label at the
 * same index of a string-array resource.
 */
package cn.zj189.cloudsale.module.statistics;

import android.support.annotation.ArrayRes;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseViewHolder;
import cn.zj189.cloudsale.base.CommonAdapter;
import cn.zj189.cloudsale.util.NumberUtils;
import cn.zj189.cloudsale.util.UIHelper;

public class PreviewAdapter extends CommonAdapter<String> {

    private final String[] labels;

    public PreviewAdapter() {
        labels = UIHelper.getStringArray(R.array.labels);
    }

    public PreviewAdapter(@ArrayRes int labels){
        this.labels = UIHelper.getStringArray(labels);
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_preview;
    }


    @Override
    protected void convert(BaseViewHolder holder, String s, int position) {
        // Labels are looked up by position, so the data list must not be longer than the label
        // array or this throws.
        String label = labels[position];
        // Only the two money figures go through formatBigNumber; every other value is shown as
        // received.
        String value = "成交额".equals(label) || "佣金收入".equals(label) ? NumberUtils.formatBigNumber(s) : s;
        holder.setText(R.id.label,label)
                .setText(R.id.value,value);
    }
}
