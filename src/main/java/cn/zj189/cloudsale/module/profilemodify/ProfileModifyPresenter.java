/*
 * Lists the operations the profile view calls on its presenter: one onEdit method per editable
 * field, saveText for a value entered in a dialog, plus avatar upload and profile loading.
 */
package cn.zj189.cloudsale.module.profilemodify;

import cn.zj189.cloudsale.base.BasePresenter;

import java.io.File;

public interface ProfileModifyPresenter extends BasePresenter {
    void onEditInnerCode();
    void onEditEmail();

    /**
     * The return value decides whether the input dialog closes: InputConfirmCallback closes it
     * only on true.
     */
    boolean saveText(String text);

    void uploadAvatar(File uri);

    void onEditNickname();

    void onEditGender();

    void onEditWorkPhone();

    void onEditSignature();

    void onEditIndustry();

    void onEditAddress();

    void loadProfile();
}
