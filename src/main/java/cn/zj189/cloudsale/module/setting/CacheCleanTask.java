/*
 * Clears the caches the user ticked in the clear-cache dialog on a background thread, then either
 * sends the user to login or refreshes the shown cache size. The presenter creates and executes
 * it. onPreExecute shows the loading dialog, doInBackground deletes the data, and onPostExecute
 * hides the dialog and picks the follow-up from the returned flag.
 */
package cn.zj189.cloudsale.module.setting;

import android.os.AsyncTask;
import android.support.v4.app.FragmentActivity;

import cn.zj189.cloudsale.SKApplication;
import cn.zj189.cloudsale.constant.FilesPath;
import cn.zj189.cloudsale.model.UserModel;
import cn.zj189.cloudsale.util.CacheManager;
import cn.zj189.cloudsale.util.CommonsUtils;
import cn.zj189.cloudsale.util.SPUtils;

import com.bumptech.glide.Glide;

class CacheCleanTask extends AsyncTask<Void, Void, Boolean> {
    final SettingPresenterImpl presenter;
    private final Integer[] selectedItems;
    private final String guestUserId;

    CacheCleanTask(SettingPresenterImpl p, Integer[] items, String guestId) {
        super();
        this.presenter = p;
        this.selectedItems = items;
        this.guestUserId = guestId;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        // The in-memory user is read before clearing and set back after the loop, so it survives
        // clearing the preferences.
        UserModel userModel = SKApplication.getUserModel();
        FragmentActivity activity = presenter.view.getFragment().getActivity();
        boolean needRelogin = false;
        // Indices follow the item order of the clear-cache dialog: 0 deletes file and image
        // caches, 1 wipes preferences. Null entries and other indices are skipped.
        for (Integer which : selectedItems) {
            if (which != null) {
                switch (which.intValue()) {
                    case 0:
                        CacheManager.cleanExternalCache(activity);
                        CacheManager.cleanCustomCache(FilesPath.USER_DIR);
                        CacheManager.cleanCustomCache(FilesPath.PHOTO_DIR);
                        Glide.get(activity).clearDiskCache();
                        break;
                    case 1:
                        CacheManager.cleanSharedPreference(activity);
                        // Wiping preferences also removes the guest id, so the value the presenter
                        // read before starting the task is written back.
                        SPUtils.save("guest-user-id", guestUserId);
                        needRelogin = true;
                        break;
                }
            }
        }
        SKApplication.setUserModel(userModel);
        return needRelogin;
    }

    @Override
    protected void onPreExecute() {
        presenter.view.showLoading();
    }

    @Override
    protected void onPostExecute(Boolean cleared) {
        presenter.view.hideLoading();
        // True only when index 1 was selected; e.g. a selection of {0} returns false and just
        // reloads the size.
        if (cleared != null && cleared) {
            CommonsUtils.toLoginAndClear(presenter.view.getFragment().getContext());
        } else {
            presenter.loadCacheSize();
        }
    }
}
