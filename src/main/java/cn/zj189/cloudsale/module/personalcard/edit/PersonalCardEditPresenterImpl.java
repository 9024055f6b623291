/*
 * Drives the card edit screen: it fetches the current user's card detail, uploads a cropped photo
 * and submits edited fields. Each is an Rx request whose reply a small subscriber class passes
 * back to the shared view field.
 */
package cn.zj189.cloudsale.module.personalcard.edit;

import cn.zj189.cloudsale.SKApplication;
import cn.zj189.cloudsale.api.salesbizcard.SalesBizCard;
import cn.zj189.cloudsale.api.salesbizcard.SalesBizCardParams;
import cn.zj189.cloudsale.network.NetManager;
import cn.zj189.cloudsale.rxjava.RxManager;
import cn.zj189.cloudsale.rxjava.RxSchedulers;
import cn.zj189.cloudsale.util.PhotoUtils;

import io.reactivex.Observable;

import java.io.File;
import java.util.List;

public class PersonalCardEditPresenterImpl implements PersonalCardEditPresenter {
  PersonalCardEditView view;

  public PersonalCardEditPresenterImpl(PersonalCardEditView view) {
    this.view = view;
    // The view gets its presenter as soon as this constructor runs, so no separate setter call is
    // needed to link the two.
    this.view.setPresenter(this);
  }

  @Override public void loadDetail() {
    SalesBizCard salesBizCard = NetManager.create(SalesBizCard.class);
    RxManager.getInstance().subscribe(view,
        salesBizCard.detail(new SalesBizCardParams.Detail(SKApplication.getInstance().getUserInfo().getUserid())),
        new EditDetailSubscriber(this, true, false));
  }

  @Override public void onDestroy() {

  }

  @Override public void onPhotoSaved(File outputFile) {
    File file = PhotoUtils.optimizeBigPic(outputFile,800,800,80);
    // A null result from the compression step skips the upload.
    if (file != null) {
      // The compressed file goes through flatMap into the upload call. The subscriber keeps the
      // same file so the view can receive its local path together with the remote URL.
      Observable.just(file)
          .flatMap(new PictureUploadMapper(this))
          .compose(RxSchedulers.applySchedulers()).compose(RxSchedulers.bindToLifecycle(view))
          .subscribe(new PictureUploadSubscriber(this,true,false,file));
    }
  }

  @Override public void submitCard(String nameField, String positionField, String tel1Field,
      String tel2Field, String faxField, String emailField, String addressField,
      List<String> mTagList) {
    SalesBizCard salesBizCard = NetManager.create(SalesBizCard.class);
    RxManager.getInstance().subscribe(view,
        salesBizCard.edit(new SalesBizCardParams.Edit(nameField,positionField,tel1Field,tel2Field,faxField,emailField,addressField,mTagList)),
        new CardSaveSubscriber(this,true,false));
  }
}
