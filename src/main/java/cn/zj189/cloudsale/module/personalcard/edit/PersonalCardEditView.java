/*
 * Callbacks the edit presenter drives: the loading state, save success, the loaded card detail,
 * and an uploaded image's name and URL.
 */
package cn.zj189.cloudsale.module.personalcard.edit;

import cn.zj189.cloudsale.base.BaseView;
import cn.zj189.cloudsale.model.SalesBizCardDetailModel;

public interface PersonalCardEditView extends BaseView<PersonalCardEditPresenter>{
    void hideLoading();

    void onSaveSuccess();

    void showCardDetail(SalesBizCardDetailModel.ResultBean resultBean);

    void onImageUploaded(String portraitPath, String portraitUrl);

    void showLoading();
}
