/*
 * Password-recovery form with fields for phone, verification code, new password and confirmation.
 * Each field's text watcher sets or clears that field's error. Every edit then calls
 * updateSubmitButton, which enables submit only when isFormValid passes. Button clicks go to the
 * presenter, and the presenter calls back into the view methods for the send-code countdown,
 * dialogs, loading state and navigation after a successful reset.
 */
package cn.zj189.cloudsale.module.forgetpwd;

import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseFragment;
import cn.zj189.cloudsale.module.login.LoginActivity;
import cn.zj189.cloudsale.util.CommonsUtils;
import cn.zj189.cloudsale.util.UIHelper;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.RegexUtils;

public class ForgetPasswordFragment extends BaseFragment implements ForgetPasswordView {
    /**
     * Created once on first showLoading and reused after that; hideLoading dismisses it through
     * UIHelper.
     */
    private MaterialDialog loadingDialog;
    private ForgetPasswordPresenter presenter;

    private EditText phoneEdit;

    private EditText codeEdit;

    private EditText passwordEdit;

    private EditText confirmPasswordEdit;

    private TextInputLayout phoneLayout;

    private TextInputLayout codeLayout;

    private TextInputLayout passwordLayout;

    private TextInputLayout confirmLayout;

    private Button sendCodeButton;

    private Button submitButton;


    public static ForgetPasswordFragment newInstance() {
        return new ForgetPasswordFragment();
    }

    public void clearCodeError() {
        codeLayout.setErrorEnabled(false);
    }

    public void showCodeError() {
        codeLayout.setError("请输入正确的验证码");
    }

