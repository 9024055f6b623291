/*
 * Subscribes to an ad-list response and drives the personal card presenter's view. Showing and
 * hiding the loading state go straight to that view, and a successful response's result list is
 * handed to showAds. Errors are handled by the base subscriber as configured by the two flags.
 */
package cn.zj189.cloudsale.module.personalcard;

import cn.zj189.cloudsale.model.AdModel;
import cn.zj189.cloudsale.model.Response;
import cn.zj189.cloudsale.rxjava.RxSubscriber;

import java.util.List;

class AdListSubscriber extends RxSubscriber<Response<List<AdModel>>>{
    final PersonalCardPresenterImpl presenter;

    AdListSubscriber(PersonalCardPresenterImpl personalCardPresenterImpl, boolean withLoading, boolean withError){
        super(withLoading, withError);
        this.presenter = personalCardPresenterImpl;
    }

    /**
     * Errors cause no view change here, so any ads already shown stay on screen.
     */
    @Override
    protected void _onError(){
    }

    @Override
    protected void hideLoading(){
        this.presenter.view.hideLoading();
    }

    @Override
    protected void showLoading(){
        this.presenter.view.showLoading();
    }

    @Override
    protected void _onNext(Response<List<AdModel>> response){
        this.presenter.view.showAds(response.getResult());
    }
}
