/*
 * Click handler for a contact row's message icon: it reports the bound position and field value to
 * the adapter's contactListener.
 */
package cn.zj189.cloudsale.module.task.taskaccuratedetail;

import android.view.View;

import cn.zj189.cloudsale.model.ParamModel;

class ContactMessageClickListener implements View.OnClickListener
{
    final ContactInformationAdapter adapter;

    final int position;

    final ParamModel model;

    ContactMessageClickListener(ContactInformationAdapter adapter,
            int position,
            ParamModel model)
    {
        this.adapter = adapter;
        this.position = position;
        this.model = model;
    }

    @Override public void onClick(View v)
    {
        // The listener is looked up when clicked, not at construction, so changes after binding
        // are honoured. A null listener skips the call.
        if (adapter.contactListener != null)
            adapter.contactListener
                    .onContactMessage(position, model.getParamValue());
    }
}