    @Override
    protected void initViews() {
        phoneEdit = findView(R.id.etPhone);
        codeEdit = findView(R.id.etCode);
        passwordEdit = findView(R.id.etPassword);
        confirmPasswordEdit = findView(R.id.etConfirm);
        phoneLayout = findView(R.id.tilPhone);
        codeLayout = findView(R.id.tilCode);
        passwordLayout = findView(R.id.tilPassword);
        confirmLayout = findView(R.id.tilConfirm);
        sendCodeButton = findView(R.id.bCode);
        submitButton = findView(R.id.bSure);

        phoneEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

            @Override
            public void afterTextChanged(Editable editable) {
                String text = editable.toString();
                // Rechecked on every edit. A valid phone also rechecks the code and password
                // errors that depend on it, then refreshes the submit button.
                boolean error = !RegexUtils.isMobileSimple(text);
                if (error) {
                    phoneLayout.setError("请输入正确的手机号码");
                    phoneLayout.setErrorEnabled(true);
                } else {
                    phoneLayout.setErrorEnabled(false);
                    // An empty code or password keeps its error, because those errors also cover
                    // empty input. Only non-empty fields have their error cleared once the phone
                    // becomes valid.
                    if (!getVerifyCode().isEmpty()) {
                        clearCodeError();
                    }
                    if (!getPassword().isEmpty()) {
                        clearPasswordError();
                    }
                }
                updateSubmitButton();
            }
        });

        codeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

            @Override
            public void afterTextChanged(Editable editable) {
                String text = editable.toString();
                // The code is marked wrong when the phone is invalid, even if the code is filled.
                // For example, phone "123" with code "4567" still shows the code error.
                boolean error = !RegexUtils.isMobileSimple(getPhone())
                        || text.isEmpty();
                if (error) {
                    codeLayout.setError("请输入正确的验证码");
                } else {
                    codeLayout.setErrorEnabled(false);
                }
                updateSubmitButton();
            }
        });

        passwordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Same rule as the code field: an invalid phone or an empty password keeps the
                // password error.
                boolean error = !RegexUtils.isMobileSimple(getPhone())
                        || editable.toString().isEmpty();
                if (error) {
                    passwordLayout.setError(UIHelper.getString(R.string.validate_password));
                } else {
                    passwordLayout.setErrorEnabled(false);
                }
                updateSubmitButton();
            }
        });

        confirmPasswordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Compares the whole confirmation with the password on each edit, so partly typed
                // input counts as a mismatch until it matches exactly.
                boolean error = !TextUtils.equals(getPassword(), getConfirmPassword());
                if (error) {
                    showPasswordMismatchError();
                } else {
                    clearConfirmError();
                }
                updateSubmitButton();
            }
        });

        setOnClickListeners(this, R.id.bSure, R.id.bCode);
        // Runs once after setup. With all fields empty the form is invalid, so submit starts grey
        // and not clickable.
        updateSubmitButton();

    }

    public void clearPasswordError() {
        passwordLayout.setErrorEnabled(false);
    }

    public void showPasswordError() {
        passwordLayout.setError(UIHelper.getString(R.string.validate_password));

    }

    /**
     * Requires phone, password and confirmation to be non-empty and equal, and no layout to be
     * showing an error. The code field is checked only through codeLayout's error state.
     */
    public boolean isFormValid() {
        boolean formValid = !TextUtils.isEmpty(getPhone()) &&
                !TextUtils.isEmpty(getPassword()) &&
                !TextUtils.isEmpty(getConfirmPassword())
                && TextUtils.equals(getPassword(), getConfirmPassword());

        formValid &= !phoneLayout.isErrorEnabled()
                && !codeLayout.isErrorEnabled()
                && !passwordLayout.isErrorEnabled()
                && !confirmLayout.isErrorEnabled();
        return formValid;
    }

    @Override
    public void startCountdown() {
        // Starts the countdown at 99 with no delay. The presenter then shows 99 and schedules 98
        // one second later, and so on until 0, when the send-code button is re-enabled.
        presenter.sendHandlerMessage(ForgetPasswordHandlerCode.VerificationCodeCounting, 99, 0, null, 0);
    }

    public void updateSubmitButton() {
        // Both the background and clickability change together, so a disabled button also looks
        // disabled.
        boolean ready = isFormValid();
        if (ready) {
            submitButton.setBackgroundResource(R.color.button_enabled);
            submitButton.setClickable(true);
        } else {
            submitButton.setBackgroundResource(R.color.button_disabled);
            submitButton.setClickable(false);
        }
    }

    public void showPasswordMismatchError() {
        confirmLayout.setError("请确保该密码与上一项所填的密码一致");
    }

    public void clearConfirmError() {
        confirmLayout.setErrorEnabled(false);
    }

    @Override
    public String getVerifyCode() {
        return codeEdit.getText().toString();
    }

    @Override
    public void enableSendCodeButton() {
        sendCodeButton.setClickable(true);
        sendCodeButton.setBackgroundResource(R.drawable.abc_btn_default_mtrl_shape);
        // Restoring the label here also removes the countdown text written by setSendCodeText.
        sendCodeButton.setText(R.string.activity_register_send_code);
    }

    @Override
    public void clearPhoneError() {
        phoneLayout.setErrorEnabled(false);
    }

    @Override
    public void showPhoneError() {
        phoneLayout.setError("请输入正确的手机号码");
    }

    @Override
    public void disableSendCodeButton() {
        sendCodeButton.setClickable(false);
        sendCodeButton.setBackgroundResource(R.drawable.button_shape_disabled);
    }

    @Override
    public void showMessage(String msg) {
        // Builds a new cancelable dialog on each call; earlier ones are not dismissed.
        new MaterialDialog.Builder(getActivity())
                .title("提醒")
                .content(msg)
                .cancelable(true)
                .positiveText(R.string.sure)
                .show();
    }

    @Override
    public String getPhone() {
        return phoneEdit.getText().toString();
    }

    @Override
    public void setSendCodeText(String msg) {
        sendCodeButton.setText(msg);
    }

    public String getConfirmPassword() {
        return confirmPasswordEdit.getText().toString();
    }

    @Override
    public void onResetSuccess() {
        // Opens the login screen and closes the hosting activity, so Back does not return to this
        // form.
        CommonsUtils.to(this, LoginActivity.class);
        finishActivity();
    }

    @Override
    public String getPassword() {
        return passwordEdit.getText().toString();
    }

    @Override
    public void hideLoading() {
        UIHelper.safeDismissDialog(loadingDialog);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bSure:
                // Only reachable while updateSubmitButton has left the button clickable.
                presenter.submitPasswordReset();
                break;

            case R.id.bCode:
                presenter.requestVerifyCode();
                break;
        }

    }

    @Override
    public void showLoading() {

        // Lazy creation; later calls show the same non-cancelable progress dialog again.
        if (loadingDialog == null) {
            loadingDialog = new MaterialDialog.Builder(context)
                    .content("请耐心等待")
                    .cancelable(false)
                    .progress(true, 0)
                    .show();
        }
        loadingDialog.show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_forget_password;
    }

    @Override
    public void setPresenter(ForgetPasswordPresenter presenter) {
        this.presenter = presenter;
    }
}
