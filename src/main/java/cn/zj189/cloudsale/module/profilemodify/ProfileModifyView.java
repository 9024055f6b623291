/*
 * Defines what the profile presenter uses to drive the screen: setters for each displayed field;
 * dialogs for input, pickers and messages; and loading state. It also gives access to the user id
 * being shown and to the hosting fragment.
 */
package cn.zj189.cloudsale.module.profilemodify;

import cn.zj189.cloudsale.base.BaseFragment;
import cn.zj189.cloudsale.base.BaseView;

import java.util.List;

public interface ProfileModifyView extends BaseView<ProfileModifyPresenter> {
    void setInnerCode(String innerCode);

    void setEmail(String email);

    void setCode(String code);

    void setName(String name);

    void setSignature(String signature);

    void setCompany(String companyName);

    void showMessage(String message);

    /**
     * In the fragment's implementation, a negative inputType gives a phone field of up to 20
     * characters, and any other value is used as the maximum text length.
     */
    void showInputDialog(String content, String hint, int inputType);

    void setHealthCode(String healthCode, boolean isUser);

    void setPartnerId(String partnerId);

    void showAvatar(String avatar);

    void showGenderPicker();

    BaseFragment getFragment();

    void showUserInfoError();

    void setNickname(String nickname);

    void setIntroduction(String introduction);

    void setPhone(String phone);

    void hideLoading();

    void setWorkPhone(String workPhone);

    void setIndustry(String industry);

    void setGender(String gender);

    void openAddressPicker();

    void showIndustryPicker(List<String> trades);

    String getUserId();

    void setAddress(String address);

    void showLoading();
}
