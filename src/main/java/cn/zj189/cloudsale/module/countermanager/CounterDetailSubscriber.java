/*
 * Turns a counter detail reply into the fragment's FavoritesBean. The items are converted to
 * CounterModel.ItemBean, and the background, description, storage name and logo are copied over.
 * The favId given at construction is set before the fragment binds the result.
 */
package cn.zj189.cloudsale.module.countermanager;

import cn.zj189.cloudsale.model.CounterDetailModel;
import cn.zj189.cloudsale.model.CounterModel;
import cn.zj189.cloudsale.model.Response;
import cn.zj189.cloudsale.rxjava.RxSubscriber;

import com.alibaba.fastjson.JSON;

import java.util.List;

class CounterDetailSubscriber extends RxSubscriber<Response<CounterDetailModel>> {

    private final CounterManagerPresenterImpl presenter;
    private final String favId;
    private final CounterManagerPageFragment fragment;

    CounterDetailSubscriber(CounterManagerPresenterImpl presenter, boolean isShowProgress,
            boolean isManualBack, String favId, CounterManagerPageFragment fragment) {
        super(isShowProgress, isManualBack);
        this.presenter = presenter;
        this.favId = favId;
        this.fragment = fragment;
    }

    /**
     * Errors get no handling here beyond what RxSubscriber does.
     */
    @Override
    protected void _onError() {

    }

    @Override
    protected void hideLoading() {
        this.presenter.view.hideLoading();
    }

    @Override
    protected void showLoading() {
        this.presenter.view.showLoading();
    }

    @Override
    protected void _onNext(Response<CounterDetailModel> response) {
        // The response status is not read here. Any exception, such as one caused by a null result
        // or item list, is printed and the fragment is not bound.
        try {
            final CounterDetailModel counterDetailModel = response.getResult();
            // The items are written to JSON and parsed back as a CounterModel.ItemBean list, so
            // fastjson maps the fields by name from one item type to the other.
            String itemJson = JSON.toJSONString(counterDetailModel.getItems());
            List<CounterModel.ItemBean> itemBeans = JSON.parseArray(itemJson, CounterModel.ItemBean.class);
            final CounterModel.FavoritesBean favoritesBean = new CounterModel.FavoritesBean();
            favoritesBean.setItems(itemBeans);
            favoritesBean.setBgImage(counterDetailModel.getBgImage());
            favoritesBean.setDescr(counterDetailModel.getDescr());
            // The storage name from the detail reply becomes the counter's favName.
            favoritesBean.setFavName(counterDetailModel.getStorageName());
            favoritesBean.setLogoImage(counterDetailModel.getLogoImage());
            favoritesBean.setFavId(this.favId);
            this.fragment.bindFavorites(favoritesBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
