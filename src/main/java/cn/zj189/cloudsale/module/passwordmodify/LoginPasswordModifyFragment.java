/*
 * Password change form that acts as the view for PasswordModifyPresenter. The three text watchers
 * receive this fragment, so they can reach its public error and updateSubmitButton methods.
 * isFormValid decides whether the submit button is blue and clickable. A submit tap hands control
 * to the presenter, which reads the fields back through the getters and reports through
 * showLoading, hideLoading, showError and onModifySuccess. setPresenter must run before initViews,
 * because initViews calls loadPhoneNumber.
 */
package cn.zj189.cloudsale.module.passwordmodify;

import android.support.design.widget.TextInputLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseFragment;
import cn.zj189.cloudsale.module.login.LoginActivity;
import cn.zj189.cloudsale.util.CommonsUtils;
import cn.zj189.cloudsale.util.UIHelper;

import com.afollestad.materialdialogs.MaterialDialog;

public class LoginPasswordModifyFragment extends BaseFragment implements PasswordModifyView {

    private PasswordModifyPresenter presenter;
    private TextInputLayout oldPasswordLayout;
    /**
     * Package-private, unlike the other view fields.
     */
    EditText newPasswordEdit;
    private TextInputLayout newPasswordLayout;
    private EditText confirmPasswordEdit;
    private TextInputLayout confirmPasswordLayout;
    private EditText oldPasswordEdit;
    private TextView phoneText;
    private Button submitButton;
    private MaterialDialog loadingDialog;

    public static LoginPasswordModifyFragment newInstance() {
        return new LoginPasswordModifyFragment();
    }

    /**
     * True only when all three fields are non-empty, the new and confirm texts match exactly, and
     * neither the new nor the confirm layout has its error enabled. For example, new "abc123" with
     * confirm "abc12" fails the equals check.
     */
    public boolean isFormValid() {
        return !TextUtils.isEmpty(getOldPassword()) &&
                !TextUtils.isEmpty(getNewPassword()) &&
                !TextUtils.isEmpty(getConfirmPassword()) &&
                TextUtils.equals(getNewPassword(), getConfirmPassword()) &&
                !newPasswordLayout.isErrorEnabled() &&
                !confirmPasswordLayout.isErrorEnabled();
    }

    /**
     * Called from initViews, so the button starts grey and unclickable while the fields are empty.
     * Each call recomputes the state from isFormValid.
     */
    public void updateSubmitButton() {
        if (isFormValid()) {
            submitButton.setBackgroundResource(R.drawable.bg_btn_blue_rounded);
            submitButton.setClickable(true);
        } else {
            submitButton.setBackgroundResource(R.drawable.bg_btn_dark_grey_rounded);
            submitButton.setClickable(false);
        }
    }

    /**
     * Disabling the error flag can make isFormValid pass again.
     */
    public void clearNewPasswordError() {
        newPasswordLayout.setErrorEnabled(false);
    }

    /**
     * Setting error text turns the layout's error state on, and isFormValid treats that state as
     * blocking.
     */
    public void showNewPasswordError() {
        newPasswordLayout.setError(UIHelper.getString(R.string.error_password_pattern));
    }

    public void clearConfirmPasswordError() {
        confirmPasswordLayout.setErrorEnabled(false);
    }

    public void showConfirmPasswordError() {
        confirmPasswordLayout.setError("确认密码必须与新密码一致");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_change_password;
    }

    @Override
    protected void initViews() {
        // updateSubmitButton must run after all three edits and layouts are assigned, because
        // isFormValid reads them.
        setOnClickListeners(this, R.id.submit_button);
        submitButton = findView(R.id.submit_button);
        oldPasswordLayout = findView(R.id.old_password_text_input_layout);
        newPasswordLayout = findView(R.id.new_password_text_input_layout);
        confirmPasswordLayout = findView(R.id.confirm_password_text_input_layout);
        oldPasswordEdit = findView(R.id.old_password_edit);
        oldPasswordEdit.addTextChangedListener(new OldPasswordWatcher(this));
        newPasswordEdit = findView(R.id.new_password_edit);
        newPasswordEdit.addTextChangedListener(new NewPasswordWatcher(this));
        confirmPasswordEdit = findView(R.id.confirm_password_edit);
        confirmPasswordEdit.addTextChangedListener(new ConfirmPasswordWatcher(this));
        updateSubmitButton();
        phoneText = findView(R.id.phone_text_view);
        // The presenter answers through showPhoneNumber, so phoneText must be found before this
        // call.
        presenter.loadPhoneNumber();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit_button:
                presenter.submit();
                break;
        }
    }

    @Override
    public String getOldPassword() {
        return oldPasswordEdit.getText().toString();
    }

    @Override
    public String getConfirmPassword() {
        return confirmPasswordEdit.getText().toString();
    }

    public String getNewPassword() {
        return newPasswordEdit.getText().toString();
    }

    @Override
    public void showPhoneNumber(String phone) {
        phoneText.setText(phone);
    }

    @Override
    public void showLoading() {
        // The dialog is built once and reused. hideLoading dismisses it, and it can be shown
        // again.
        if (loadingDialog == null) {
            loadingDialog = CommonsUtils.getDefaultLoadingDialog(activity);
        }
        loadingDialog.show();
    }

    /**
     * Does nothing if showLoading never ran, because the dialog is created lazily.
     */
    @Override
    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Opens the login screen, then finishes the hosting activity.
     */
    @Override
    public void onModifySuccess() {
        UIHelper.startActivity(activity, LoginActivity.class);
        finishActivity();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.onPause();
    }

    /**
     * A new one-button dialog is built on each call and is not kept.
     */
    @Override
    public void showError(String message) {
        new MaterialDialog.Builder(activity)
                .title("提醒")
                .content(message)
                .positiveText(R.string.confirm_zh)
                .show();
    }

    @Override
    public void setPresenter(PasswordModifyPresenter presenter) {
        this.presenter = presenter;
    }
}
