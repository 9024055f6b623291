/*
 * Carries out the share option picked in the menu dialog for the activity's room. Index 0 shares a
 * web link, index 1 shares a QR code, index 2 opens the poster screen, and any other index does
 * nothing. All three options build the same room URL from the room id and the sales id.
 */
package cn.zj189.cloudsale.module.live.livetrain;

import android.view.View;

import cn.zj189.cloudsale.SKApplication;
import cn.zj189.cloudsale.module.poster.PosterActivity;
import cn.zj189.cloudsale.util.HtmlUrlUtils;
import cn.zj189.cloudsale.util.ShareUtil;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

class LiveTrainShareDialogCallback implements MaterialDialog.ListCallback {
    final LiveTrainMenuClickListener outer;

    LiveTrainShareDialogCallback(LiveTrainMenuClickListener liveTrainMenuClickListener) {
        this.outer = liveTrainMenuClickListener;
    }

    @Override
    public void onSelection(MaterialDialog materialDialog, View view, int i, CharSequence charSequence) {
        switch (i) {
            case 0:
                // For the web type, the room URL goes in the link argument and the last argument
                // is null.
                ShareUtil.Companion.getInstance().shareMain(this.outer.activity, ShareUtil.Companion.getTYPE_WEB(), this.outer.activity.room.getTitle(), this.outer.activity.room.getSalesName() + "主播正在直播，点击即可参与", HtmlUrlUtils.getURL_SK_Live_Room(this.outer.activity.room.getId(), this.outer.activity.room.getSalesId()), this.outer.activity.room.getRoomImage(), null, null);
                return;
            case 1:
                // For the QR code type, the link argument is null and the room URL is passed last
                // instead, with the same title, description and image.
                ShareUtil.Companion.getInstance().shareMain(this.outer.activity, ShareUtil.Companion.getTYPE_QRCODE(), this.outer.activity.room.getTitle(), this.outer.activity.room.getSalesName() + "主播正在直播，点击即可参与", null, this.outer.activity.room.getRoomImage(), null, HtmlUrlUtils.getURL_SK_Live_Room(this.outer.activity.room.getId(), this.outer.activity.room.getSalesId()));
                return;
            case 2:
                List arrayList = new ArrayList();
                arrayList.add(this.outer.activity.room.getRoomImage());
                // The poster shows the current user's portrait when that user's id equals the
                // room's sales id, and the room image otherwise. salesId must not be null, because
                // equals is called on it.
                String portrait = this.outer.activity.room.getSalesId().equals(SKApplication.getInstance().getUserInfo().getUserid()) ? SKApplication.getInstance().getUserInfo().getPortrait() : this.outer.activity.room.getRoomImage();
                // The image list holds only the room image and is passed as a JSON array string.
                PosterActivity.startPoster(this.outer.activity, -1, JSON.toJSONString(arrayList), this.outer.activity.room.getTitle(), HtmlUrlUtils.getURL_SK_Live_Room(this.outer.activity.room.getId(), this.outer.activity.room.getSalesId()), portrait);
                return;
            default:
                return;
        }
    }
}
