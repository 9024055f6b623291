/*
 * Zips the custom and product default parameter responses for an ordinary order. It appends them,
 * in that order, to the results list that already begins with the order detail, and emits that
 * same list.
 */
package cn.zj189.cloudsale.module.orderdetail;

import cn.zj189.cloudsale.model.CustomParamModel;
import cn.zj189.cloudsale.model.ProductParamModel;

import io.reactivex.functions.BiFunction;

import java.util.List;

class ParamCombineFunction implements BiFunction<CustomParamModel, ProductParamModel, List<Object>> {

    final OrderDetailFlatMap parent;
    final List results;

    ParamCombineFunction(OrderDetailFlatMap parent, List results) {
        this.parent = parent;
        this.results = results;
    }

    @Override
    public List<Object> apply(CustomParamModel m, ProductParamModel ppm) {
        results.add(m);
        results.add(ppm);
        return results;
    }
}
