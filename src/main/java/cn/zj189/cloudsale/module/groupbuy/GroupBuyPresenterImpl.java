/*
 * Loads group-buy lists for a GroupBuyView and picks the cross-border request or the normal one
 * based on view.isCloud(). Each request is subscribed through RxManager with a subscriber that
 * toggles the view's loading indicator. The normal path's response comes back through
 * handleResult, which groups detail rows under their master rows before showing them. The view
 * field is package-visible so both subscribers can reach it.
 */
package cn.zj189.cloudsale.module.groupbuy;

import android.support.v4.app.Fragment;

import cn.zj189.cloudsale.api.promotion.Promotion;
import cn.zj189.cloudsale.api.promotion.PromotionParams;
import cn.zj189.cloudsale.model.GroupbuyModel;
import cn.zj189.cloudsale.model.SpecialModel;
import cn.zj189.cloudsale.module.main.MainActivity;
import cn.zj189.cloudsale.module.main.PushKey;
import cn.zj189.cloudsale.network.NetManager;
import cn.zj189.cloudsale.rxjava.RxManager;
import cn.zj189.cloudsale.util.CommonsUtils;

import java.util.ArrayList;
import java.util.List;

public class GroupBuyPresenterImpl implements GroupBuyPresenter {

    GroupBuyView view;

    public GroupBuyPresenterImpl(GroupBuyView view) {
        this.view = view;
        // This registration is how the fragment gets its presenter.
        view.setPresenter(this);
    }

    @Override
    public void loadData() {
        if (view.isCloud()){
            RxManager.getInstance().subscribe(view,
                    NetManager.create(Promotion.class).groupbuyForCrossList(new PromotionParams("transboundary")),
                    new CloudGroupSubscriber(this, true, false));
        } else {
            RxManager.getInstance().subscribe(view, NetManager.create(Promotion.class).groupbuyList(new PromotionParams(null)), new GroupBuySubscriber(this, true, false));

            CommonsUtils.clearPushMessage(MainActivity.getOrderIds());
            MainActivity.resetPushCount(PushKey.GroupBuy);
            // The cast requires the view to be a Fragment, so any other GroupBuyView
            // implementation throws ClassCastException here.
            CommonsUtils.sendBroadCast(((Fragment)view).getContext(), "BROADCAST_REFRESH_MESSAGE");
        }
    }

    @Override
    public void detach() {
    }

    public void handleResult(GroupbuyModel model) {
        if (model != null) {
            GroupbuyModel.ResultBean result = model.getResult();
            if (result != null) {
                List<GroupbuyModel.ResultBean.GroupbuyMasterListBean> groupbuyMaster = result.getGroupbuyMasterList();
                List<GroupbuyModel.ResultBean.GroupbuyDetailListBean> groupbuyDetail = result.getGroupbuyDetailList();

                List<SpecialModel> specialModels = new ArrayList<>();
                // Each master collects every detail whose masterId equals its id. For example,
                // master id 7 takes all details with masterId 7. A master with no matches gets an
                // empty list, and a detail matching no master is dropped. Both lists and each
                // master id must be non-null.
                for (GroupbuyModel.ResultBean.GroupbuyMasterListBean master : groupbuyMaster) {
                    List<GroupbuyModel.ResultBean.GroupbuyDetailListBean> temp = new ArrayList<>();
                    for (GroupbuyModel.ResultBean.GroupbuyDetailListBean detail : groupbuyDetail) {
                        if (master.getId().equals(detail.getMasterId())) {
                            temp.add(detail);
                        }
                    }

                    specialModels.add(new SpecialModel(master, temp));
                }

                view.showGroupBuys(specialModels);
            }
        }
    }

}
