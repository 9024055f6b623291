/*
 * Second stage of the group-buy branch. Given the group-buy extra response, it requests the team's
 * members and zips that request with the pending custom-parameter request. Downstream therefore
 * sees one list emission once both responses arrive.
 */
package cn.zj189.cloudsale.module.orderdetail;

import cn.zj189.cloudsale.api.order.Order;
import cn.zj189.cloudsale.api.order.OrderParams;
import cn.zj189.cloudsale.model.GroupBuyExtraModel;
import cn.zj189.cloudsale.network.NetManager;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.List;

class GroupBuyMemberFlatMap implements Function<GroupBuyExtraModel, ObservableSource<?>> {

    final OrderDetailFlatMap parent;
    final Observable customParamsObservable;
    final List results;

    GroupBuyMemberFlatMap(
            OrderDetailFlatMap parent, Observable customParamsObservable, List results
    ) {
        this.parent = parent;
        this.customParamsObservable = customParamsObservable;
        this.results = results;
    }

    @Override
    public ObservableSource<?> apply(GroupBuyExtraModel groupBuyExtraModel) {
        // The member request can only be built at this stage, because it needs the team id taken
        // from the extra response.
        Observable groupBuyMemberObservable = NetManager.create(Order.class)
                .groupbuyMember(new OrderParams.Member(groupBuyExtraModel.getResult().getTeamId(),
                        99));
        return Observable.zip(customParamsObservable, groupBuyMemberObservable, new GroupBuyCombineFunction(this, groupBuyExtraModel));
    }
}
