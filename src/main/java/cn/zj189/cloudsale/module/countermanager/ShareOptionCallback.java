/*
 * Acts on the chosen share way for one counter, using the name, URL, image, description and id
 * captured when the dialog was built. Choices 0 to 3 share a web link, create a QR code, open a
 * poster, or fetch the image as a bitmap for ShareBitmapTarget. The first three also set the share
 * mode on the shared reporter, and any other index does nothing.
 */
package cn.zj189.cloudsale.module.countermanager;

import android.view.View;

import cn.zj189.cloudsale.SKApplication;
import cn.zj189.cloudsale.model.UserModel;
import cn.zj189.cloudsale.module.poster.PosterActivity;
import cn.zj189.cloudsale.util.CommonsUtils;
import cn.zj189.cloudsale.util.ImageLoader;
import cn.zj189.cloudsale.util.LogUtils;
import cn.zj189.cloudsale.util.ShareUtil;
import cn.zj189.cloudsale.util.report.ReporterUtils;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

class ShareOptionCallback implements MaterialDialog.ListCallback {
    /**
     * The step that opened the dialog; its activity hosts every share screen started here.
     */
    final ShareCounterNext parent;
    final String counterName;
    final String shareUrl;
    final String imageUrl;
    final String description;
    final String counterId;

    ShareOptionCallback(ShareCounterNext parent, String counterName, String shareUrl, String imageUrl, String description, String counterId) {
        this.parent = parent;
        this.counterName = counterName;
        this.shareUrl = shareUrl;
        this.imageUrl = imageUrl;
        this.description = description;
        this.counterId = counterId;
    }

    @Override
    public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
        switch (which) {
            case 0: {
                ReporterUtils.instance.setShareMode(ReporterUtils.ShareMode.Link);
                // User info is read inside a try block, so a failure is only logged. The title
                // then stays the counter name; when user info is available, the title becomes a
                // fixed prefix plus the user's name.
                UserModel.UserBean userBean = null;
                try {
                    userBean = SKApplication.getInstance().getUserInfo();
                } catch (Exception e) {
                    LogUtils.e("Exception:%s", e);
                }
                String title = counterName;
                if (userBean != null) {
                    title = "掌柜" + userBean.getName();
                }
                // The web share gets the counter name, that title, the share URL and the image,
                // and the last two arguments are null.
                ShareUtil.Companion.getInstance().shareMain(parent.activity,
                        ShareUtil.Companion.getTYPE_WEB(),
                        counterName,
                        title,
                        shareUrl,
                        imageUrl,
                        null,
                        null);
                break;
            }
            case 1: {
                ReporterUtils.instance.setShareMode(ReporterUtils.ShareMode.QrCode);

                CommonsUtils.createQrCode(
                        parent.activity,
                        true,
                        counterName,
                        shareUrl,
                        imageUrl,
                        false,
                        3
                );
                break;
            }
            case 2: {
                ReporterUtils.instance.setShareMode(ReporterUtils.ShareMode.Poster);

                // The poster receives a one-element image list serialized to JSON, for example
                // ["<image URL>"], and the same image again as its last argument.
                List<String> imgs = new ArrayList<>();
                imgs.add(imageUrl);
                PosterActivity.startPoster(parent.activity, -1,
                        JSON.toJSONString(imgs), description, shareUrl, imageUrl);
                break;
            }
            case 3: {
                // The bitmap loads asynchronously and ShareBitmapTarget shares it once it is
                // ready; this path sets no share mode.
                ImageLoader.getBitmap(parent.activity, imageUrl, new ShareBitmapTarget(this));
                break;
            }
        }
    }
}
