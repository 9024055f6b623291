/*
 * Shows one poster page whose layout id, picture list, name, QR code URL and icon URL come from
 * arguments written by newInstance and read back on each getter call. initViews fills in the name,
 * the QR area and the cover image. Tapping the poster content opens a save dialog, and
 * saveAndShare captures that content as a JPEG and opens sharing for it. The activity swaps the
 * displayed image through setCoverPicture, setSelectedPicture and showImageRes.
 */
package cn.zj189.cloudsale.module.poster;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseFragment;
import cn.zj189.cloudsale.constant.FilesPath;
import cn.zj189.cloudsale.util.FileUtils;
import cn.zj189.cloudsale.util.ImageLoader;
import cn.zj189.cloudsale.util.ImageUtil;
import cn.zj189.cloudsale.util.LogUtils;
import cn.zj189.cloudsale.util.ShareUtil;
import cn.zj189.cloudsale.util.ShortLinkUtils;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.List;

/**
 * 海报Fragment
 */
public class PosterFragment extends BaseFragment implements PosterDataCallback {

    public static PosterFragment newInstance(int layoutId, String pictures, String name, String qrCodeUrl, String iconUrl) {
        PosterFragment fragment = new PosterFragment();
        Bundle args = new Bundle();
        args.putInt("layoutId", layoutId);
        args.putString("pictures", pictures);
        args.putString("name", name);
        args.putString("qrCodeUrl", qrCodeUrl);
        args.putString("iconUrl", iconUrl);
        fragment.setArguments(args);
        return fragment;
    }

    public TextView getNameView() {
        return findView(R.id.name);
    }

    public ImageView getPosterView() {
        return findView(R.id.poster);
    }

    public ImageView getPosterImageView() {
        return findView(R.id.posterImage);
    }

    public ImageView getQrImageView() {
        return findView(R.id.qrImage);
    }

    public TextView getTipView() {
        return findView(R.id.tip);
    }

    @Override
    protected int getLayoutId() {
        // The layout comes from the argument, so one class serves both the vertical and the
        // product posters.
        return getLayoutIdArg();
    }

    @Override
    protected void initViews() {
        getNameView().setText(getName());
        // The name is visible only on the vertical layout.
        getNameView().setVisibility(getLayoutId() ==
                R.layout.fragment_layout_poster_vertical ? View.VISIBLE : View.GONE);
        // When the icon URL is exactly MP, the QR code URL is loaded as an image into the poster
        // view, sized 120dp wide with wrapped height, and the QR image and tip are hidden.
        if ("MP".equals(getIconUrl())) {
            getPosterView().getLayoutParams().width =
                    getResources().getDimensionPixelSize(R.dimen.dp_120);
            getPosterView().getLayoutParams().height =
                    ViewGroup.LayoutParams.WRAP_CONTENT;
            ImageLoader.loadNoCache(activity, getQrCodeUrl(), getPosterView());// 加载二维码
            getQrImageView().setVisibility(View.GONE);
            // The tip view may be absent from the layout, hence the null check.
            if (getTipView() != null)
                getTipView().setVisibility(View.GONE);
        } else {
            String url = getQrCodeUrl();
            if (!TextUtils.isEmpty(url)) {
                // URLs containing the wxacode path are loaded as images; any other non-empty URL
                // goes to the short-link generator with QrCodeGenListener, and an empty URL loads
                // nothing.
                if (url.contains("weixin/app/wxacode")) {
                    ImageLoader.loadNoFormat(activity, url, getPosterView());// 加载小程序码
                } else {
                    generateShortLink(url); // 生成短链接
                }
            }
            ImageLoader.load(activity, getIconUrl(), getQrImageView());
        }
        // The first picture becomes the cover; with none, only the product layout shows the error
        // placeholder, and the vertical layout keeps its default.
        if (getPictures() != null && getPictures().size() > 0) {
            setCoverPicture(getPictures().get(0));
        } else if (getLayoutId() ==
                R.layout.fragment_layout_poster_product) {
            showImageRes(R.drawable.placeholder_error);
        }
        setOnClickListeners(this, R.id.ll_product_contents);
    }

    private void generateShortLink(String url) {
        ShortLinkUtils.genShortLink(activity, url, new QrCodeGenListener(this, url));
    }

    public int getLayoutIdArg() {
        // Returns 0 when the argument is missing, as Bundle.getInt does.
        return getArguments().getInt("layoutId");
    }

    public List<String> getPictures() {
        // Re-parses the JSON string on every call, so a caller that checks and then reads pays for
        // two parses.
        return JSON.parseArray(getArguments().getString("pictures"), String.class);
    }

    public String getName() {
        String name = getArguments().getString("name");
        // A null or empty name falls back to 海报, which also names the saved file.
        if(TextUtils.isEmpty(name)){
            name="海报";
        }
        return name;
    }

    public String getQrCodeUrl() {
        return getArguments().getString("qrCodeUrl");
    }

    public String getIconUrl() {
        return getArguments().getString("iconUrl");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_product_contents:
                showSaveDialog();
                break;
            default:
                break;
        }
    }

    public void setCoverPicture(String path) {
        ImageLoader.loadNoCache(activity, path, getPosterImageView());
        getPosterImageView().setVisibility(View.VISIBLE);
    }

    public void setSelectedPicture(String path) {
        ImageLoader.loadNoCache(activity, path, getPosterImageView());
        getPosterImageView().setVisibility(View.VISIBLE);
    }

    public void showImageRes(int resId) {
        ImageLoader.loadNoCache(activity, resId, getPosterImageView());
        getPosterImageView().setVisibility(View.VISIBLE);
    }

    public void showSaveDialog() {
        new MaterialDialog.Builder(activity)
                .content("是否保存海报进相册？")
                .positiveText(R.string.agree)
                .negativeText(R.string.disagree)
                .onPositive(new SavePosterListener(this)).show();
    }

    public void saveAndShare() {
        View vPictureContent = findView(R.id.ll_product_contents);
        FileUtils.createDir(FilesPath.PHOTO_DIR);
        // URL-encoding keeps the name a single file name; for example, A/B becomes A%2FB.jpg.
        File file = new File(FilesPath.PHOTO_DIR, URLEncoder.encode(getName()) + ".jpg");
        // An older file with the same name is removed first; a failed delete is not treated as an
        // error.
        if (file.isFile() && file.exists()) {
            if (file.delete()) {
                LogUtils.d("文件删除成功");
            }
        }
        // A null capture makes compress throw; the catch logs it, and no share happens.
        Bitmap bitmap = ImageUtil.getBitmapFromView(vPictureContent, vPictureContent.getTop(), vPictureContent.getLeft());
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            // Sharing starts only after the file is flushed, and it passes the first picture when
            // there is one, otherwise null.
            fileOutputStream.flush();
            //通用分享
            ShareUtil.Companion.getInstance().shareMain(
                    activity,
                    ShareUtil.Companion.getTYPE_LOCAL_IMAGE(),
                    getName(),
                    null,
                    getQrCodeUrl(),
                    getPictures() != null && getPictures().size() > 0 ? getPictures().get(0):null,
                    file.getAbsolutePath(),
                    null);
        } catch (Exception e) {
            LogUtils.e("Exception:%s", e);
        } finally {
            // The stream is closed whether or not writing and sharing succeeded, and a failure to
            // close is only logged.
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    LogUtils.e(Arrays.toString(e.getStackTrace()));
                }
            }
        }
    }
}
