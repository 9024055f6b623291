/*
 * Drives the profile edit screen. Each onEdit call records a ModifyType and opens an input dialog
 * or picker on the view. The answer comes back through saveText, which builds a modify request for
 * the recorded type; on success the profile is reloaded and every field redrawn. The industry list
 * is fetched once and cached, and avatar files pass through a compress, upload and update chain.
 * modifyType, the cached profile and the industry list are shared by these calls, so saveText does
 * nothing until an onEdit call or showIndustryPicker has set a type.
 */
package cn.zj189.cloudsale.module.profilemodify;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import cn.zj189.cloudsale.SKApplication;
import cn.zj189.cloudsale.api.common.Common;
import cn.zj189.cloudsale.api.common.CommonParams;
import cn.zj189.cloudsale.api.profile.Profile;
import cn.zj189.cloudsale.api.profile.ProfileParams;
import cn.zj189.cloudsale.model.HealthCodeModel;
import cn.zj189.cloudsale.model.ProfileModel;
import cn.zj189.cloudsale.model.Response;
import cn.zj189.cloudsale.model.UserModel;
import cn.zj189.cloudsale.network.NetManager;
import cn.zj189.cloudsale.rxjava.RxManager;
import cn.zj189.cloudsale.rxjava.RxSchedulers;
import cn.zj189.cloudsale.rxjava.RxSubscriber;
import cn.zj189.cloudsale.util.CommonsUtils;
import cn.zj189.cloudsale.util.UIHelper;

