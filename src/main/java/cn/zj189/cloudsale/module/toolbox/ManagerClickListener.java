/*
 * Click handler for one manager cell that chooses its action by the cell title. Titles equal to
 * certain string resources open a web page through CommonsUtils.toWeb or, for the virtual network
 * entry, a PosterActivity. Every other title goes to ManagerAdapter.openModule: directly, or, when
 * the adapter has an ActionListener, through that listener with a DeferredClick that calls
 * openModule once onDone is invoked. On every branch a BROADCAST_REFRESH_MESSAGE broadcast
 * follows, and ToolBoxFragment's receiver answers it by redrawing the main pages' badges.
 */
package cn.zj189.cloudsale.module.toolbox;

import android.text.TextUtils;
import android.view.View;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.SKApplication;
import cn.zj189.cloudsale.base.BaseViewHolder;
import cn.zj189.cloudsale.model.ManagerBean;
import cn.zj189.cloudsale.model.UserModel;
import cn.zj189.cloudsale.module.main.MainActivity;
import cn.zj189.cloudsale.module.main.PushKey;
import cn.zj189.cloudsale.module.poster.PosterActivity;
import cn.zj189.cloudsale.util.CommonsUtils;
import cn.zj189.cloudsale.util.HtmlUrlUtils;
import cn.zj189.cloudsale.util.UIHelper;

class ManagerClickListener implements View.OnClickListener {
    final ManagerAdapter adapter;
    final String title;
    final ManagerBean bean;
    final BaseViewHolder holder;

    ManagerClickListener(ManagerAdapter adapter, String title, ManagerBean bean, BaseViewHolder holder) {
        this.adapter = adapter;
        this.title = title;
        this.bean = bean;
        this.holder = holder;
    }

    @Override
    public void onClick(final View view) {
        // 在线支撑
        if (UIHelper.getString(R.string.mod_customer_service).equals(title)) {
            CommonsUtils.toWeb(adapter.mContext, HtmlUrlUtils.getURL_SK_CustomerServices()
                    + "&mobile=1");
            // The customer-service counter is reset here because this branch never reaches
            // openModule, where the other counter resets happen.
            MainActivity.resetPushCount(PushKey.CustomerService);
        }
        else if (UIHelper.getString(R.string.mod_multi_channel).equals(title)) {
            CommonsUtils.toWeb(adapter.mContext, HtmlUrlUtils.getURL_Multi_Channel());
        }
        else if (TextUtils.equals(UIHelper.getString(R.string.mod_xiao_bai), title)) {
            CommonsUtils.toWeb(adapter.mContext, HtmlUrlUtils.getURL_Xiao_Bai());
        }
        // 战狼虚拟网
        else if (TextUtils.equals(UIHelper.getString(R.string.mod_virtual_network), title)) {
            PosterActivity.startPoster(adapter.mContext, -1, null, "战狼超级虚拟网",
                    HtmlUrlUtils.getURL_Virtual_Network(), "MP");
        }
        else if (TextUtils.equals(UIHelper.getString(R.string.mod_online_shop), title)) {
            CommonsUtils.toWeb(adapter.mContext, HtmlUrlUtils.getURL_Online_Store());
        } else if (TextUtils.equals(UIHelper.getString(R.string.mod_stock_business), title)) {
            CommonsUtils.toWeb(adapter.mContext, HtmlUrlUtils.getURL_Stock_Business());
        } else if (TextUtils.equals(UIHelper.getString(R.string.mod_stock_business_JDJBYW), title)) {
            CommonsUtils.toWeb(adapter.mContext, HtmlUrlUtils.getURL_Stock_Business_JDJBYW());
        } else if (TextUtils.equals(UIHelper.getString(R.string.mod_coop_products), title)) {
            // The cooperation products URL is built from the logged-in user's id, company id and
            // code, read from the application's user info.
            UserModel.UserBean userBean = SKApplication.getInstance().getUserInfo();
            String userId = userBean.getUserid();
            String companyId = userBean.getCompanyId();
            String code = userBean.getCode();
            CommonsUtils.toWeb(adapter.mContext, HtmlUrlUtils.getURL_Cooperation_Product(userId,
                    companyId, code));
        } else if (adapter.getActionListener() == null)
            adapter.openModule(view, bean, title, holder);
        else
            adapter.getActionListener().onItemAction(bean, new DeferredClick(this, view));
        // Sent whatever branch ran; on the direct openModule path the same action was already sent
        // inside openModule.
        CommonsUtils.sendBroadCast(view.getContext(), "BROADCAST_REFRESH_MESSAGE");
    }
}
