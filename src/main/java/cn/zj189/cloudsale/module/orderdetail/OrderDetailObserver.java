/*
 * Consumes the merged list emitted by the order detail chain and sends each element to the view
 * according to its runtime type. Custom and product parameters are filtered before they are
 * displayed. Loading is shown on subscribe and hidden on completion or error, and emissions that
 * are not lists are ignored.
 */
package cn.zj189.cloudsale.module.orderdetail;

import android.text.TextUtils;

import cn.zj189.cloudsale.model.CustomParamModel;
import cn.zj189.cloudsale.model.GroupBuyExtraModel;
import cn.zj189.cloudsale.model.GroupBuyMemberModel;
import cn.zj189.cloudsale.model.OrderDetailModel;
import cn.zj189.cloudsale.model.OrderRemarkModel;
import cn.zj189.cloudsale.model.ParamModel;
import cn.zj189.cloudsale.model.ProductParamModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

class OrderDetailObserver implements Observer<Object> {

    final OrderDetailPresenter presenter;

    OrderDetailObserver(OrderDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.view.showLoading();
    }

    @Override
    public void onNext(Object value) {
        // Elements are handled in list order, so the order model, which comes first, is bound
        // before any parameters.
        if (value instanceof List)
            for (Object data : (List) value) {
                if (data instanceof OrderDetailModel) {
                    OrderDetailModel model = (OrderDetailModel) data;
                    presenter.bindOrder(model.getResult());
                } else if (data instanceof OrderRemarkModel) {
                    OrderRemarkModel model = (OrderRemarkModel) data;
                    List<OrderRemarkModel.ResultBean> dataList = model.getResult();
                    // Only the first remark is shown, and an empty or null list shows nothing.
                    if (dataList != null && dataList.size() > 0) {
                        presenter.view.showOrderNo(dataList.get(0).getContent());
                    }
                } else if (data instanceof CustomParamModel) {
                    CustomParamModel model = (CustomParamModel) data;
                    List<ParamModel> dataList = model.getResult().getCustomParams();
                    List<ParamModel> paramList = new ArrayList<>();
                    if (dataList != null && dataList.size() > 0) {
                        for (ParamModel m : dataList) {
                            // matches() tests the whole code, so "city" is skipped while
                            // "cityName" is not.
                            boolean ignore = m.getParamCode().matches(
                                    "province|city|area|salesGoodsCode|salesSkuName|salesSkuCode|salesGoodsType|salesGoodsName|agreementTemplate|itvPakageInfo");
                            // A parameter is kept only if its value is non-empty and no equal
                            // entry (by ParamModel.equals) has already been kept.
                            if (!TextUtils.isEmpty(m.getParamValue()) && !paramList.contains(m) && !ignore) {
                                paramList.add(m);
                            }
                        }
                    }
                    // The list is passed even when it is empty, so the view always receives one.
                    presenter.view.showParams(paramList);
                } else if (data instanceof ProductParamModel) {
                    ProductParamModel model = (ProductParamModel) data;
                    List<ParamModel> dataList = model.getResult();
                    // The loop walks backwards so that removing index i does not shift the entries
                    // still to be visited.
                    for (int i = dataList.size() - 1; i >= 0; i--) {
                        ParamModel m = dataList.get(i);
                        // This keeps codes that start with "paramCustomized_" and an "innerCode"
                        // with a non-empty value, and removes everything else. For example,
                        // [paramCustomized_a, innerCode with an empty value, color] leaves only
                        // paramCustomized_a.
                        if (!m.getParamCode().startsWith("paramCustomized_")) {
                            if ("innerCode".equals(m.getParamCode())) {
                                if (TextUtils.isEmpty(m.getParamValue())) {
                                    dataList.remove(i);
                                    continue;
                                }
                            } else {
                                dataList.remove(i);
                                continue;
                            }
                        }
                    }
                    // The filtering was done in place on the model's own list before it is shown
                    // here.
                    presenter.view.showExtraParams(dataList);
                } else if (data instanceof GroupBuyExtraModel) {
                    GroupBuyExtraModel model = (GroupBuyExtraModel) data;
                    presenter.view.showGroupBuy(model.getResult());
                } else if (data instanceof GroupBuyMemberModel) {
                    GroupBuyMemberModel model = (GroupBuyMemberModel) data;
                    presenter.view.showMembers(model.getResult());
                }
            }
    }

    @Override
    public void onError(Throwable e) {
        presenter.view.hideLoading();
    }

    @Override
    public void onComplete() {
        presenter.view.hideLoading();
    }

}
