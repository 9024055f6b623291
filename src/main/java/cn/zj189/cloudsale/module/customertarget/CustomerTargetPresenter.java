/*
 * Presenter contract for the tag screen that adds deleting a tag by id and creating one by name to
 * BasePresenter.
 */
package cn.zj189.cloudsale.module.customertarget;

import cn.zj189.cloudsale.base.BasePresenter;

public interface CustomerTargetPresenter extends BasePresenter {

    void deleteTarget2(String targetId);

    void createTarget2(String name);

}
