/*
 * Handles the industry list response. On status 0 it parses the result string as a JSON array of
 * strings, appends it to the presenter's cached list and opens the picker. Any other status or a
 * failed request shows an error message through the view.
 */
package cn.zj189.cloudsale.module.profilemodify;

import cn.zj189.cloudsale.model.Response;
import cn.zj189.cloudsale.rxjava.RxSubscriber;

import com.alibaba.fastjson.JSON;

import java.util.List;

class IndustryListSubscriber extends RxSubscriber<Response<String>> {
    IndustryListSubscriber(ProfileModifyPresenter2 p2, boolean isShowLoadingHud, boolean isShowMsgOnError) {
        super(isShowLoadingHud, isShowMsgOnError);
        presenter = p2;
    }

    @Override
    protected void _onError() {
        presenter.view.showMessage("行业列表获取失败");
    }

    @Override
    protected void hideLoading() {
        presenter.view.hideLoading();
    }

    @Override
    protected void showLoading() {
        presenter.view.showLoading();
    }

    @Override
    protected void _onNext(Response<String> data) {
        if (data.getStatus() == 0) {
            List realData = JSON.parseArray(data.getResult(), String.class);
            // A null parse result leaves the cache empty and opens nothing, so the next industry
            // edit fetches the list again.
            if (realData != null) {
                presenter.industryList.addAll(realData);
                presenter.showIndustryPicker();
            }
        } else {
            _onError();
        }
    }

    final ProfileModifyPresenter2 presenter;
}
