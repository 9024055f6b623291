/*
 * Registers itself with the view when built and loads the order list for the phone the view
 * reports. `OrderListSubscriber` pushes the result or an error back into the view.
 */
package cn.zj189.cloudsale.module.customerorder;

import cn.zj189.cloudsale.api.customer.Customer;
import cn.zj189.cloudsale.api.customer.CustomerParams;
import cn.zj189.cloudsale.network.NetManager;
import cn.zj189.cloudsale.rxjava.RxManager;

public class OrderListPresenterImpl implements OrderListPresenter {

    /**
     * Package-visible because the subscriber reads it directly.
     */
    OrderListView view;

    public OrderListPresenterImpl(OrderListView view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    @Override
    public void destroy() {

    }

    @Override
    public void loadData() {
        // The request key is the view's phone, so `getCustomerPhone` must already return it.
        RxManager.getInstance().subscribe(this.view,
                NetManager.create(Customer.class)
                        .orderList(CustomerParams.Companion.createOrderList(this.view.getCustomerPhone())),
                new OrderListSubscriber(this, true, false)
        );
    }

}
