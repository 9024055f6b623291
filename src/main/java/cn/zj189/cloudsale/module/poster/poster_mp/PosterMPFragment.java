/*
 * First poster page: shows the first chosen background image and the QR code, then either the icon
 * as background or, for the OnlineStore module, labelled manager, phone, store name and address
 * lines whose visibility follows flags stored under ONLINE_STORE_PARAMS. All inputs come from the
 * arguments bundle written by newInstance; images is a JSON string array parsed again on each
 * getImages call. The activity later swaps the background through showPosterImage or
 * showPosterImageNoCache, and rl_share_poster can be rendered to a JPEG for sharing or, through a
 * dialog, for saving.
 */
package cn.zj189.cloudsale.module.poster.poster_mp;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.SKApplication;
import cn.zj189.cloudsale.base.BaseFragment;
import cn.zj189.cloudsale.constant.FilesPath;
import cn.zj189.cloudsale.util.FileUtils;
import cn.zj189.cloudsale.util.ImageLoader;
import cn.zj189.cloudsale.util.ImageUtil;
import cn.zj189.cloudsale.util.LogUtils;
import cn.zj189.cloudsale.util.SPUtils;
import cn.zj189.cloudsale.util.ShareUtil;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URLEncoder;
import java.util.List;

public class PosterMPFragment extends BaseFragment implements PosterMPPresenter {

    private PosterMPView presenter;

