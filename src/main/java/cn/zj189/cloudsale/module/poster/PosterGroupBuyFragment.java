/*
 * Group-buy poster page. newInstance packs the pictures (a JSON array string), name, QR target,
 * joiner icon, username, joiner count, group size and price into arguments, and every getter reads
 * them back. initViews fills the layout from those arguments: the first picture, the title, an
 * optional joiner row, the price labels and a QR bitmap. showSaveDialog saves through
 * SaveGroupBuyPosterListener after confirmation, while shareGroupBuyPoster writes a file named
 * after the poster and passes its path to the share helper.
 */
package cn.zj189.cloudsale.module.poster;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.R;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zj189.cloudsale.base.BaseFragment;
import cn.zj189.cloudsale.constant.FilesPath;
import cn.zj189.cloudsale.module.qrcode.QrCodeEncoder;
import cn.zj189.cloudsale.util.FileUtils;
import cn.zj189.cloudsale.util.ImageLoader;
import cn.zj189.cloudsale.util.ImageUtil;
import cn.zj189.cloudsale.util.LogUtils;
import cn.zj189.cloudsale.util.ShareUtil;
import cn.zj189.cloudsale.util.UIHelper;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.google.zxing.WriterException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URLEncoder;
import java.util.List;

/**
 * 海报
 */

public class PosterGroupBuyFragment extends BaseFragment {
    /**
     * Each argument getter reads the bundle filled by newInstance; a key that was never put yields
     * null.
     */
    private String getIconUrl() {
        return getArguments().getString("iconUrl");
    }

    private String getUsername() {
        return getArguments().getString("username");
    }

    private String getUserCount() {
        return getArguments().getString("user_count");
    }

    private String getGroupBuyCount() {
        return getArguments().getString("group_buy_count");
    }

    private String getPrice() {
        return getArguments().getString("price");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_poster_group_buy;
    }

    @Override
    protected void initViews() {
        // Pictures are re-parsed on each call, and only the first one is shown; a null or empty
        // list leaves the poster image untouched.
        if (getPictures() != null && getPictures().size() > 0) {
            loadPosterImage(getPictures().get(0));
        }
        getTitleView().setText(getName());
        // The joiner row is shown only when icon, username and joiner count are all non-empty;
        // otherwise it is GONE and takes no space. E.g. count "5" gives "等5人在拼团".
        if (!TextUtils.isEmpty(getIconUrl()) && !TextUtils.isEmpty(getUsername())
                && !TextUtils.isEmpty(getUserCount())) {
            findView(R.id.poster_join_layout).setVisibility(View.VISIBLE);
            ImageLoader.loadCircle(activity, getIconUrl(), getIconView());
            getUsernameView().setText(getUsername());
            getJoinCountView().setText(String.format("等%s人在拼团", getUserCount()));
        } else {
            findView(R.id.poster_join_layout).setVisibility(View.GONE);
        }
        getGroupBuyPriceView().setText(String.format("%s人拼团价：", getGroupBuyCount()));
        getPriceView().setText(UIHelper.formatPrice(getPrice()));
        try {
            // The QR code encodes the qrCodeUrl argument at card_qr_code_size pixels; an encoding
            // failure is only logged, and no bitmap is set.
            Bitmap qrCode = QrCodeEncoder.encode(getQrCodeUrl(),
                    getDimensionPixelSize(R.dimen.card_qr_code_size), false);
            getQrCodeView().setImageBitmap(qrCode);
        } catch (WriterException e) {
            LogUtils.e("Exception:%s", e);
        }
    }

    /**
     * Callers pass pictures as a JSON array string, which getPictures parses with fastjson.
     */
    public static PosterGroupBuyFragment newInstance(String pictures, String name, String qrCodeUrl, String iconUrl, String username, String userCount, String groupBuyCount, String price) {
        PosterGroupBuyFragment posterFragment = new PosterGroupBuyFragment();
        Bundle bundle = new Bundle();
        bundle.putString("pictures", pictures);
        bundle.putString("name", name);
        bundle.putString("qrCodeUrl", qrCodeUrl);
        bundle.putString("iconUrl", iconUrl);
        bundle.putString("username", username);
        bundle.putString("user_count", userCount);
        bundle.putString("group_buy_count", groupBuyCount);
        bundle.putString("price", price);
        posterFragment.setArguments(bundle);
        return posterFragment;
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Package-visible so SaveGroupBuyPosterListener can build its file name from it.
     */
    final String getName() {
        return getArguments().getString("name");
    }

    private String getQrCodeUrl() {
        return getArguments().getString("qrCodeUrl");
    }

    private List<String> getPictures() {
        return JSON.parseArray(getArguments().getString("pictures"), String.class);
    }

    private TextView getTitleView() {
        return findView(R.id.title);
    }

    private TextView getGroupBuyPriceView() {
        return findView(R.id.group_buy_price);
    }

    private TextView getPriceView() {
        return findView(R.id.poster_price);
    }

    private TextView getUsernameView() {
        return findView(R.id.poster_join_username);
    }

    private TextView getJoinCountView() {
        return findView(R.id.poster_join_count);
    }

    private ImageView getIconView() {
        return findView(R.id.poster_join_icon);
    }

    private ImageView getQrCodeView() {
        return findView(R.id.poster_qr_code);
    }

    private ImageView getPosterView() {
        return findView(R.id.poster_image);
    }

    public void loadPosterImage(String imageUrl) {
        ImageLoader.loadNoCache(activity, imageUrl, getPosterView());
        getPosterView().setVisibility(View.VISIBLE);
    }

    /**
     * Performs the same steps as loadPosterImage.
     */
    public void showPosterImage(String imageUrl) {
        ImageLoader.loadNoCache(activity, imageUrl, getPosterView());
        getPosterView().setVisibility(View.VISIBLE);
    }

    public void showSaveDialog() {
        new MaterialDialog.Builder(activity)
                .content("是否保存海报进相册？")
                .positiveText(R.string.confirm)
                .negativeText(R.string.cancel)
                .onPositive(new SaveGroupBuyPosterListener(this)).show();
    }

    /**
     * The poster is written to PHOTO_DIR under the URL-encoded name alone, so sharing the same
     * name again overwrites the earlier file.
     */
    public void shareGroupBuyPoster() {
        View layout = findView(R.id.poster_layout);
        FileUtils.createDir(FilesPath.PHOTO_DIR);
        // URL-encoding keeps characters such as '/' out of the file name; e.g. "a b" becomes
        // "a+b.jpg".
        File file = new File(FilesPath.PHOTO_DIR, URLEncoder.encode(getName()) + ".jpg");
        Bitmap bitmap = ImageUtil.getBitmapFromView(layout, layout.getTop(), layout.getLeft());
        FileOutputStream outputStream = null;

        try {
            outputStream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            outputStream.flush();
            // The share call runs only after the JPEG write succeeds; it receives the first
            // picture, or null when there are none, and an IOException skips sharing and is
            // logged.
            ShareUtil.Companion.getInstance().shareMain(activity, ShareUtil.Companion.getTYPE_LOCAL_IMAGE(), getName(), null, getQrCodeUrl(),
                    getPictures() != null && getPictures().size() > 0 ? getPictures().get(0) : null,
                    FilesPath.PHOTO_DIR + "/" + URLEncoder.encode(getName()) + ".jpg", null);
        } catch (IOException e) {
            LogUtils.e("Exception:%s", e);
        } finally {
            // The stream is closed in finally whether or not the write failed; close errors are
            // only logged.
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    LogUtils.e("Exception:%s", e);
                }
            }
        }
    }
}
