/*
 * Callback given to a ManagerAdapter action listener: when the listener calls onDone, it runs the
 * default openModule with the view, bean, title and holder taken from the ManagerClickListener
 * that created it.
 */
package cn.zj189.cloudsale.module.toolbox;

import android.view.View;

class DeferredClick implements ManagerAdapter.ActionListener.ActionCallback {
    final View view;
    final ManagerClickListener clickListener;

    DeferredClick(ManagerClickListener clickListener, View view) {
        this.clickListener = clickListener;
        this.view = view;
    }

    @Override
    public void onDone() {
        clickListener.adapter.openModule(view, clickListener.bean, clickListener.title,
                clickListener.holder);
    }
}
