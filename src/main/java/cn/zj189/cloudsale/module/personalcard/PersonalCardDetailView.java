package cn.zj189.cloudsale.module.personalcard;

import cn.zj189.cloudsale.model.SalesBizCardDetailModel;

/**
 * Callbacks a card detail screen implements to show the loaded card fields.
 */
public interface PersonalCardDetailView{
    void showCardDetail(SalesBizCardDetailModel.ResultBean resultBean);

    void showResult(Object obj);

    void showName(String str);

    void showPhone(String str);

    void showPosition(String str);
}
