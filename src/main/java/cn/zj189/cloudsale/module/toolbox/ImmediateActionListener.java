/*
 * Action listener that calls the callback at once, so items on the side manager page open their
 * module just as they would with no listener set.
 */
package cn.zj189.cloudsale.module.toolbox;

import cn.zj189.cloudsale.model.ManagerBean;

class ImmediateActionListener implements ManagerAdapter.ActionListener {
    final ToolBoxFragment fragment;

    ImmediateActionListener(ToolBoxFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemAction(ManagerBean bean, ManagerAdapter.ActionListener.ActionCallback callback) {
        callback.onDone();
    }
}
