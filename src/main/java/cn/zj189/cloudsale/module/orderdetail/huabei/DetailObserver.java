/*
 * Receives the paired detail-and-parameters list from the Huabei load chain and drives the
 * activity. It shows the loading dialog on subscribe and hides it on completion or error. For each
 * list element it either binds the order detail or filters the custom parameters before showing
 * them.
 */
package cn.zj189.cloudsale.module.orderdetail.huabei;

import android.text.TextUtils;

import cn.zj189.cloudsale.model.CustomParamModel;
import cn.zj189.cloudsale.model.OrderDetailModel;
import cn.zj189.cloudsale.model.ParamModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

class DetailObserver implements Observer<Object> {
    final HuabeiOrderDetailActivity activity;
    
    DetailObserver(HuabeiOrderDetailActivity activity) {
        this.activity = activity;
    }
    
    @Override public void onSubscribe(Disposable d) {
        activity.showLoading();
    }
    
    /**
     * An error only hides the loading state and reveals the content. No message is shown from
     * here.
     */
    @Override public void onError(Throwable e) {
        activity.hideLoading();
    }
    
    /**
     * The loading dialog is dismissed and the content revealed when the chain completes or fails.
     */
    @Override public void onComplete() {
        activity.hideLoading();
    }
    
    @Override public void onNext(Object t) {
        // Anything other than a List is ignored. Inside the list, elements that are neither model
        // type are skipped.
        if (t instanceof List<?>) {
            for (Object object : ((List<?>) t)) {
                if (object instanceof OrderDetailModel) {
                    OrderDetailModel model = (OrderDetailModel) object;
                    activity.bindDetail(model.getResult());
                } else if (object instanceof CustomParamModel) {
                    CustomParamModel model = (CustomParamModel) object;
                    // This value may be null. The null and empty cases fall through to an empty
                    // list below.
                    final List<ParamModel> list = model.getResult().getCustomParams();
                    List<ParamModel> data = new ArrayList<>();
                    if (list != null && list.size() > 0) {
                        for (ParamModel paramModel : list) {
                            // Keeps only parameters with a non-empty value, and drops any that
                            // data.contains already reports, which depends on ParamModel's equals.
                            // For example, values "A", "" and an equal "A" leave only the first.
                            if (!TextUtils.isEmpty(paramModel.getParamValue()) && !data.contains(paramModel)) {
                                data.add(paramModel);
                            }
                        }
                    }
                    // This is called even when nothing survives filtering, so showParams receives
                    // an empty list rather than being skipped.
                    activity.showParams(data);
                }
            }
        }
    }
}
