/*
 * Renders customer fields as one label-value pair per row, with no click handling.
 */
package cn.zj189.cloudsale.module.task.taskaccuratedetail;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseViewHolder;
import cn.zj189.cloudsale.base.CommonAdapter;
import cn.zj189.cloudsale.model.ParamModel;

public class CustomerInformationAdapter extends CommonAdapter<ParamModel>
{
    @Override
    protected void convert(BaseViewHolder holder, ParamModel paramModel,
            int position)
    {
        // One space follows the colon, unlike the contact list's two; a paramName of Name shows as
        // "Name: ".
        holder.setText(R.id.itemName, String.format("%1$s: ", paramModel.getParamName())).setText(R.id.itemValue,
                paramModel.getParamValue());
    }

    @Override protected int getItemLayout()
    {
        return R.layout.layout_task_accurate_customer_item;
    }
}
