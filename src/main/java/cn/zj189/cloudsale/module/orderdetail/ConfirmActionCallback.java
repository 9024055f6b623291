/*
 * Dialog button callback that, on a press, asks the order detail presenter to show its copy menu,
 * using an anchor view and text that were fixed when the callback was built.
 */
package cn.zj189.cloudsale.module.orderdetail;

import android.support.annotation.NonNull;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class ConfirmActionCallback implements MaterialDialog.SingleButtonCallback {

    private final OrderDetailFragment fragment;
    private final View anchorView;
    private final String actionText;

    ConfirmActionCallback(OrderDetailFragment orderDetailFragment, View anchorView, String actionText) {
        fragment = orderDetailFragment;
        this.anchorView = anchorView;
        this.actionText = actionText;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction action) {
        // Any button routed to this callback triggers the menu, because the pressed action is not
        // checked.
        fragment.presenter.showCopyMenu(anchorView, actionText);
    }
}
