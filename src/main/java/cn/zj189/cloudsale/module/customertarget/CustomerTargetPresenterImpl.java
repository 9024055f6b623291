/*
 * Drives the tag screen. Each operation subscribes a network call through RxManager with its own
 * subscriber. Create and delete both finish by calling start again, so the list is reloaded from
 * the server. The view reference is shared with the subscribers, which call its loading and error
 * methods directly.
 */
package cn.zj189.cloudsale.module.customertarget;

import android.view.View;

import cn.zj189.cloudsale.api.customer.Customer;
import cn.zj189.cloudsale.api.customer.CustomerParams;
import cn.zj189.cloudsale.model.TargetModel;
import cn.zj189.cloudsale.network.NetManager;
import cn.zj189.cloudsale.rxjava.RxManager;
import cn.zj189.cloudsale.view.CommonToolBar;

import java.util.List;

public class CustomerTargetPresenterImpl implements CustomerTargetPresenter, CommonToolBar.MenuClickListener {

    /**
     * Package-visible so the subscribers in this package can update the view.
     */
    CustomerTargetView view;

    /******************************** 构造函数 **************************************/

    public CustomerTargetPresenterImpl(CustomerTargetView view) {
        this.view = view;
        view.setPresenter(this);
    }

    /******************************** 接口函数 **************************************/

    @Override
    public void deleteTarget2(String targetId) {
        // The view is passed to RxManager with the request; on status 0 the subscriber reloads the
        // list.
        RxManager.getInstance().subscribe(view, NetManager.create(Customer.class).deleteTarget(CustomerParams.Companion.createDeleteTarget(targetId)),
                new DeleteTargetSubscriber(this, true, false));
    }

    @Override
    public void createTarget2(String name) {
        RxManager.getInstance().subscribe(view, NetManager.create(Customer.class).createTarget(CustomerParams.Companion.createAddTarget(name)),
                new AddTargetSubscriber(this, true, false));
    }

    /**
     * 标题栏按钮监听
     */
    @Override
    public void onMenuClick(View view) {
        this.view.showAddTargetDialog();
    }

    @Override
    public void start() {
        // An empty CustomerParams is sent, and TargetListSubscriber passes a successful result to
        // onTargetsLoaded.
        RxManager.getInstance().subscribe(view, NetManager.create(Customer.class)
                .targetList(new CustomerParams()), new TargetListSubscriber(this, true, false));
    }

    /**
     * 标签列表加载完成后调用
     * @param targetsLoaded the targets loaded
     */
    final void onTargetsLoaded(List<TargetModel.ResultBean> targetsLoaded) {
        view.showTargets(targetsLoaded);
    }

    @Override
    public void stop() {

    }
}
