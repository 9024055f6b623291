/*
 * Handles the two-item link dialog from ShareDataRunnable. The first item shares a web card whose
 * content and link are both the URL, with the first image as logo; any other item makes a short
 * link and copies it.
 */
package cn.zj189.cloudsale.module.webcompatibility;

import android.view.View;

import cn.zj189.cloudsale.util.ShareUtil;
import cn.zj189.cloudsale.util.ShortLinkUtils;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.List;

class ShareDialogCallback implements MaterialDialog.ListCallback {
    final ShareDataRunnable owner;
    final String name;
    final String url;
    final List imageList;

    ShareDialogCallback(ShareDataRunnable owner, String name, String url, List imageList) {
        this.owner = owner;
        this.name = name;
        this.url = url;
        this.imageList = imageList;
    }

    @Override
    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
        if (position == 0) {
            ShareUtil.Companion.getInstance().shareMain(owner.callback.fragment.activity,
                    ShareUtil.Companion.getTYPE_WEB(), name, url, url, (String) imageList.get(0),
                    null, null);
        } else {
            ShortLinkUtils.genShortLinkAndCopy(owner.callback.fragment.activity, url);
        }
    }
}
