package cn.zj189.cloudsale.module.personalcard.edit;

import cn.zj189.cloudsale.base.BasePresenter;

import java.io.File;
import java.util.List;

public interface PersonalCardEditPresenter extends BasePresenter {
    void onPhotoSaved(File result);

    /**
     * workTime is empty when none was chosen; data excludes the add entry.
     */
    void submitCard(String phone, String name, String email, String position, String workTime, String bgImageUrl, String portraitUrl, List<String> data);

    void loadDetail();
}
