/*
 * Turns an order detail response into the follow-up requests the detail screen needs, and merges
 * their answers into one list that starts with the order detail. A closed order also fetches its
 * failure remark. A group-buy order waiting to ship fetches group-buy extra and member data. Every
 * other order fetches custom and product parameters only.
 */
package cn.zj189.cloudsale.module.orderdetail;

import cn.zj189.cloudsale.api.order.Order;
import cn.zj189.cloudsale.api.order.OrderParams;
import cn.zj189.cloudsale.api.product.Product;
import cn.zj189.cloudsale.api.product.ProductParams;
import cn.zj189.cloudsale.model.OrderDetailModel;
import cn.zj189.cloudsale.network.NetManager;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

class OrderDetailFlatMap implements Function<OrderDetailModel, ObservableSource<?>> {

    final OrderDetailPresenter presenter;

    OrderDetailFlatMap(OrderDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public ObservableSource<?> apply(OrderDetailModel data) {
        String orderId = data.getResult().getId();
        // A new list is created for each order and shared with the zip functions. Putting the
        // detail first makes the observer bind the order before its parameters.
        List results = new ArrayList<>();
        results.add(data);
        //订单自定义参数
        Observable customParamsObservable = NetManager.create(Order.class).getCustomParams(new OrderParams.Detail(orderId));
        //商品默认参数
        Observable productParamsObservable = NetManager.create(Product.class)
                .originalParams(new ProductParams.ProductId(data.getResult().getProducts().get(0).getProductId()));
        if (OrderStatus.CLOSED.getStatus() == data.getResult().getStatus()) {
            //订单失败备注
            Observable errorRemarkObservable = NetManager.create(Order.class).getFailRemark(new OrderParams.Detail(data.getResult().getId()));
            return Observable.zip(customParamsObservable,
                    productParamsObservable,
                    errorRemarkObservable,
                    new OrderCombineFunction(this, results));
        } else if (OrderStatus.WAIT_SEND.getStatus() == data.getResult().getStatus() &&
                OrderParams.OrderType.GROUP_BUY.getType() == data.getResult().getType()) {
            //团购成员
            return NetManager.create(Order.class).groupbuyExtra(new OrderParams.Detail(data.getResult().getId()))
                    .flatMap(new GroupBuyMemberFlatMap(this, customParamsObservable, results));
        } else {
            //商品自定义参数
            return Observable.zip(customParamsObservable, productParamsObservable, new ParamCombineFunction(this, results));
        }
    }
}
