/*
 * Shows the mini-program QR code bitmap that its presenter delivers, and stores a sharing
 * preference when a toggle changes. The presenter arrives through setPresenter and is started once
 * the views exist; it is detached whenever the fragment pauses.
 */
package cn.zj189.cloudsale.module.miniprogram;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;

import cn.zj189.cloudsale.base.BaseFragment;
import cn.zj189.cloudsale.util.SPUtils;

import com.hhh.cloudtask.R;

public class MiniProgramFragment extends BaseFragment implements MiniProgramView, CompoundButton.OnCheckedChangeListener {
    private MiniProgramPresenter presenter;
    private ImageView qrcodeImage;

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Persists the toggle state as a boolean under this key each time it flips.
        SPUtils.save("SHARE_TO_WX_MP", isChecked);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mini_program;
    }

    @Override
    public void onClick(View v) {
        int vid = v.getId();
        switch (vid) {

        }
    }

    @Override
    protected void initViews() {
        qrcodeImage = findView(R.id.qrcode_image);
        // setPresenter must already have run; MiniProgramActivity constructs the presenter right
        // after adding this fragment.
        presenter.start();
    }

    @Override
    public void showQrcode(Bitmap bitmap) {
        qrcodeImage.setImageBitmap(bitmap);
    }

    public static MiniProgramFragment newInstance() {
        return new MiniProgramFragment();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (presenter != null) {
            presenter.detach();
        }
    }

    @Override
    public void setPresenter(MiniProgramPresenter presenter) {
        this.presenter = presenter;
    }
}
