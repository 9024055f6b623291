/*
 * Drives the home screen: loadProducts starts the network requests, zips their results and
 * subscribes a helper that calls back into the render methods here, which turn each result into
 * view calls. The constructor registers itself with the view, so the view must be ready to accept
 * a presenter. The helper classes reach the view through the package-visible view field.
 */
package cn.zj189.cloudsale.module.home;

import cn.zj189.cloudsale.api.message.Message;
import cn.zj189.cloudsale.api.message.MessageParams;
import cn.zj189.cloudsale.api.product.Product;
import cn.zj189.cloudsale.api.product.ProductParams;
import cn.zj189.cloudsale.model.MessageModel;
import cn.zj189.cloudsale.model.ProductModel;
import cn.zj189.cloudsale.network.NetManager;
import cn.zj189.cloudsale.rxjava.RxSchedulers;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class HomePresenter2 implements HomePresenter {

    HomeView view;

    public HomePresenter2(HomeView view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void loadProducts(boolean showLoading) {
        // The two message requests differ only in their last two arguments, and both are built
        // before the branch so that either branch can zip them.
        Observable<MessageModel> topMessage = NetManager.create(Message.class).getMessageList(new MessageParams(-1, 0x7fff, -1, 1, false));
        Observable<MessageModel> centerMessage = NetManager.create(Message.class).getMessageList(new MessageParams(-1, 0x7fff, -1, 0, true));
        if (showLoading) {
            // Only the two message lists are reloaded, without a loading indicator
            Observable.zip(topMessage, centerMessage, new MessagePairZipper(this)).compose(RxSchedulers.applySchedulers())
                    .compose(RxSchedulers.bindToLifecycle(view))
                    .subscribe(new MessageSubscriber(this, false, false));
        } else {
            Observable<ProductModel> newProduct = NetManager.create(Product.class).list(ProductParams.Companion.homeNew());
            Observable<ProductModel> hotProduct = NetManager.create(Product.class).list(ProductParams.Companion.homeRecommend());
            // zip emits only after all four requests have emitted, so one slow request holds back
            // the whole page, and an error from any one of them ends the stream without a
            // HomeBean.
            Observable.zip(topMessage, centerMessage, newProduct, hotProduct, new HomeDataZipper(this))
                    .compose(RxSchedulers.applySchedulers())
                    .compose(RxSchedulers.bindToLifecycle(view))
                    .subscribe(new HomeDataSubscriber(this, true, false));
        }

    }

    @Override
    public void detach() {

    }

    /**
     * Shows the list, or the empty state when the model is null or its inner result list is null
     * or empty.
     */
    void renderNewProducts(ProductModel homeBean) {
        if (homeBean == null ||
                homeBean.getResult().getResult() == null ||
                homeBean.getResult().getResult().size() <= 0) {
            view.showNoNewProducts();
            return;
        }
        view.showNewProducts(homeBean.getResult().getResult());
    }

    void renderRecommendProducts(ProductModel homeBean) {
        if (homeBean == null ||
                homeBean.getResult().getResult() == null ||
                homeBean.getResult().getResult().size() <= 0) {
            view.showNoRecommendProducts();
            return;
        }
        view.showRecommendProducts(homeBean.getResult().getResult());

    }

    /**
     * Sorts the list in place with the newest send time first and shows at most the first two;
     * with five messages only the two newest reach the view. A null or empty result returns
     * without any view call, so no empty state is shown.
     */
    void renderTopMessages(MessageModel centerMessage) {
        if (centerMessage == null || centerMessage.getResult() == null || centerMessage.getResult().size() <= 0) {
            return;
        }
        Collections.sort(centerMessage.getResult(), new MessageTimeComparator(this));
        if (centerMessage.getResult().size() > 2) {
            view.showTopMessages(centerMessage.getResult().subList(0, 2));
        }  else {
            view.showTopMessages(centerMessage.getResult());
        }
    }

    void renderMessageList(MessageModel topMessage) {
        List<String> datas = new ArrayList<>();
        if (topMessage != null && topMessage.getResult() != null && topMessage.getResult().size() > 0) {
            Iterator<MessageModel.ResultBean> iterator = topMessage.getResult().iterator();
            String result;
            while (iterator.hasNext()) {
                // Each content gets two trailing spaces, so the content Hello becomes Hello
                // followed by two spaces.
                result = iterator.next().getContent() + "  ";
                datas.add(result);
            }
        }
        // The empty state covers both a null model and a result with no entries.
        if (datas.size() > 0) {
            view.showMessageList(datas);
        } else {
            view.showNoMessages();
        }

    }




}
