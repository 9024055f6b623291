/*
 * Pairs an already fetched order detail with the custom-parameter reply in one list, detail first
 * and parameters second, so one onNext carries both.
 */
package cn.zj189.cloudsale.module.orderdetail.huabei;

import cn.zj189.cloudsale.model.CustomParamModel;
import cn.zj189.cloudsale.model.OrderDetailModel;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

class CustomParamZipper implements Function<CustomParamModel, Object> {
    final OrderDetailModel detailModel;
    final CustomParamFetcher outer;
    
    CustomParamZipper(CustomParamFetcher outer, OrderDetailModel detailModel) {
        this.outer = outer;
        this.detailModel = detailModel;
    }
    
    /**
     * A new list is built per reply. DetailObserver routes each element by type, so the order here
     * only decides which view is bound first.
     */
    @Override public Object apply(CustomParamModel customParamModel) {
        List<Object> list = new ArrayList<>();
        list.add(detailModel);
        list.add(customParamModel);
        return list;
    }
}
