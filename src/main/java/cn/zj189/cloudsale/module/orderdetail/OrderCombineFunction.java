/*
 * Zips the three responses fetched for a closed order: custom parameters, product default
 * parameters and the failure remark. It appends them in that order to the shared results list,
 * after the order detail that OrderDetailFlatMap placed there, and emits that list.
 */
package cn.zj189.cloudsale.module.orderdetail;

import cn.zj189.cloudsale.model.CustomParamModel;
import cn.zj189.cloudsale.model.OrderRemarkModel;
import cn.zj189.cloudsale.model.ProductParamModel;

import io.reactivex.functions.Function3;

import java.util.List;

class OrderCombineFunction
        implements Function3<CustomParamModel, ProductParamModel, OrderRemarkModel, List<Object>> {

    final OrderDetailFlatMap parent;
    final List results;

    OrderCombineFunction(OrderDetailFlatMap parent, List results) {
        this.parent = parent;
        this.results = results;
    }

    @Override
    public List<Object> apply(CustomParamModel customParamModel,
                              ProductParamModel productParamModel,
                              OrderRemarkModel orderRemarkModel) {
        results.add(customParamModel);
        results.add(productParamModel);
        results.add(orderRemarkModel);
        return results;
    }
}
