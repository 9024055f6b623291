package cn.zj189.cloudsale.module.messagecenter;

import android.support.annotation.DrawableRes;
import android.view.View;
import android.widget.TextView;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseViewHolder;
import cn.zj189.cloudsale.base.CommonAdapter;
import cn.zj189.cloudsale.model.MessageModel;
import cn.zj189.cloudsale.util.UIHelper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

/**
 * Renders message rows; the title, icon, text layout and tap target all follow the message's
 * numeric type.
 */
public class MessageAdapter extends CommonAdapter<MessageModel.ResultBean> {

    @Override
    protected int getItemLayout() {
        return R.layout.item_message_center;
    }

    /**
     * Maps a type to a row title; a code matching no branch keeps the generic new-message title.
     * Keep this branch order in step with getIcon.
     */
    private String getTitle(int type) {
        String title = "新消息";
        if (MessageType.BUSINESS.getType() == type) {
            title = "商机消息";
        } else if (MessageType.NOTICE.getType() == type) {
            title = "公告消息";
        } else if (MessageType.PARTNER_NEW_ORDER.getType() == type) {
            title = "兼职销售员";
        } else if (MessageType.isOrderMessage(type)) {
            title = "订单消息";
        } else if (MessageType.CERT_AFTER_PUSH_SUCCESS.getType() == type || MessageType.CERT_AFTER_PUSH_FAIL.getType() == type) {
            title = "认证消息";
        }
        return title;
    }

    @Override
    protected void convert(BaseViewHolder holder, MessageModel.ResultBean t, int position) {
        holder.setImageResource(R.id.iv_item_message_icon, getIcon(t.getType())) //消息icon
                .setText(R.id.tv_item_message_time, UIHelper.formatDate("MM-dd HH:mm:ss", t.getSendTime())) //消息时间
                .setText(R.id.tv_item_message_title, getTitle(t.getType())); //消息标题
        TextView tvContent = holder.getView(R.id.tv_item_message_content);
        TextView tvContentWeak = holder.getView(R.id.tv_item_message_content_weak);
        TextView tvTips = holder.getView(R.id.tv_item_message_tips);
        // Notices show content plus a publisher line with the sender name, and hide the tips view;
        // business and order rows show subject over content with tips visible.
        if (MessageType.NOTICE.getType() == t.getType()) {
            tvContent.setText(t.getContent());
            tvContentWeak.setText(String.format("此公告由%1$s发布", t.getSenderName()));
            tvTips.setVisibility(View.GONE);
        } else if (MessageType.BUSINESS.getType() == t.getType() || MessageType.isOrderMessage(t.getType())) {
            tvContent.setText(t.getSubject());
            tvContentWeak.setText(t.getContent());
            tvTips.setVisibility(View.VISIBLE);
        } else if (MessageType.PARTNER_NEW_ORDER.getType() == t.getType()) {
            // Partner-order bodies are JSON; when level2SalesName is present the row leads with
            // that name, otherwise with the subject.
            String body = t.getBody();
            JSONObject object = JSON.parseObject(body);
            if (object.containsKey("level2SalesName")) {
                tvContent.setText(String.format("%1$s，收获了一张新订单", object.getString("level2SalesName")));
            } else {
                tvContent.setText(t.getSubject());
            }
            tvContentWeak.setText(t.getContent());
            tvTips.setVisibility(View.VISIBLE);
        } else {
            // Certification results (80, 81) and unknown types land here, with tips hidden.
            tvContent.setText(t.getSubject());
            tvContentWeak.setText(t.getContent());
            tvTips.setVisibility(View.GONE);
        }
        // A new listener is set on every bind, so a recycled row always opens the bean it now
        // shows.
        holder.itemView.setOnClickListener(new MessageItemClickListener(this, t));
    }

    /**
     * Same branch order as getTitle, so a type's icon and title always come from the same
     * category.
     */
    @DrawableRes
    private int getIcon(int type) {
        int iconRes = R.drawable.icon_message_common;
        if (MessageType.BUSINESS.getType() == type) {
            iconRes = R.drawable.icon_message_business;
        } else if (MessageType.NOTICE.getType() == type) {
            iconRes = R.drawable.icon_message_notice;
        } else if (MessageType.PARTNER_NEW_ORDER.getType() == type) {
            iconRes = R.drawable.icon_message_partner;
        } else if (MessageType.isOrderMessage(type)) {
            iconRes = R.drawable.icon_message_order;
        } else if (MessageType.CERT_AFTER_PUSH_SUCCESS.getType() == type || MessageType.CERT_AFTER_PUSH_FAIL.getType() == type) {
            iconRes = R.drawable.icon_message_certification;
        }
        return iconRes;
    }
}
