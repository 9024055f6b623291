package cn.zj189.cloudsale.module.messagecenter;

import cn.zj189.cloudsale.base.BaseView;
import cn.zj189.cloudsale.model.MessageModel;

import java.util.List;

/**
 * What the presenter drives: the refresh spinner and the message list.
 */
public interface MessageCenterView extends BaseView<MessageCenterPresenter> {
    void showLoading();

    void hideLoading();

    void showMessages(List<MessageModel.ResultBean> resultList);
}
