/*
 * Zips the custom-parameter and group-buy member responses for a group-buy order. It appends them,
 * followed by the group-buy extra model, to the results list shared through the parent flat map,
 * which already holds the order detail.
 */
package cn.zj189.cloudsale.module.orderdetail;

import cn.zj189.cloudsale.model.CustomParamModel;
import cn.zj189.cloudsale.model.GroupBuyExtraModel;
import cn.zj189.cloudsale.model.GroupBuyMemberModel;

import io.reactivex.functions.BiFunction;

import java.util.List;

class GroupBuyCombineFunction implements BiFunction<CustomParamModel, GroupBuyMemberModel, List<Object>> {

    final GroupBuyMemberFlatMap parent;
    final GroupBuyExtraModel extra;

    GroupBuyCombineFunction(GroupBuyMemberFlatMap parent, GroupBuyExtraModel extra) {
        this.parent = parent;
        this.extra = extra;
    }

    @Override
    public List<Object> apply(CustomParamModel m, GroupBuyMemberModel gbm) {
        parent.results.add(m);
        parent.results.add(gbm);
        parent.results.add(extra);
        return parent.results;
    }
}
