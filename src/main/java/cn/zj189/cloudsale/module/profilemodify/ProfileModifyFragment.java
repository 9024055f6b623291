/*
 * Shows a user's profile page and lets the user edit its fields. The fragment is the view side of
 * a view–presenter pair: it gets a ProfileModifyPresenter through setPresenter and calls it for
 * each editable row. Rows become clickable only in edit mode. A click either asks the presenter to
 * start an edit, which comes back as an input dialog or picker, or opens another screen. Avatar
 * changes pass through a source picker, a runtime permission check, and then a camera or album
 * intent whose result returns to onActivityResult. The profile is reloaded in onResume, and the
 * presenter is released in onDestroy.
 */
package cn.zj189.cloudsale.module.profilemodify;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.SKApplication;
import cn.zj189.cloudsale.base.BaseFragment;
import cn.zj189.cloudsale.constant.FilesPath;
import cn.zj189.cloudsale.model.AddressBean;
import cn.zj189.cloudsale.module.address.AddressActivity;
import cn.zj189.cloudsale.module.healthcode.HealthCodeActivity;
import cn.zj189.cloudsale.module.partner.partnerupload.PartnerUploadActivity;
import cn.zj189.cloudsale.util.CommonsUtils;
import cn.zj189.cloudsale.util.FileUtils;
import cn.zj189.cloudsale.util.ImageLoader;
import cn.zj189.cloudsale.util.PhotoUtils;
import cn.zj189.cloudsale.util.UIHelper;
import cn.zj189.cloudsale.util.UserUtils;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;

import java.io.File;
import java.util.List;

public class ProfileModifyFragment extends BaseFragment implements ProfileModifyView {
    /**
     * Set only through setPresenter. It is package-visible because InputConfirmCallback calls
     * saveText on it directly.
     */
    ProfileModifyPresenter presenter;
    private ImageView avatarView;
    private TextView genderView, workPhoneView, industryView, addressView,
            introductionView, nameView, codeView, phoneView, nicknameView,
            innerCodeView, companyView, signatureView, emailView, healthCodeView;
    /**
     * Set by takePhoto from the file that PhotoUtils returns when it launches the camera.
     */
    private File photoFile;
    /**
     * Created on the first call to showLoading and reused after that.
     */
    private MaterialDialog loadingDialog;
    /**
     * Passed as the third argument when the personal QR code page is opened.
     */
    private String userId;
    /**
     * Filled from the address picker result that arrives with request code 16.
     */
    private AddressBean selectedAddress;
    /**
     * Set by the presenter through setPartnerId and handed on to the partner upload screen.
     */
    private String partnerId;
    /**
     * Read from the arguments in initViews. It decides whether rows respond to clicks and whether
     * their arrows are shown.
     */
    private boolean isEdit;

    /**
     * Click listeners are attached only in edit mode, so this runs only then. Clicks on the work
     * phone row are ignored for users whose info reports isLevelSecond, which matches the arrow
     * that setFieldsVisible hides for them.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lly_person_code:
                CommonsUtils.toPersonalQrcode(this, SKApplication.getInstance().getUserInfo().getUserid(),
                        nameView.getText().toString(), userId);
                break;
            case R.id.lly_partner_authorize:
                PartnerUploadActivity.start(activity, getUserId(), getPartnerId());
                break;
            case R.id.lly_person_photo:
                showAvatarPicker();
                break;
            case R.id.lly_person_gender:
                presenter.onEditGender();
                break;
            case R.id.lly_person_workphone:
                if (!UserUtils.getUserInfo().isLevelSecond()) {
                    presenter.onEditWorkPhone();
                }
                break;
            case R.id.lly_person_address:
                presenter.onEditAddress();
                break;
            case R.id.lly_person_name:
                presenter.onEditNickname();
                break;
            case R.id.lly_person_email:
                presenter.onEditEmail();
                break;
            case R.id.lly_person_work:
                presenter.onEditIndustry();

                break;
            case R.id.lly_person_introduction:
                presenter.onEditSignature();
                break;
            case R.id.lly_health_code:
                CommonsUtils.to(this, HealthCodeActivity.class);
                break;
            case R.id.lly_person_innercode:
                presenter.onEditInnerCode();
                break;
            default:
        }
    }


    /**
     * Request code 1 must match the case in onRequestPermissionsResult, which calls takePhoto once
     * the permission is granted; if the permission is already held, the camera opens at once. The
     * request goes through the activity, so ProfileModifyActivity has to forward the result back
     * here.
     */
    final void requestCameraPermission() {
        if (ContextCompat.checkSelfPermission(activity, android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{android.Manifest.permission.CAMERA}, 1);
        } else {
            takePhoto();
        }
    }

