/*
 * Handles a finished crop. It shows the cropped file on the first pager page, and replaces that
 * page with a PersonalCardFragment when it holds another card type. It then records the file as a
 * cached choice in the chooser list.
 */
package cn.zj189.cloudsale.module.personalcard;

import cn.zj189.cloudsale.model.ChooseBean;
import cn.zj189.cloudsale.util.PhotoUtils;

import java.io.File;

class CropResultCallback implements PhotoUtils.CropCallback {

    final PersonalCardActivity activity;

    CropResultCallback(PersonalCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callback(File file) {
        // If the first page is already the plain card, only its image is refreshed. Otherwise the
        // new fragment gets the preview and the stored detail result again.
        if (activity.pages.get(0) instanceof PersonalCardFragment) {
            PersonalCardDetailView page = activity.pages.get(0);
            page.showResult(file.getAbsolutePath());
        } else {
            activity.pagerAdapter.replaceFirstPage(PersonalCardFragment.newInstance());
            activity.showPreviewImage(file.getAbsolutePath());
            activity.showBizCardDetail(activity.detailResult);
        }
        // The newest crop goes to the head of cropRecords; DeleteConfirmCallback removes entries
        // from it by path.
        activity.cropRecords.addFirst(file.getAbsolutePath());
        // The entry is inserted at index 8 with the name "cache", which PersonalCardPickListener
        // treats like a network image. The list needs at least 8 items here, or add throws.
        activity.chooseAdapter.getData().add(8, new ChooseBean("cache", file.getAbsolutePath()));
        activity.chooseAdapter.notifyDataSetChanged();
        activity.uploadingPortrait = false;
    }
}
