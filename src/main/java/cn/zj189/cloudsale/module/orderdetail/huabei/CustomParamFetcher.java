/*
 * Chains the second request of the Huabei detail load. Given a fetched order detail, it requests
 * that order's custom parameters by the detail's id. It then maps the reply through
 * CustomParamZipper, so the single emission carries both results.
 */
package cn.zj189.cloudsale.module.orderdetail.huabei;

import cn.zj189.cloudsale.api.order.Order;
import cn.zj189.cloudsale.api.order.OrderParams;
import cn.zj189.cloudsale.model.OrderDetailModel;
import cn.zj189.cloudsale.network.NetManager;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

class CustomParamFetcher implements Function<OrderDetailModel, Observable<?>> {
    final HuabeiOrderDetailActivity activity;
    
    CustomParamFetcher(HuabeiOrderDetailActivity activity) {
        this.activity = activity;
    }
    
    @Override public Observable<?> apply(OrderDetailModel detailModel) {
        // The id comes from the detail result, so this runs only after the detail request has
        // emitted.
        String id = detailModel.getResult().getId();
        return NetManager.create(Order.class).getCustomParams(new OrderParams.Detail(id))
                         .map(new CustomParamZipper(this, detailModel));
    }
}