    /**
     * Follows the same flow as the camera path, using request code 2 and ending in openAlbum.
     */
    final void requestAlbumPermission() {
        if (ContextCompat.checkSelfPermission(activity, android.Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE}, 2);
        } else {
            openAlbum();
        }
    }

    /**
     * Toggles the arrows that mark rows as editable. Arrow 9 also needs the user not to be
     * isLevelSecond, the same rule onClick applies to the work phone row.
     */
    private void setFieldsVisible(boolean visible) {
        findView(R.id.profile_arrow_1).setVisibility(visible ? View.VISIBLE : View.GONE);
        findView(R.id.profile_arrow_3).setVisibility(visible ? View.VISIBLE : View.GONE);
        findView(R.id.profile_arrow_4).setVisibility(visible ? View.VISIBLE : View.GONE);
        findView(R.id.profile_arrow_5).setVisibility(visible ? View.VISIBLE : View.GONE);
        findView(R.id.profile_arrow_6).setVisibility(visible ? View.VISIBLE : View.GONE);
        findView(R.id.profile_arrow_7).setVisibility(visible ? View.VISIBLE : View.GONE);
        findView(R.id.profile_arrow_8).setVisibility(visible ? View.VISIBLE : View.GONE);
        findView(R.id.profile_arrow_9).setVisibility(visible && !UserUtils.getUserInfo().isLevelSecond() ? View.VISIBLE : View.GONE);
        findView(R.id.profile_arrow_10).setVisibility(visible ? View.VISIBLE : View.GONE);
        findView(R.id.profile_arrow_2).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * The item order of R.array.avatar_source must match AvatarSourceCallback, where index 0 means
     * camera and index 1 means album.
     */
    public void showAvatarPicker() {
        new MaterialDialog.Builder(activity)
                .title(R.string.title_update_avatar)
                .items(R.array.avatar_source)
                .itemsCallback(new AvatarSourceCallback(this))
                .show();
    }

    /**
     * Request code 1111, together with the file from getPhotoPath, identifies this capture when
     * its result reaches onActivityResult.
     */
    public void takePhoto() {
        photoFile = PhotoUtils.takePhoto(activity, getPhotoPath(), 1111);
    }

    @Override
    public void setInnerCode(String innerCode) {
        innerCodeView.setText(innerCode);
    }

    @Override
    public void setEmail(String email) {
        // A null or empty e-mail shows a fixed placeholder text instead of leaving the field
        // blank.
        emailView.setText(TextUtils.isEmpty(email) ? "无" : email);
    }

    @Override
    public void setCode(String code) {
        codeView.setText(code);
    }

    @Override
    public void setName(String name) {
        nameView.setText(name);
    }

    @Override
    public void setSignature(String signature) {
        // Applies the same placeholder rule as setEmail.
        signatureView.setText(TextUtils.isEmpty(signature) ? "无" : signature);
    }

    @Override
    public void setCompany(String companyName) {
        companyView.setText(companyName);
    }

    @Override
    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    @Override
    public void showGenderPicker() {
        new MaterialDialog.Builder(activity)
                .title("性别")
                .items(R.array.gender)
                .itemsCallback(new GenderSelectListener(this))
                .show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_profile_modify;
    }

    @Override
    protected void initViews() {
        isEdit = getArguments().getBoolean("isEdit", false);
        avatarView = findView(R.id.iv_person_head);
        nameView = findView(R.id.tv_person_name);
        genderView = findView(R.id.tv_person_sex);
        introductionView = findView(R.id.tv_person_introduction);
        industryView = findView(R.id.tv_person_work);
        workPhoneView = findView(R.id.tv_person_workphone);
        addressView = findView(R.id.tv_person_edress);
        codeView = findView(R.id.tv_personal_code);
        phoneView = findView(R.id.tv_person_phone);
        nicknameView = findView(R.id.tv_nick_name);
        innerCodeView = findView(R.id.tv_inner_code);
        companyView = findView(R.id.tv_company_name);
        signatureView = findView(R.id.tv_signature);
        emailView = findView(R.id.tv_person_email);
        healthCodeView = findView(R.id.tv_health_code_org);
        // Only edit mode shows the arrows and registers click listeners. In read-only mode every
        // row stays inert.
        if (isEdit) {
            setFieldsVisible(true);
            setOnClickListeners(this, R.id.lly_person_photo,
                    R.id.lly_person_gender,
                    R.id.lly_person_email,
                    R.id.lly_person_introduction,
                    R.id.lly_person_address,
                    R.id.lly_person_name,
                    R.id.lly_person_work,
                    R.id.lly_person_code,
                    R.id.lly_person_workphone,
                    R.id.lly_person_innercode,
                    R.id.lly_partner_authorize,
                    R.id.lly_health_code);
        } else {
            setFieldsVisible(false);
        }
        // The partner authorize row is shown only for users whose info reports isLevelSecond. If
        // the application instance or the user info is missing, the user is sent back to log in.
        if (SKApplication.getInstance() != null && SKApplication.getInstance().getUserInfo() != null) {
            if (SKApplication.getInstance().getUserInfo().isLevelSecond())
                findView(R.id.lly_partner_authorize).setVisibility(View.VISIBLE);
            else
                findView(R.id.lly_partner_authorize).setVisibility(View.GONE);
        } else {
            CommonsUtils.toLoginAndClear(activity);
        }
    }

    @Override
    public void showUserInfoError() {
        // The confirm button runs RetryClickCallback, which calls retryLoad and so closes the
        // activity rather than reloading the profile.
        new MaterialDialog.Builder(activity)
                .title("提醒")
                .content("该用户信息获取失败，请稍后再试。")
                .positiveText(R.string.Confirm)
                .onPositive(new RetryClickCallback(this))
                .show();
    }

    @Override
    public void setNickname(String nickname) {
        nicknameView.setText(nickname);
    }


    /**
     * Makes sure the directory exists before building the path. There is one fixed file per
     * signed-in user: user id 42 gives USER_DIR + "42_image.jpg", so each capture overwrites the
     * previous one. takePhoto and the crop step in onActivityResult both call this method, so they
     * work on the same file.
     */
    public String getPhotoPath() {
        FileUtils.createDir(FilesPath.USER_DIR);
        return FilesPath.USER_DIR + SKApplication.getInstance().getUserInfo().getUserid() + "_image.jpg";
    }

    @Override
    public void setIntroduction(String introduction) {
        introductionView.setText(introduction);
    }

    @Override
    public void setPhone(String phone) {
        phoneView.setText(phone);
    }

    @Override
    public void hideLoading() {
        UIHelper.safeDismissDialog(loadingDialog);
    }

    @Override
    public void setWorkPhone(String workPhone) {
        workPhoneView.setText(workPhone);
    }

    @Override
    public void setIndustry(String industry) {
        industryView.setText(industry);
    }

    /**
     * Finishes the hosting activity. It is called from the confirm button of the error dialog.
     */
    public void retryLoad() {
        finishActivity();
    }

    @Override
    public BaseFragment getFragment() {
        return this;
    }

    @Override
    public void setGender(String gender) {
        genderView.setText(gender);
    }

    public String getPartnerId() {
        return partnerId;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 16 is the request code used by openAddressPicker. The picker returns the address as
        // JSON under DETAIL_ADDRESS, and its detail text is saved through saveText just like a
        // typed value. Every other result, including cancelled ones, is handed to PhotoUtils
        // together with the photo path and a PortraitCropCallback.
        if (resultCode == Activity.RESULT_OK && requestCode == 16) {
            selectedAddress = JSON.parseObject(data.getStringExtra("DETAIL_ADDRESS"), AddressBean.class);
            presenter.saveText(selectedAddress.getDetailAddress());
        } else {
            PhotoUtils.onActivityResult(requestCode, resultCode, data,
                    activity, getPhotoPath(), 1, 1, new PortraitCropCallback(this));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter may be null if setPresenter was never called.
        if (presenter != null)
            presenter.release();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The grant array can be empty when a permission request is interrupted, so its length is
        // checked before the first entry is read. A denial shows a toast and does not ask again.
        switch (requestCode) {
            case 1:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    takePhoto();
                } else {
                    UIHelper.showToast("您已取消授权拍照功能");
                }
                break;
            case 2:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openAlbum();
                } else {
                    UIHelper.showToast("您已取消授权相关功能");
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The profile is reloaded on every resume, including the first one, so values changed on
        // other screens appear when the user comes back.
        if (presenter != null)
            presenter.loadProfile();
    }

    @Override
    public void openAddressPicker() {
        // Request code 16 is matched in onActivityResult.
        AddressActivity.startForResultFromFragment(this, 16, null, true);
    }

    @Override
    public void showIndustryPicker(List<String> trades) {
        // The value -1 means no item is preselected. The listener receives the same trades list
        // that fills the dialog.
        new MaterialDialog.Builder(activity)
                .title("行业类型")
                .items(trades)
                .itemsCallbackSingleChoice(-1, new IndustrySelectListener(this, trades))
                .show();
    }

    @Override
    public void showLoading() {
        // The dialog is built only once, so repeated calls show the same dialog.
        if (loadingDialog == null) {
            loadingDialog = CommonsUtils.getDefaultLoadingDialog(activity);
        }
        loadingDialog.show();
    }

    public void openAlbum() {
        // 1112 is the album request code, whose result is later passed through onActivityResult to
        // PhotoUtils.
        PhotoUtils.openAlbum(activity, 1112);
    }

    @Override
    public String getUserId() {
        // Falls back to the signed-in user's id when the argument is missing, although newInstance
        // always stores one.
        return getArguments().getString("userId", SKApplication.getInstance().getUserInfo().getUserid());
    }

    @Override
    public void showAvatar(String avatar) {
        userId = avatar;
        ImageLoader.load(activity, avatar, avatarView);
    }

    @Override
    public void setAddress(String address) {
        addressView.setText(address);
    }

    /**
     * A null or empty userId is replaced by the signed-in user's id, so the arguments always carry
     * a user id.
     */
    public static ProfileModifyFragment newInstance(boolean isEdit, String userId) {
        ProfileModifyFragment fragment = new ProfileModifyFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isEdit", isEdit);
        if (TextUtils.isEmpty(userId))
            bundle.putString("userId", SKApplication.getInstance().getUserInfo().getUserid());
        else
            bundle.putString("userId", userId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setPresenter(ProfileModifyPresenter baseView) {
        presenter = baseView;
    }

    @Override
    public void showMessage(String message) {
        new MaterialDialog.Builder(activity)
                .title("提醒")
                .content(message)
                .positiveText(R.string.Confirm)
                .show();
    }

    @Override
    public void showInputDialog(String content, String hint, int inputType) {
        // The inputType parameter doubles as the maximum length of text input. For example, 30
        // gives a text field that accepts 1 to 30 characters, while -1 switches to a phone field.
        int type = InputType.TYPE_CLASS_TEXT;
        int maxLength = inputType;
        // a negative value asks for a phone number input of up to 20 characters
        if (inputType < 0) {
            type = InputType.TYPE_CLASS_PHONE;
            maxLength = 20;
        }
        // inputRange with a minimum of 1 rejects empty input. autoDismiss(false) keeps the dialog
        // open until InputConfirmCallback closes it after a successful save, or
        // DismissClickCallback closes it on cancel.
        new MaterialDialog.Builder(activity)
                .title(content)
                .inputType(type)
                .inputRange(1, maxLength)
                .input(hint, "", false, new InputConfirmCallback(this))
                .positiveText(R.string.Confirm)
                .negativeText(R.string.cancel)
                .onNegative(new DismissClickCallback(this))
                .autoDismiss(false)
                .show();
    }

    @Override
    public void setHealthCode(String healthCode, boolean isUser) {
        healthCodeView.setText(healthCode);
        // The health code row is visible only when isUser is true.
        findView(R.id.lly_health_code).setVisibility(isUser ? View.VISIBLE : View.GONE);
    }
}
