/*
 * Presenter contract for the toolbox: it supplies the main and side manager lists that
 * ToolBoxFragment lays out in pages, and reacts to new-order broadcasts.
 */
package cn.zj189.cloudsale.module.toolbox;

import cn.zj189.cloudsale.base.BasePresenter;
import cn.zj189.cloudsale.model.ManagerBean;

import java.util.List;

/**
 * 工具箱Presenter
 */

public interface ToolBoxPresenter extends BasePresenter{
    void onNewOrder();

    List<ManagerBean> getSideManagers();

    List<ManagerBean> getMainManagers();
}
