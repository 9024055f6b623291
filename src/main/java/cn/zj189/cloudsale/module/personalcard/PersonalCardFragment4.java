/*
 * Shows one personal card layout, lets the user crop a square image for it, and exports the card
 * as a picture to share. The host calls the PersonalCardDetailView methods: showCardDetail fills
 * the name and card image, using the logged-in user's data when the card's values are empty;
 * showPosition and showResult load more images; showName starts a short-link request; showPhone
 * renders the card to a JPEG and shares it. Crop results come back through onActivityResult into
 * this template's own file and a callback bound to this fragment. Views are looked up by id on
 * every call.
 */
package cn.zj189.cloudsale.module.personalcard;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.SKApplication;
import cn.zj189.cloudsale.base.BaseFragment;
import cn.zj189.cloudsale.constant.FilesPath;
import cn.zj189.cloudsale.model.SalesBizCardDetailModel;
import cn.zj189.cloudsale.util.FileUtils;
import cn.zj189.cloudsale.util.ImageLoader;
import cn.zj189.cloudsale.util.ImageUtil;
import cn.zj189.cloudsale.util.LogUtils;
import cn.zj189.cloudsale.util.PhotoUtils;
import cn.zj189.cloudsale.util.ShareUtil;
import cn.zj189.cloudsale.util.ShortLinkUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Card template 4. As a PersonalCardDetailView, the activity drives it the same way as the other
 * templates.
 */
public class PersonalCardFragment4 extends BaseFragment implements PersonalCardDetailView {

    /**
     * Takes no arguments and sets no bundle; content arrives later through the view methods.
     */
    public static PersonalCardFragment4 newInstance() {
        return new PersonalCardFragment4();
    }

    @Override
    protected void initData() {

    }

    private TextView getSalesNameView() {
        return findView(R.id.tv_sales_name);
    }

    private ImageView getPortraitView() {
        return findView(R.id.civ_portrait);
    }

    /**
     * One crop file per template, so a crop here does not overwrite another template's image.
     */
    private String getPhotoPath() {
        // The photo directory is created on each call, so the returned path can be written even if
        // the directory was removed.
        FileUtils.createDir(FilesPath.PHOTO_DIR);
        return FilesPath.PHOTO_DIR + "personal_card_image4.jpg";
    }

    private void genShortLink(String url) {
        // The listener gets this fragment and the original URL, and the request runs against the
        // fragment's activity.
        ShortLinkUtils.genShortLink(activity, url, new PersonalCardQr4Listener(this, url));
    }

    final ImageView getCardImageView() {
        return findView(R.id.iv_business_card);
    }

    /**
     * Package-private and final, unlike the private getters, so other classes in this package can
     * reach the QR code view.
     */
    final ImageView getQrCodeView() {
        return findView(R.id.iv_qrcode);
    }

    @Override
    public void showName(String imageUrl) {
        genShortLink(imageUrl);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Super runs first so the base class also sees the result.
        super.onActivityResult(requestCode, resultCode, data);
        // The card image of this template is square.
        PhotoUtils.onActivityResult(requestCode, resultCode, data, activity, getPhotoPath(), 1, 1, new PersonalCardCrop4Callback(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_share_card_4;
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    /**
     * Renders the card view into a JPEG file and shares it as a local image.
     */
    @Override
    public void showPhone(String shareContent) {
        // The file name is fixed and shared with the other templates, so each export overwrites
        // the last.
        View cardExport = findView(R.id.ll_personal_card);
        FileUtils.createDir(FilesPath.PHOTO_DIR);
        File cardFile = new File(FilesPath.PHOTO_DIR, "一人一码.jpg");

        // The bitmap comes from the card container ll_personal_card, at the container's own top
        // and left offsets.
        Bitmap bitmap = ImageUtil.getBitmapFromView(cardExport, cardExport.getTop(), cardExport.getLeft());
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(cardFile);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            // Flushed before sharing so the share reads a complete file; an IOException from
            // opening or writing skips the share and is only logged.
            fos.flush();
            ShareUtil.Companion.getInstance().shareMain(activity, ShareUtil.Companion.getTYPE_LOCAL_IMAGE(), "一人一码", null, shareContent, null, FilesPath.PHOTO_DIR + "/" + "一人一码.jpg", null);
        } catch (IOException e) {
            LogUtils.e("Exception:%s", e);
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    LogUtils.e("Exception:%s", e);
                }
            }
        }
    }

    @Override
    public void showPosition(String url) {
        // A null or empty URL keeps the current card image.
        if (!TextUtils.isEmpty(url)) {
            ImageLoader.loadNoFormat(activity, url, getCardImageView());
        }
    }

    @Override
    public void showCardDetail(SalesBizCardDetailModel.ResultBean resultBean) {
        // Each value falls back to the logged-in user's data when the card's is empty: salesName
        // "" shows the user's name. The portrait, from either source, is loaded into the card
        // image view, not civ_portrait.
        getSalesNameView().setText(TextUtils.isEmpty(resultBean.getSalesName()) ? SKApplication.getInstance().getUserInfo().getName() : resultBean.getSalesName());
        if (TextUtils.isEmpty(resultBean.getPortrait())) {
            ImageLoader.loadNoFormat(activity, SKApplication.getInstance().getUserInfo().getPortrait(), getCardImageView());
        } else {
            ImageLoader.loadNoFormat(activity, resultBean.getPortrait(), getCardImageView());
        }
    }

    @Override
    public void showResult(Object input) {
        // A String is loaded through loadNoCache; any other input type goes through loadNoFormat.
        if ((input instanceof String)) {
            ImageLoader.loadNoCache(activity, input, getPortraitView());
        } else {
            ImageLoader.loadNoFormat(activity, input, getPortraitView());
        }
    }
}
