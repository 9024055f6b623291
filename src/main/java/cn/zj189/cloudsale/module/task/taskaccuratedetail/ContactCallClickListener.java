/*
 * Click handler for a contact row's phone icon: it forwards the bound row position and field value
 * to the adapter's contactListener.
 */
package cn.zj189.cloudsale.module.task.taskaccuratedetail;

import android.view.View;

import cn.zj189.cloudsale.model.ParamModel;

class ContactCallClickListener implements View.OnClickListener
{
    final ContactInformationAdapter adapter;

    final int position;

    final ParamModel model;

    ContactCallClickListener(ContactInformationAdapter adapter, int position, ParamModel model)
    {
        this.adapter = adapter;
        this.position = position;
        this.model = model;
    }

    @Override public void onClick(View v)
    {
        // The listener is read at click time, so one set after binding still applies. With none
        // set, the click does nothing.
        if (adapter.contactListener != null)
            adapter.contactListener
                    .onContactCall(position, model.getParamValue());
    }
}
