/*
 * Binds each event to a row showing its poster, name, date range, price and address.
 */
package cn.zj189.cloudsale.module.eventinvitation;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseViewHolder;
import cn.zj189.cloudsale.base.CommonAdapter;
import cn.zj189.cloudsale.model.EventModel;
import cn.zj189.cloudsale.util.UIHelper;

/**
 * Event invitation list adapter.
 */

public class EventInvitationAdapter extends CommonAdapter<EventModel.ResultBean> {
    @Override
    protected int getItemLayout() {
        return R.layout.item_event_invitation;
    }

    @Override
    protected void convert(BaseViewHolder holder, EventModel.ResultBean item, int position) {
        // Start and end times are multiplied by 1000L, so each product is a long and a thousand
        // times the stored value. Each is then formatted with "yyyy-M-d", which prints month and
        // day without leading zeros. The two dates are joined by "至", and the address gets a
        // string-resource prefix.
        holder.
                setImageUrl(R.id.event_poster, item.getPosterImage())
                .setText(R.id.event_name, item.getName())
                .setText(R.id.event_time_value, UIHelper.formatDate("yyyy-M-d", item.getStartTime() * 1000L) + "至"
                        + UIHelper.formatDate("yyyy-M-d", item.getEndTime() * 1000L))
                .setText(R.id.event_price, item.getPrice())
                .setText(R.id.event_address, UIHelper.getString(R.string.event_address) + item.getAddress());

    }
}
