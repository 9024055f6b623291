/*
 * Hosts order confirmation, whose content is a ConfirmPaymentFragment paired with a
 * ConfirmPaymentPresenter. initViews takes the fragment already in R.id.content if there is one,
 * creates it otherwise, and builds the presenter around it. Activity results are handed on to that
 * fragment, and leaving goes through a yes/no dialog.
 */
package cn.zj189.cloudsale.module.confirmpayment;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseActivity;

import com.afollestad.materialdialogs.MaterialDialog;

public class ConfirmPaymentActivity extends BaseActivity {

    /**
     * Set in initViews and read by onActivityResult, so results arriving before initViews would
     * find it null.
     */
    ConfirmPaymentFragment fragment;

    public static void start(Context context) {
        context.startActivity(new Intent(context, ConfirmPaymentActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_confirm_payment;
    }

    @Override
    protected void initViews() {
        toolBar.setTitle("确认下单").setNavigationClickListener(new BackClickListener(this)).build();
        // An existing fragment in the container is reused instead of being replaced by a second
        // instance.
        fragment = findFragment(R.id.content);
        if (fragment == null) {
            fragment = ConfirmPaymentFragment.newInstance();
        }
        addFragment(R.id.content, fragment);
        // The presenter is not stored here; it is only handed the fragment, so any link between
        // them is made inside its constructor.
        new ConfirmPaymentPresenter(fragment);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed on, whatever its request code, so the fragment has to sort them.
        fragment.onActivityResult(requestCode, resultCode, data);
    }

    final void showExitDialog() {
        // Only the positive button gets a callback, an ExitDialogCallback holding this activity;
        // none is set for the negative button.
        new MaterialDialog.Builder(this).content(R.string.confirm_exit).positiveText(R.string.yes).negativeText(R.string.no).onPositive(new ExitDialogCallback(this)).show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back asks for confirmation instead of leaving directly
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showExitDialog();
            // Returning false without calling super skips the default back handling, so the
            // activity stays open until the dialog is answered.
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

}
