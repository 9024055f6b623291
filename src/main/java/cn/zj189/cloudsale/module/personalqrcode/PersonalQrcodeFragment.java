/*
 * Renders a profile card from the id, name and portrait arguments, with a QR code built from the
 * id. On the toolbar menu click it saves a snapshot of that card as a JPEG and adds it to the
 * album. The activity's toolbar calls onMenuClick. The presenter arrives through setPresenter and
 * is detached on pause.
 */
package cn.zj189.cloudsale.module.personalqrcode;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseFragment;
import cn.zj189.cloudsale.constant.FilesPath;
import cn.zj189.cloudsale.module.qrcode.QrCodeEncoder;
import cn.zj189.cloudsale.util.CommonsUtils;
import cn.zj189.cloudsale.util.FileUtils;
import cn.zj189.cloudsale.util.ImageLoader;
import cn.zj189.cloudsale.util.ImageUtil;
import cn.zj189.cloudsale.util.LogUtils;
import cn.zj189.cloudsale.util.UIHelper;
import cn.zj189.cloudsale.view.CommonToolBar;

import com.google.zxing.WriterException;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Random;

/**
 * 个人二维码管理
 */
public class PersonalQrcodeFragment extends BaseFragment implements PersonalQrcodeView,
        CommonToolBar.MenuClickListener{

    private PersonalQrcodePresenter presenter;

    private String qrCodeId;//二维码ID

    private String qrCodeName;//二维码主人

    public PersonalQrcodeFragment() {
    }

    public static PersonalQrcodeFragment newInstance() {
        return new PersonalQrcodeFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_personal_qrcode_management;
    }

    @Override
    protected void initViews() {
        qrCodeId = getStringArgument("KEY_QRCODE_ID");
        qrCodeName = getStringArgument("KEY_QRCODE_NAME");
        String portrait = getStringArgument("KEY_QRCODE_PORTRAIT");
        ImageView qrCode = findView(R.id.ivQrcode);
        try {
            // The encoded text is the prefix plus the id, so an id of 42 yields SK-PROFILE:42; the
            // bitmap side is the 160dp dimension in pixels.
            qrCode.setImageBitmap(QrCodeEncoder.encode("SK-PROFILE:"
                    + qrCodeId, getDimensionPixelSize(R.dimen.dp_160), true));
        } catch (WriterException e) {
            // On an encoding failure the error is only logged, and the image view gets no QR
            // bitmap.
            LogUtils.e("Exception:%s", e);
        }
        // nextInt() can be negative, so the remainder is -1, 0 or 1; only an even value (0) picks
        // ic_take_photo, and any odd one picks ic_album.
        qrCode.setBackgroundResource(new Random().nextInt() % 2 == 0 ? R.drawable.ic_take_photo : R.drawable.ic_album);
        ImageLoader.load(activity, portrait, (ImageView) findView(R.id.ivPicture));
        UIHelper.setText(rootView, R.id.tvProfileName, qrCodeName);
    }

    @Override
    public void setPresenter(PersonalQrcodePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onMenuClick(View v) {
        //从视图中截取图片
        View vPictureContent = findView(R.id.rlProfileMain);
        // The snapshot covers the whole card view; a null bitmap leads straight to the failure
        // toast.
        Bitmap bitmap = ImageUtil.getBitmapFromView(vPictureContent, vPictureContent.getTop(), vPictureContent.getLeft());
        if (bitmap != null) {
            try {
                FileUtils.createDir(FilesPath.USER_DIR);
                // The name's hash makes the same owner map to the same file; a null name throws
                // here, and the catch shows the failure toast.
                File file = new File(FilesPath.USER_DIR,"用户二维码-" + qrCodeName.hashCode() + ".jpeg");
                // An existing file is deleted and recreated; when none exists, the stream below
                // creates it.
                if (file.exists() && file.delete() && file.createNewFile()) {
                    LogUtils.d("文件创建成功");
                }
                FileOutputStream fos = new FileOutputStream(file);
                try {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    fos.flush();
                } finally {
                    fos.close();
                }
                CommonsUtils.saveToAlbum(activity, file);
                bitmap.recycle();
                UIHelper.showToast("已保存至相册");
            } catch (Exception e) {
                UIHelper.showToast("抱歉，保存失败");
            }
        } else {
            UIHelper.showToast("抱歉，保存失败");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (presenter != null) presenter.detach();
    }

}
