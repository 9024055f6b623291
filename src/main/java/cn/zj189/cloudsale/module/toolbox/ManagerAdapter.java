/*
 * Renders one grid of manager modules, each cell an icon, a name and an unread badge, and opens
 * the module a cell names. convert attaches a ManagerClickListener to every cell. That listener
 * either calls openModule directly or goes through the optional ActionListener, whose
 * ActionCallback (DeferredClick) calls openModule later. openModule starts the activity named by
 * the bean's class string, clears the push count tied to the title and redraws the badge. Badge
 * numbers come from MainActivity's push counters, keyed by a PushKey looked up from the cell
 * title.
 */
package cn.zj189.cloudsale.module.toolbox;

import android.view.View;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseViewHolder;
import cn.zj189.cloudsale.base.CommonAdapter;
import cn.zj189.cloudsale.model.ManagerBean;
import cn.zj189.cloudsale.module.main.MainActivity;
import cn.zj189.cloudsale.module.main.PushKey;
import cn.zj189.cloudsale.util.CommonsUtils;
import cn.zj189.cloudsale.util.LogUtils;
import cn.zj189.cloudsale.util.UIHelper;

/**
 * 管理者页面
 */

public class ManagerAdapter extends CommonAdapter<ManagerBean> {
    private final int page;
    private ManagerAdapter.ActionListener actionListener;

    public ManagerAdapter(int page) {
        this.page = page;
    }

    @Override
    protected void convert(BaseViewHolder holder, final ManagerBean bean, int position) {
        holder.setImageResource(R.id.ivIcon, UIHelper.getDrawable(mContext, bean.getIcon()))
                .setText(R.id.tvName, bean.getName());
        final String title = bean.getName();
        // A new listener is built on every bind, so it always carries the bean and holder of the
        // position currently shown.
        holder.itemView.setOnClickListener(new ManagerClickListener(this, title, bean, holder));
        updateBadge(holder, bean.getName());
    }

    /**
     * 打开管理者所属模块
     *
     * @param view   点击的视图
     * @param bean   模块对象
     * @param holder ManagerAdapter的ViewHolder
     */
    final void openModule(View view, final ManagerBean bean, String title, BaseViewHolder holder) {
        // Class.forName resolves the fully qualified class name stored in the bean; an unknown
        // name skips navigation, counter resets and broadcasts, and only shows the toast and logs.
        try {
            Class<?> clazz = Class.forName(bean.getClazz());
            CommonsUtils.to(mContext, clazz);
            // Counters are reset after the activity starts and before updateBadge, so the redraw
            // below reads the cleared value; "订单管理" instead broadcasts BROADCAST_CLEAR_ORDER,
            // which ToolBoxFragment's receiver handles by clearing order push messages and
            // resetting PushKey.Order.
            switch (title) {
                case "兼职销售员":
                    MainActivity.resetPushCount(PushKey.PartnerOrder);
                    break;
                case "在线支撑":
                    MainActivity.resetPushCount(PushKey.CustomerService);
                    break;
                case "伙伴连线":
                    MainActivity.resetPushCount(PushKey.RC);
                    break;
                case "任务管理":
                    MainActivity.resetPushCount(PushKey.Mission);
                    break;
                case "订单管理":
                    CommonsUtils.sendBroadCast(view.getContext(), "BROADCAST_CLEAR_ORDER");
                    break;

            }
            CommonsUtils.sendBroadCast(view.getContext(), "BROADCAST_REFRESH_MESSAGE");
            updateBadge(holder, title);
        } catch (ClassNotFoundException e) {
            UIHelper.showToast("入口异常");
            LogUtils.e("Exception:%s", e);
        }
    }

    /**
     * Maps a cell title to its PushKey and falls back to PushKey.Gone for any title not listed,
     * then hides the badge at zero or shows the count; for example, a count of 3 for "任务管理" shows
     * "3".
     */
    private void updateBadge(BaseViewHolder holder, String title) {
        PushKey pushKey = PushKey.Gone;
        switch (title) {
            case "管理员":
                pushKey = PushKey.Admin;
                break;
            case "兼职销售员":
                pushKey = PushKey.PartnerOrder;
                break;
            case "在线支撑":
                pushKey = PushKey.CustomerService;
                break;
            case "伙伴连线":
                pushKey = PushKey.RC;
                break;
            case "订单管理":
                pushKey = PushKey.Order;
                break;
            case "任务管理":
                pushKey = PushKey.Mission;
                break;

        }
        int count = MainActivity.getPushCount(pushKey);
        if (count == 0)
            UIHelper.hide(holder.itemView, R.id.tvBadge);
        else {
            UIHelper.show(holder.itemView, R.id.tvBadge);
            holder.setText(R.id.tvBadge, String.valueOf(count));
        }
    }

    /**
     * 设置管理员Item动作监听器
     *
     * @param listener 监听器
     */
    void setActionListener(ManagerAdapter.ActionListener listener) {
        this.actionListener = listener;
    }

    /**
     * ManagerClickListener reads this on every click, so a listener set after binding still takes
     * effect.
     */
    ManagerAdapter.ActionListener getActionListener() {
        return actionListener;
    }

    @Override
    protected int getItemLayout() {
        return R.layout.iv_manager;
    }

    /**
     * 用于接收模块Action操作接口
     */
    interface ActionListener {
        /**
         * 执行模块操作
         *
         * @param bean     模块对象
         * @param callback 操作回调
         */
        void onItemAction(ManagerBean bean, ManagerAdapter.ActionListener.ActionCallback callback);

        /**
         * 模块操作回调, 执行默认的模块打开动作
         */
        interface ActionCallback {
            void onDone();
        }
    }
}