    public static PosterMPFragment newInstance(String module, String iconUrl, String qrCode, String name, String phone, String images) {
        PosterMPFragment fragment = new PosterMPFragment();
        Bundle bundle = new Bundle();
        bundle.putString("module", module);
        bundle.putString("icon", iconUrl);
        bundle.putString("qrCode", qrCode);
        bundle.putString("name", name);
        bundle.putString("phone", phone);
        bundle.putString("images", images);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        // The layout follows the module argument, and the text-view getters are used only on the
        // OnlineStore branch of initData, so those views need only exist in fragment_poster_mp_en.
        if (TextUtils.equals("OnlineStore", getArguments().getString("module"))) {
            return R.layout.fragment_poster_mp_en;
        } else {
            return R.layout.fragment_poster_mp;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    @Override
    protected void initData() {
        List<String> images = getImages();
        // A null or empty image list leaves iv_poster as the layout defines it; otherwise the
        // first image, which is also the strip's first item, is shown.
        if (images != null && getImages().size() > 0) {
            showPosterImage(getImages().get(0));
        }
        ImageLoader.loadNoFormat(context, getQrCode(), getPosterImageView2());
        if (TextUtils.equals("OnlineStore", getArguments().getString("module"))) {
            // Labels read business manager (业务经理), phone (电话), store name (营业厅名) and address (地址);
            // the last two come from the application's user info, not from the arguments.
            getManagerView().setText(String.format("业务经理：%s", getName()));
            getNameView().setText(String.format("电话：%s", getPhone()));
            getCompanyView().setText(String.format("营业厅名：%s", SKApplication.getInstance().getUserInfo().getCompanyName()));
            getPhoneView().setText(String.format("地址：%s", SKApplication.getInstance().getUserInfo().getAddress()));
            boolean name = false, phone = false, company = false, address = false;
            List<Boolean> booleans = JSON.parseArray((String) SPUtils.get("ONLINE_STORE_PARAMS", ""), Boolean.class);
            // Flags are ordered name, phone, company, address: flag 0 toggles the manager line,
            // flag 1 the tv_name view holding the phone text, flag 2 the store name, and flag 3
            // the tv_phone2 view holding the address; with fewer than four flags all four lines
            // are hidden.
            if (booleans != null && booleans.size() >= 4) {
                name = booleans.get(0);
                phone = booleans.get(1);
                company = booleans.get(2);
                address = booleans.get(3);
            }
            setManagerVisible(name);
            setNameVisible(phone);
            setCompanyVisible(company);
            setPhoneVisible(address);
        } else {
            // Outside OnlineStore the icon argument becomes the background image.
            ImageLoader.loadNoFormat(context, getIconUrl(), getBackgroundView());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null)
            presenter.detachView();
    }

    public String getName() {
        return getArguments().getString("name");
    }

    public String getQrCode() {
        return getArguments().getString("qrCode");
    }

    public void saveToLocal() {
        View shareView = findView(R.id.rl_share_poster);
        FileUtils.createDir(FilesPath.PHOTO_DIR);
        // URL-encoding keeps slashes and spaces out of the file name, and a file named by name
        // alone is overwritten by a later save for the same name.
        File photoFile = new File(FilesPath.PHOTO_DIR, URLEncoder.encode(getName()) + ".jpg");
        Bitmap bitmap = ImageUtil.getBitmapFromView(shareView, shareView.getTop(), shareView.getLeft());
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(photoFile);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            fileOutputStream.flush();
            // Sharing runs only if writing and flushing the JPEG did not throw; on IOException the
            // error is logged and nothing is shared.
            ShareUtil.Companion.getInstance().shareMain(context, ShareUtil.Companion.getTYPE_LOCAL_IMAGE(), null, null, null, null, photoFile.getAbsolutePath(), null);
        } catch (IOException e) {
            LogUtils.e("Exception:%s", e);
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    LogUtils.e("Exception:%s", e);
                }
            }
        }
    }

    public ImageView getPosterImageView() {
        return findView(R.id.iv_poster);
    }

    public ImageView getPosterImageView2() {
        return findView(R.id.iv);
    }

    public ImageView getBackgroundView() {
        return findView(R.id.iv_background);
    }

    public void showPosterImage(String url) {
        // Visibility is set on every call so a poster view hidden by the layout appears as soon as
        // an image is requested.
        ImageLoader.loadNoCache(context, url, getPosterImageView());
        getPosterImageView().setVisibility(View.VISIBLE);
    }

    /**
     * Same steps as showPosterImage; the activity's two helpers each route to one of them.
     */
    public void showPosterImageNoCache(String url) {
        ImageLoader.loadNoCache(context, url, getPosterImageView());
        getPosterImageView().setVisibility(View.VISIBLE);
    }

    public TextView getManagerView() {
        return findView(R.id.tv_business_manager);
    }

    public TextView getNameView() {
        return findView(R.id.tv_name);
    }

    public TextView getPhoneView() {
        return findView(R.id.tv_phone2);
    }

    public TextView getCompanyView() {
        return findView(R.id.tv_company_name);
    }

    public void setManagerVisible(boolean state) {
        getManagerView().setVisibility(state ? View.VISIBLE : View.GONE);
    }

    public void setNameVisible(boolean state) {
        getNameView().setVisibility(state ? View.VISIBLE : View.GONE);
    }

    public void setPhoneVisible(boolean state) {
        getPhoneView().setVisibility(state ? View.VISIBLE : View.GONE);
    }

    public void setCompanyVisible(boolean state) {
        getCompanyView().setVisibility(state ? View.VISIBLE : View.GONE);
    }

    /**
     * The prompt asks whether to save the QR code into the album; on confirm,
     * PosterSaveClickListener receives this fragment.
     */
    public void showSaveDialog() {
        new MaterialDialog.Builder(context)
                .content("是否保存二维码进相册？")
                .positiveText(R.string.mdtp_ok)
                .negativeText(R.string.cancel)
                .onPositive(new PosterSaveClickListener(this))
                .show();
    }

    public List<String> getImages() {
        // Parsed anew on every call; initData checks the result for null before indexing into it.
        return JSON.parseArray(getArguments().getString("images"), String.class);
    }

    public String getIconUrl() {
        return getArguments().getString("icon");
    }

    public String getPhone() {
        return getArguments().getString("phone");
    }
}
