/*
 * Lists contact fields as a name and a value. Each row's message and phone views get click
 * listeners that report back through contactListener with that row's position and value.
 */
package cn.zj189.cloudsale.module.task.taskaccuratedetail;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseViewHolder;
import cn.zj189.cloudsale.base.CommonAdapter;
import cn.zj189.cloudsale.model.ParamModel;

public class ContactInformationAdapter extends CommonAdapter<ParamModel>
{
    /**
     * Package-visible so the two click listeners can read it when clicked; null means clicks are
     * ignored.
     */
    ContactListener contactListener;

    public void setOnContactListener(ContactListener contactListener)
    {
        this.contactListener = contactListener;
    }

    public interface ContactListener
    {
        void onContactMessage(int position, String phone);

        void onContactCall(int position, String phone);
    }

    @Override
    protected void convert(BaseViewHolder holder, ParamModel paramModel,
            int position)
    {
        // Two spaces follow the colon; for example, a paramName of Mobile shows as "Mobile:  ".
        holder.setText(R.id.itemName, String.format("%1$s:  ", paramModel.getParamName())).setText(R.id.itemValue,
                paramModel.getParamValue());
        holder.getView(R.id.message).setOnClickListener(
                new ContactMessageClickListener(this, position, paramModel));
        holder.getView(R.id.phone).setOnClickListener(
                new ContactCallClickListener(this, position, paramModel));
    }

    @Override protected int getItemLayout()
    {
        return R.layout.layout_task_accurate_contact_item;
    }
}
