/*
 * A share-card page whose heading wraps the sales name in a fixed phrase and whose card image is
 * sized to a 706:806 ratio. The activity drives it through PersonalCardDetailView. showCardDetail
 * fills the name and card image, falling back to the logged-in user's data when fields are empty.
 * showResult loads a chosen image into the portrait, and showPosition loads a cropped file into
 * the card image. showName turns a URL into a short link through PersonalCardQr6Listener, and
 * showPhone snapshots the card layout to a JPEG and opens sharing. Crop results return through
 * onActivityResult into PhotoUtils with a fixed output path.
 */
package cn.zj189.cloudsale.module.personalcard;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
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

public class PersonalCardFragment6 extends BaseFragment implements PersonalCardDetailView {

    public static PersonalCardFragment6 newInstance() {
        return new PersonalCardFragment6();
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
     * Creates PHOTO_DIR on every call so the fixed file path can be written; each new crop
     * overwrites the same file.
     */
    private String getPhotoPath() {
        FileUtils.createDir(FilesPath.PHOTO_DIR);
        return FilesPath.PHOTO_DIR + "personal_card_image6.jpg";
    }

    /**
     * PersonalCardQr6Listener receives both this fragment and the original url.
     */
    private void genShortLink(String url) {
        ShortLinkUtils.genShortLink(activity, url, new PersonalCardQr6Listener(this, url));
    }

    final ImageView getCardImageView() {
        return findView(R.id.iv_business_card);
    }

    final ImageView getQrCodeView() {
        return findView(R.id.iv_qrcode);
    }

    @Override
    public void showName(String imageUrl) {
        // This hook does not set any text. It builds a short link from its argument, and the
        // visible name comes from showCardDetail.
        genShortLink(imageUrl);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // PhotoUtils receives the fixed output path and the 706 by 806 size, and
        // PersonalCardCrop6Callback handles the result.
        PhotoUtils.onActivityResult(requestCode, resultCode, data, activity, getPhotoPath(), 706, 806, new PersonalCardCrop6Callback(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_share_card_6;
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
        View cardExport = findView(R.id.ll_personal_card);
        FileUtils.createDir(FilesPath.PHOTO_DIR);
        File cardFile = new File(FilesPath.PHOTO_DIR, "一人一码.jpg");

        // The bitmap is taken from ll_personal_card at its own top and left offsets.
        Bitmap bitmap = ImageUtil.getBitmapFromView(cardExport, cardExport.getTop(), cardExport.getLeft());
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(cardFile);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            // Sharing starts only after the JPEG is flushed. It uses PHOTO_DIR + "/" + the same
            // name, which points to the file just written.
            ShareUtil.Companion.getInstance().shareMain(activity, ShareUtil.Companion.getTYPE_LOCAL_IMAGE(), "一人一码", null, shareContent, null, FilesPath.PHOTO_DIR + "/" + "一人一码.jpg", null);
        } catch (IOException e) {
            // If writing fails, the error is only logged and nothing is shared.
            LogUtils.e("Exception:%s", e);
        } finally {
            // fos is still null if opening the file failed, so close is skipped.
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
        // A null or empty url leaves the current card image in place.
        if(!TextUtils.isEmpty(url)) {
            ImageLoader.loadNoFormat(activity, url, getCardImageView());
        }
    }

    @Override
    public void showCardDetail(SalesBizCardDetailModel.ResultBean resultBean) {
        // An empty salesName falls back to the current user's name.
        getSalesNameView().setText("我是" + ((TextUtils.isEmpty(resultBean.getSalesName()) ? SKApplication.getInstance().getUserInfo().getName() : resultBean.getSalesName())) + "，智慧家庭代言人");
        ViewGroup.LayoutParams cardParams = getCardImageView().getLayoutParams();
        // The height is derived from the current width at 806/706, with integer division. For
        // example, width 706 gives 806, and width 353 gives 403.
        cardParams.height = (cardParams.width) * 806 / 706;
        // Needed so the changed height is applied.
        getCardImageView().requestLayout();
        // Both branches load into the card image view; an empty portrait falls back to the user's
        // portrait.
        if (TextUtils.isEmpty(resultBean.getPortrait())) {
            ImageLoader.loadNoFormat(activity, SKApplication.getInstance().getUserInfo().getPortrait(), getCardImageView());
        } else {
            ImageLoader.loadNoFormat(activity, resultBean.getPortrait(), getCardImageView());
        }
    }

    @Override
    public void showResult(Object input) {
        // String inputs, such as the fixed crop file path reused across crops, go through
        // loadNoCache; any other input goes through loadNoFormat.
        if ((input instanceof String)) {
            ImageLoader.loadNoCache(activity, input, getPortraitView());
        } else {
            ImageLoader.loadNoFormat(activity, input, getPortraitView());
        }
    }
}
