package cn.zj189.cloudsale.module.messagecenter;

import android.content.Intent;
import android.view.View;

import cn.zj189.cloudsale.model.MessageModel;
import cn.zj189.cloudsale.module.business.businesscollection.BusinessCollectionActivity;
import cn.zj189.cloudsale.util.CommonsUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

/**
 * Opens the target for a tapped message; types other than order, partner order and business do
 * nothing.
 */
class MessageItemClickListener implements View.OnClickListener {

    final MessageAdapter adapter;
    final MessageModel.ResultBean bean;

    MessageItemClickListener(MessageAdapter adapter, MessageModel.ResultBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        if (MessageType.isOrderMessage(bean.getType()) || MessageType.PARTNER_NEW_ORDER.getType() == bean.getType()) {
            String body = bean.getBody();
            // Order and partner bodies are JSON whose sn field names the order to open.
            JSONObject object = JSON.parseObject(body);
            String sn = object.getString("sn");
            CommonsUtils.toOrderDetail(adapter.mContext, sn);
        } else if (MessageType.BUSINESS.getType() == bean.getType()) {
            // Business messages open the collection list, not a single item.
            adapter.mContext.startActivity(new Intent(adapter.mContext, BusinessCollectionActivity.class));
        }
    }
}
