/*
 * Callbacks through which loaded card data reaches the screen: the full detail, a result object,
 * and name, phone and position strings.
 */
package cn.zj189.cloudsale.module.personalcard;

import cn.zj189.cloudsale.model.SalesBizCardDetailModel;

public interface PersonalCardDetailView{
    void showCardDetail(SalesBizCardDetailModel.ResultBean resultBean);

    void showResult(Object image);

    void showName(String shareUrl);

    void showPhone(String shareUrl);

    void showPosition(String imagePath);
}
