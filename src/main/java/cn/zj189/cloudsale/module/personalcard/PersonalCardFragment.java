/*
 * A card page that shows a QR image and can export itself as a shared picture. showName turns the
 * card URL into a short link through ShortLinkUtils, and QrCodeGenListener handles the result.
 * showResult loads an image into the QR view, and showPhone renders the card container to a JPEG
 * and hands it to ShareUtil. showCardDetail and showPosition do nothing here.
 */
package cn.zj189.cloudsale.module.personalcard;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseFragment;
import cn.zj189.cloudsale.constant.FilesPath;
import cn.zj189.cloudsale.model.SalesBizCardDetailModel;
import cn.zj189.cloudsale.util.FileUtils;
import cn.zj189.cloudsale.util.ImageLoader;
import cn.zj189.cloudsale.util.ImageUtil;
import cn.zj189.cloudsale.util.LogUtils;
import cn.zj189.cloudsale.util.ShareUtil;
import cn.zj189.cloudsale.util.ShortLinkUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class PersonalCardFragment extends BaseFragment implements PersonalCardDetailView {
    public static PersonalCardFragment newInstance() {
        return new PersonalCardFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pager_card_1;
    }

    @Override
    protected void initViews() {
    }

    ImageView getQrView() {
        return findView(R.id.iv_qr_code);
    }

    private void genShortLink(final String longUrl) {
        // The long URL is handed to the listener too, alongside the short-link result.
        ShortLinkUtils.genShortLink(activity, longUrl, new QrCodeGenListener(this, longUrl));
    }


    final ImageView getPortraitView() {
        return findView(R.id.iv_personal_card_portrait);
    }

    @Override
    public void showCardDetail(SalesBizCardDetailModel.ResultBean detailData) {

    }

    @Override
    public void showName(String cardDetailUrl) {
        genShortLink(cardDetailUrl);
    }

    @Override
    public void showPosition(String cardDetailUrl) {

    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    @Override
    public void showPhone(String data) {
        FileOutputStream outputStream = null;
        //将名片视图保存为图片后分享
        View view = findView(R.id.ll_card_container);
        FileUtils.createDir(FilesPath.PHOTO_DIR);
        // Fixed file name: each share overwrites the previous export.
        File file = new File(FilesPath.PHOTO_DIR, "一人一码.jpg");

        // Captures the card container as drawn, offset by its own top and left.
        Bitmap bitmap = ImageUtil.getBitmapFromView(view, view.getTop(), view.getLeft());

        try {
            outputStream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            outputStream.flush();

            // Sharing runs only after the JPEG is written and flushed, and an IOException from
            // writing skips it.
            ShareUtil.Companion.getInstance().shareMain(activity, ShareUtil.Companion.getTYPE_LOCAL_IMAGE(), "一人一码", null, data, null, FilesPath.PHOTO_DIR + "/一人一码.jpg", null);
        } catch (IOException e) {
            LogUtils.e("Exception:%s", e);
        } finally {
            // The stream is closed even when writing failed; a close error is only logged.
            if (null != outputStream) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    LogUtils.e("Exception:%s", e);
                }
            }
        }
    }

    @Override
    public void showResult(Object data) {
        // String sources go through loadNoCache and any other object through loadNoFormat, both
        // into the QR view.
        if (data instanceof String) {
            ImageLoader.loadNoCache(activity, data, getQrView());
        } else {
            ImageLoader.loadNoFormat(activity, data, getQrView());
        }
    }
}
