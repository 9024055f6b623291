/*
 * Screen for the Alipay account form, acting as the view half of the presenter pair. The presenter
 * arrives through setPresenter, and until then clicks and resumes do nothing. Each resume reloads
 * the account list, and the action button routes to the presenter. The two confirmation dialogs
 * call back into the presenter through the bind and unbind listeners, which read this fragment's
 * presenter field.
 */
package cn.zj189.cloudsale.module.alipay;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseFragment;
import cn.zj189.cloudsale.util.CommonsUtils;
import cn.zj189.cloudsale.util.UIHelper;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * 绑定支付宝账号
 */

public class BindAlipayAccountFragment extends BaseFragment implements AlipayAccountView {

    /**
     * Package-visible so the dialog listeners can reach it; set by the presenter's constructor.
     */
    AlipayAccountPresenter presenter;
    /**
     * Created on the first showLoading and reused after that, so repeated requests show the same
     * dialog.
     */
    private MaterialDialog loadingDialog;

    public static BindAlipayAccountFragment newInstance() {
        return new BindAlipayAccountFragment();
    }

    @Override
    protected void initViews() {
        setOnClickListeners(this, new int[]{R.id.btnAction});
    }

    @Override
    public BaseFragment getFragment() {
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bank_account;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnAction:
                if (this.presenter != null) {
                    presenter.onActionClick();
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) {
            // Reloading on every resume keeps the form and the presenter's bound flag in step with
            // the server when the user returns to this screen.
            presenter.loadAlipayAccounts();
        }
    }

    @Override
    public void setPresenter(AlipayAccountPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public EditText getNameInput() {
        return findView(R.id.etName);
    }

    @Override
    public EditText getAccountInput() {
        return findView(R.id.etAccount);
    }

    @Override
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = CommonsUtils.getDefaultLoadingDialog(context);
        }

        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        UIHelper.safeDismissDialog(loadingDialog);
    }

    @Override
    public void showMessageDialog(String msg) {
        new MaterialDialog.Builder(context)
                .title("提醒")
                .content(msg)
                .positiveText(R.string.agree)
                .show();
    }

    @Override
    public void showBindConfirmDialog() {
        // The positive button starts the bind request; the negative button has no callback
        // attached.
        new MaterialDialog.Builder(context)
                .title("提醒")
                .content("请确认支付宝账户的正确性进行绑定！")
                .positiveText(R.string.agree)
                .onPositive(new BindClickListener(this))
                .negativeText("再看一看")
                .show();
    }

    @Override
    public void showUnbindConfirmDialog() {
        new MaterialDialog.Builder(context)
                .title("提醒")
                .content("确定解除绑定该支付宝账号？")
                .positiveText(R.string.agree)
                .negativeText(R.string.cancel)
                .onPositive(new UnbindClickListener(this))
                .show();
    }

    @Override
    public Button getActionButton() {
        // The same button whose label the presenter switches between bind and dismiss.
        return findView(R.id.btnAction);
    }

    @Override
    public void disableInputs() {
        // Called once an account is bound, so the shown account cannot be edited before unbinding.
        getNameInput().setEnabled(false);
        getAccountInput().setEnabled(false);
    }

    @Override
    public void enableInputs() {
        getNameInput().setEnabled(true);
        getAccountInput().setEnabled(true);
    }
}
