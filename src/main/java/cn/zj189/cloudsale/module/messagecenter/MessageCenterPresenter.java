package cn.zj189.cloudsale.module.messagecenter;

import cn.zj189.cloudsale.base.BasePresenter;

/**
 * Presenter contract for the message center; loadMessages and detach come from BasePresenter.
 */
public interface MessageCenterPresenter extends BasePresenter {
    void loadMessages();
}
