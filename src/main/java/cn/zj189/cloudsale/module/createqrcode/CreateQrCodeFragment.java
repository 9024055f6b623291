/*
 * Renders a shareable QR-code card and saves or shares it as an image. initViews fills the code
 * image in one of two ways. With icon "MP" it loads the key as an image. Otherwise it shortens the
 * key and lets ShortLinkQrCodeListener encode the result, loads the icon and picks a tip text from
 * des. The card container is saved as a JPEG named after the URL-encoded name in the photo
 * directory. share writes that file first and then hands its path to ShareUtil. In share mode the
 * image-load targets call share once their bitmap arrives.
 */
package cn.zj189.cloudsale.module.createqrcode;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.SKApplication;
import cn.zj189.cloudsale.base.BaseFragment;
import cn.zj189.cloudsale.constant.FilesPath;
import cn.zj189.cloudsale.util.CommonsUtils;
import cn.zj189.cloudsale.util.FileUtils;
import cn.zj189.cloudsale.util.ImageLoader;
import cn.zj189.cloudsale.util.ImageUtil;
import cn.zj189.cloudsale.util.LogUtils;
import cn.zj189.cloudsale.util.ShareUtil;
import cn.zj189.cloudsale.util.ShortLinkUtils;
import cn.zj189.cloudsale.util.UIHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URLEncoder;

public class CreateQrCodeFragment extends BaseFragment implements CreateQrCodeView {

    private CreateQrCodePresenter presenter;
    private View qrView;
    /**
     * Result of the most recent saveImage call; onClick reads it right after saving to choose the
     * toast.
     */
    private boolean imageSaved;

    public CreateQrCodeFragment() {
    }

    final boolean isShare() {
        Bundle bd = getArguments();
        return bd.getBoolean("share", false);
    }

    /**
     * The path passed here must match the one saveImage writes; both build it from getName in the
     * same way.
     */
    public void share() {
        saveImage();
        ShareUtil.Companion.getInstance().shareMain(
                activity,
                ShareUtil.Companion.getTYPE_LOCAL_IMAGE(),
                getName(),
                null,
                getKey(),
                getIcon(),
                new File(FilesPath.PHOTO_DIR, URLEncoder.encode(getName())
                        + ".jpg").getAbsolutePath() ,
                null
        );
    }

    @Override
    protected void initViews() {
        ImageView keyView = findView(R.id.activity_create_qr_code_key);
        ImageView iconView = findView(R.id.activity_create_qr_code_icon);
        // In the "MP" case the key itself is loaded as the code bitmap, and the icon and both scan
        // tips are hidden.
        if ("MP".equals(getIcon())) {
            iconView.setVisibility(View.GONE);
            findView(R.id.activity_create_qr_code_mp_scan_notice).setVisibility(View.GONE);
            findView(R.id.activity_create_qr_code_tips).setVisibility(View.GONE);
            ImageLoader.getBitmap(activity, getArguments().getString("key"), new KeyQrCodeTarget(this, keyView));
        } else {
            ImageLoader.getBitmap(activity, getIcon(), new IconQrCodeTarget(this, iconView));
            // Otherwise the key is shortened first. The listener encodes the returned URL, or the
            // raw key on error, into the code image.
            ShortLinkUtils.genShortLink(activity, getKey(), new ShortLinkQrCodeListener(this, keyView));
        }
        qrView = findView(R.id.activity_create_qr_code_layout_container);
        TextView descView = findView(R.id.activity_create_qr_code_tips);

        String desTipsStr = null;
        // default shares the case 0 branch, so an unknown des shows the goods title and the
        // purchase tip.
        switch (getDes()) {
            default:
            case 0:
                findView(R.id.activity_create_qr_code_goods_info_parent).setVisibility(View.VISIBLE);
                TextView title = findView(R.id.activity_create_qr_code_goods_title);
                title.setText(getName());
                desTipsStr = "打开微信或支付宝扫一扫进行购买";
                break;
            case 1:
                desTipsStr = "此商品办理需进行实名认证，请用支付宝扫一扫下单购买";
                break;
            case 2:
                desTipsStr = "扫描二维码，即可提交商机申请";
                break;
            case 3:
                desTipsStr = "扫描二维码，进入微柜台";

                break;
            case 4:
                desTipsStr = "扫描二维码，加入星河商城";
                break;
        }

        descView.setText(desTipsStr);

        setOnClickListeners(this, new int[]{R.id.activity_create_qr_code_save});
    }

    public int getDes() {
        return getArguments().getInt("des", 0);
    }

    public String getName() {
        return getArguments().getString("name");
    }

    /**
     * Never throws: failures are only logged and show up as imageSaved being false.
     */
    public void saveImage() {
        imageSaved = false;
        if (Build.VERSION.SDK_INT >= 23) {
            ActivityCompat.requestPermissions(activity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
        }
        FileUtils.createDir(FilesPath.PHOTO_DIR);
        File imgFile = new File(FilesPath.PHOTO_DIR,
                URLEncoder.encode(getName()) + ".jpg");
        // Any earlier image of the same name is deleted so createNewFile can succeed. If it still
        // returns false, nothing is written and imageSaved stays false.
        if (imgFile.isFile() && imgFile.exists()) {
            imgFile.delete();
        }
        try {
            if (!imgFile.createNewFile()) {
                return;
            }
            // Captures qrView, the card container found in initViews, so this needs initViews to
            // have run first.
            Bitmap bitmap = ImageUtil.getBitmapFromView(qrView, qrView.getTop(), qrView.getLeft());

            FileOutputStream fos = null;

            try {
                fos = new FileOutputStream(imgFile);
                // 压缩位图
                boolean written = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
                // Taken from the compress result, so a failed JPEG encode counts as not saved even
                // though the file exists.
                imageSaved = written;
                CommonsUtils.saveToAlbum(activity, imgFile);
            } catch (Exception e) {
                LogUtils.e("Exception:%s", e);
            } finally {
                if (fos != null) {
                    fos.close();
                }
            }

        } catch (IOException e) {
            LogUtils.e("Exception:%s", e);
        }
    }

    /**
     * Falls back to the logged-in user's company logo path when the icon argument is missing or
     * null.
     */
    public String getIcon() {
        return getArguments().getString("icon", SKApplication.getUserModel().getUser().getCompanyLogoPath());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_create_qr_code_save:
                saveImage();
                UIHelper.showToast(imageSaved ? "保存成功" : "保存失败");
                break;
            default:
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (presenter != null) {
            presenter.release();
        }
    }

    public String getKey() {
        return getArguments().getString("key");
    }

    /**
     * Packs every setting into arguments, which the getters read back, so the settings are kept
     * when the fragment is re-created.
     */
    public static CreateQrCodeFragment newInstance(boolean isShare, String name, String key, String icon, boolean isProduct, int des) {
        CreateQrCodeFragment fragment = new CreateQrCodeFragment();
        Bundle args = new Bundle();
        args.putString("key", key);
        args.putString("name", name);
        args.putString("icon", icon);
        args.putBoolean("product", isProduct);
        args.putBoolean("share", isShare);
        args.putInt("des", des);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setPresenter(CreateQrCodePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_create_qr_code;
    }
}
