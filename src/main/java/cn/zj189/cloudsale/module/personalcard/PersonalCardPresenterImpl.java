/*
 * Issues the card screen's three network calls and feeds the responses back to the view through
 * subscribers. The constructor hands itself to the view, so creating it is enough to wire the two.
 * Each method builds request params and a subscriber holding this presenter, then subscribes
 * through RxManager keyed on the view. loadPosters fetches the poster list, setImagePaths sends
 * selected ids as a pick request answered in showPickResult, and clearImages fetches the current
 * user's card detail answered in showBizCardDetail.
 */
package cn.zj189.cloudsale.module.personalcard;

import cn.zj189.cloudsale.SKApplication;
import cn.zj189.cloudsale.api.poster.Poster;
import cn.zj189.cloudsale.api.poster.PosterParams;
import cn.zj189.cloudsale.api.salesbizcard.SalesBizCard;
import cn.zj189.cloudsale.api.salesbizcard.SalesBizCardParams;
import cn.zj189.cloudsale.network.NetManager;
import cn.zj189.cloudsale.rxjava.RxManager;

import java.util.List;

public class PersonalCardPresenterImpl implements PersonalCardPresenter {

    PersonalCardView view;

    public PersonalCardPresenterImpl(PersonalCardView view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void loadPosters() {
        PosterParams posterParams = new PosterParams(Integer.valueOf(3), Integer.valueOf(-1), Integer.valueOf(32767));
        AdListSubscriber adListSubscriber = new AdListSubscriber(this, true, false);
        RxManager.getInstance().subscribe(view, NetManager.create(Poster.class).list(posterParams), adListSubscriber);
    }

    @Override
    public void setImagePaths(List<String> imagePaths) {
        SalesBizCardParams.Pick pick = new SalesBizCardParams.Pick(imagePaths);

        // Every subscriber here is created with loading shown and errors not shown.
        PickSubscriber adListSubscriber = new PickSubscriber(this, true, false);
        RxManager.getInstance().subscribe(view, NetManager.create(SalesBizCard.class).pick(pick), adListSubscriber);
    }

    @Override
    public void clearImages() {
        // Requires a logged-in user, since the user id is read from the application's user info.
        SalesBizCardParams.Detail detail = new SalesBizCardParams.Detail(SKApplication.getInstance().getUserInfo().getUserid());
        DetailSubscriber adListSubscriber = new DetailSubscriber(this, true, false);
        RxManager.getInstance().subscribe(view, NetManager.create(SalesBizCard.class).detail(detail), adListSubscriber);
    }
}