import com.alibaba.fastjson.JSON;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ProfileModifyPresenter2 implements ProfileModifyPresenter {
    /**
     * Records Introduction, then opens a text dialog with 100 as its last argument. The entered
     * text returns through saveText.
     */
    @Override
    public void onEditEmail() {
        setModifyType(ProfileModifyContract.ModifyType.Introduction);
        view.showInputDialog("简介修改", "请输入您的个人简介", 100);
    }

    @Override
    public boolean saveText(String text) {
        // saveText returns false only when a sales code is rejected. Every other path returns
        // true, including a null type, where the text is dropped.
        if (this.modifyType != null) {
            ProfileParams.Modify.ProfileParamsBuilder builder = null;
            switch (this.modifyType) {
                case Name:
                    builder = new ProfileParams.Modify.ProfileParamsBuilder().setName(text);
                    break;
                case InnerCode:
                    builder = new ProfileParams.Modify.ProfileParamsBuilder().setInnerCode(text);
                    break;
                case Code:
                    // The code must be a capital Y followed by exactly 11 digits, 12 characters in
                    // all. For example, "Y12345678901" passes, while "y12345678901" or "Y1234" is
                    // rejected with a toast.
                    if (text.matches("Y[0-9]{11}")) {
                        builder = new ProfileParams.Modify.ProfileParamsBuilder().setCode(text);
                    } else {
                        UIHelper.showToast("销售编号应为Y开头+11位数字");
                        return false;
                    }
                    break;
                case WorkPhone:
                    builder = new ProfileParams.Modify.ProfileParamsBuilder().setWorkPhone(text);
                    break;
                case Gender:
                    // Gender text comes from GenderSelectListener as a one-based row number such
                    // as "1" or "2". Non-numeric text would throw NumberFormatException.
                    builder = new ProfileParams.Modify.ProfileParamsBuilder().setGender(Integer.parseInt(text));
                    break;
                case Industry:
                    builder = new ProfileParams.Modify.ProfileParamsBuilder().setInduTag(text);
                    break;
                case Address:
                    builder = new ProfileParams.Modify.ProfileParamsBuilder().setAddress(text);
                    break;
                case Introduction:
                    builder = new ProfileParams.Modify.ProfileParamsBuilder().setIntro(text);
                    break;
            }
            // A type with no case above leaves builder null, and no request is sent.
            if (builder != null) {
                // The request is bound to the view through RxManager. ModifyResultSubscriber
                // reloads the profile when it succeeds.
                RxManager.getInstance().subscribe(view, NetManager.create(Profile.class).modifyProfile(builder.build()),
                        new ModifyResultSubscriber());
            }
        }
        return true;
    }

    @Override
    public void onEditInnerCode() {
        // Records Address before the picker opens, so the picked value is saved as an address.
        setModifyType(ProfileModifyContract.ModifyType.Address);
        view.openAddressPicker();
    }

    @Override
    public void onEditNickname() {
        setModifyType(ProfileModifyContract.ModifyType.Name);
        view.showInputDialog("名字修改", "请输入一个好听的名字吧", 10);
    }

    @Override
    public void onEditGender() {
        setModifyType(ProfileModifyContract.ModifyType.InnerCode);
        view.showInputDialog("揽装编号修改", "请输入您的揽装编号", 100);
    }

    @Override
    public void onEditWorkPhone() {
        // Records Code and opens the dialog with 12 as its last argument, the same length the Code
        // check in saveText accepts.
        setModifyType(ProfileModifyContract.ModifyType.Code);
        view.showInputDialog("销售编号修改", "请输入您的销售编号", 12);
    }

    /**
     * Fetches the industry list only while the cache is empty; after that, the cached list is
     * reused and the picker opens at once. The type is set in showIndustryPicker, not here, so a
     * failed fetch leaves the previous type in place.
     */
    @Override
    public void onEditSignature() {
        if (industryList.isEmpty()) {
            RxManager.getInstance().subscribe(view, NetManager.create(Common.class).indutagList(new CommonParams()),
                    new IndustryListSubscriber(this, true, false));
        } else {
            showIndustryPicker();
        }
    }

    @Override
    public void onEditIndustry() {
        // Records Gender before the picker opens, so the saveText call from GenderSelectListener
        // is handled as a gender change.
        setModifyType(ProfileModifyContract.ModifyType.Gender);
        view.showGenderPicker();
    }

    @Override
    public void onEditAddress() {
        setModifyType(ProfileModifyContract.ModifyType.WorkPhone);
        // Unlike the other text dialogs, this one passes -1 as the last argument.
        view.showInputDialog("工作电话修改", "请输入您的工作联系电话", -1);
    }

    @Override
    public void uploadAvatar(File f) {
        // Runs compress and then upload with the schedulers from RxSchedulers, bound to the view's
        // lifecycle. PortraitUploadSubscriber handles the result.
        io.reactivex.Observable.just(f)
                .map(new PhotoCompressFunction(this))
                .flatMap(new PortraitUploadFunction(this))
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.bindToLifecycle(view))
                .subscribe(new PortraitUploadSubscriber(this, true, false));
    }

    @Override
    public void release() {

    }

    /**
     * Needs profile to have been set by applyProfile first; before that, profile is null and the
     * first getter throws.
     */
    public void showProfile() {
        view.showAvatar(profile.getPortrait());
        view.setName(profile.getName());
        view.setGender(profile.getIntro());
        int gender = profile.getGender();
        // A stored 0 shows as not set and 1 as male; any other value, such as 2, shows as female.
        view.setIntroduction(gender == 0 ? "尚未设置" : gender == 1 ? "男" : "女");
        view.setIndustry(profile.getPhone());
        view.setWorkPhone(formatValue(profile.getWorkPhone()));
        view.setAddress(formatValue(profile.getInduTag()));
        view.setCode(profile.getCompanyName());
        view.setPhone(formatValue(profile.getAddress()));
        view.setNickname(profile.getCode());
        view.setInnerCode(profile.getInnerCode());
        view.setSignature(profile.getBossCode());
        view.setEmail(profile.getEmploymentType());
        // A null photo list and an empty one are treated the same: a no-upload label and "[]" as
        // the JSON string. Otherwise the label carries the count, for example 3, and the URL list
        // goes to the view as JSON.
        if(profile.getPhotoUrls() == null || profile.getPhotoUrls().size() == 0) {
            view.setCompany("未上传图片");
            view.setPartnerId(JSON.toJSONString(new ArrayList<>()));
        } else {
            view.setCompany("已上传" + profile.getPhotoUrls().size() + "图片");
            view.setPartnerId(JSON.toJSONString(profile.getPhotoUrls()));
        }
    }

    @Override
    public void loadProfile() {
        List<io.reactivex.ObservableSource<ProfileModel>> list = new ArrayList<>();
        // The profile request is the only entry in the merged array, so the stream emits what
        // getProfile emits.
        list.add(NetManager.create(Profile.class).getProfile(new ProfileParams.Profile(view.getUserId())));
        io.reactivex.Observable.mergeArray(list.toArray(new io.reactivex.ObservableSource[list.size()]))
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.bindToLifecycle(view))
                .subscribe(new ProfileLoadSubscriber(this, true, false));
    }

    /**
     * ProfileLoadSubscriber calls this only for status 0 data. With no logged-in user it sends the
     * app to login and returns, so nothing is stored or shown. The global user is replaced only
     * when the returned userid matches the logged-in one, by turning the result into JSON and
     * parsing it as a UserBean. In every other case the profile is cached and shown, and
     * BROADCAST_ME_USER is sent.
     */
    void applyProfile(ProfileModel data) {
        ProfileModel.ResultBean profile = data.getResult();
        UserModel user = SKApplication.getUserModel();
        if(user == null) {
            CommonsUtils.toLoginAndClear(view.getFragment().getActivity());
            return;
        }
        if (profile.getUserid().equals(user.getUser().getUserid()))
            user.setUser(JSON.parseObject(JSON.toJSONString(profile), UserModel.UserBean.class));
        this.profile = profile;
        showProfile();
        CommonsUtils.sendBroadCast(view.getFragment().getActivity(), "BROADCAST_ME_USER");
    }

    /**
     * Handles a modify response. Status 0 reloads the whole profile so the view shows the server's
     * values; any other status shows the server message or a fallback text.
     */
    private class ModifyResultSubscriber extends RxSubscriber<Response<String>> {
        ModifyResultSubscriber() {
            super(true, false);
        }

        /**
         * An empty message is replaced by an apology naming the field taken from modifyType. Types
         * without a label here, such as InnerCode, fall back to a generic word. modifyType is read
         * when the response arrives, so an onEdit call made in the meantime changes the label.
         */
        private void showError(String msg) {
            if(TextUtils.isEmpty(msg)) {
                String name;
                switch (modifyType) {
                    case Name:
                        name = "名字";
                        break;

                    case Code:
                        name = "销售编号";
                        break;

                    case Gender:
                        name = "性别";
                        break;

                    case WorkPhone:
                        name = "工作电话";
                        break;

                    case Industry:
                        name = "行业";
                        break;

                    case Address:
                        name = "地址";
                        break;

                    case Introduction:
                        name = "简介";
                        break;

                    default:
                        name = "信息";
                        break;
                }
                msg = "抱歉，" + name + "修改失败。请稍后再试！";
            }
            view.showMessage(msg);
        }

        @Override
        protected void _onError() {
            // Uses the message field inherited from RxSubscriber; when it is empty, the text based
            // on the type is shown.
            showError(this.message);
        }

        @Override
        protected void hideLoading() {
            view.hideLoading();
        }

        @Override
        protected void showLoading() {
            view.showLoading();
        }

        @Override
        protected void _onNext(Response<String> data) {
            if (data.getStatus() == 0)
                loadProfile();
            else
                showError(data.getMessage());
        }
    }

    public void setModifyType(ProfileModifyContract.ModifyType modifyType) {
        this.modifyType = modifyType;
    }

    /**
     * Sets Industry each time the picker opens, whether the list was just fetched or came from the
     * cache, so the save from IndustrySelectListener is handled as an industry change.
     */
    final void showIndustryPicker() {
        setModifyType(ProfileModifyContract.ModifyType.Industry);
        view.showIndustryPicker(this.industryList);
    }

    private @NonNull
    String formatValue(String value) {
        // Null and empty values both show the not-set text.
        return TextUtils.isEmpty(value) ? "尚未设置" : value;
    }

    /**
     * A null model shows an empty name with false. Otherwise the flag is false only when
     * queryStatus is exactly "NONE"; a null status gives true without throwing.
     */
    public void showHealthCode(HealthCodeModel health) {
        if (health == null) {
            view.setHealthCode("", false);
        } else {
            view.setHealthCode(health.getCodeName(), !Objects.equals("NONE", health.getQueryStatus()));
        }
    }

    /**
     * Registers itself with the view here, so the view has a presenter before any onEdit call.
     */
    public ProfileModifyPresenter2(ProfileModifyView view) {
        this.view = view;
        view.setPresenter(this);
    }

    /**
     * Cache filled by IndustryListSubscriber; this class only appends to it, so it lasts as long
     * as the presenter.
     */
    List<String> industryList = new ArrayList<>();
    /**
     * Set by each onEdit call and by showIndustryPicker, and read by saveText and by the error
     * text. It is null until the first edit.
     */
    private ProfileModifyContract.ModifyType modifyType;
    private ProfileModel.ResultBean profile;
    ProfileModifyView view;
}
