/*
 * Hosts the mini-program QR code screen. initViews builds a toolbar whose share menu calls back
 * into shareQrcode, places MiniProgramFragment in its container and wires it to a new
 * MiniProgramPresenterImpl. Sharing uses the same per-company cache file name that the presenter
 * writes, so a code that was loaded once is shared from disk afterwards.
 */
package cn.zj189.cloudsale.module.miniprogram;

import cn.zj189.cloudsale.SKApplication;
import cn.zj189.cloudsale.base.BaseActivity;
import cn.zj189.cloudsale.constant.FilesPath;
import cn.zj189.cloudsale.util.ShareUtil;

import com.hhh.cloudtask.R;

import java.io.File;

public class MiniProgramActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mini_program;
    }

    @Override
    protected void initViews() {
        toolBar.setBackgroundRes(R.color.colorPrimary).setTitle(R.string.mini_program_name).setMenuVisibility(0).setMenuIcon(R.drawable.ic_share_gray_24dp).setMenuClickListener(new MiniProgramMenuListener(this)).build();
        // Reuses a fragment already in the container, such as one restored after recreation,
        // instead of creating a new one.
        MiniProgramFragment v = findFragment(R.id.mini_program_container);
        if (v == null) {
            v = MiniProgramFragment.newInstance();
        }
        addFragment(R.id.mini_program_container, v);
        new MiniProgramPresenterImpl(v);
    }

    final void shareQrcode() {
        File file = new File(FilesPath.USER_DIR, SKApplication.getInstance().getUserInfo().getCompanyId() + "_mp_qrcode.jpg");
        if (file.exists()) {
            ShareUtil.Companion.getInstance().shareMain(this, ShareUtil.Companion.getTYPE_LOCAL_IMAGE(), "小程序码", null, null, null, file.getAbsolutePath(), null);
        } else {
            ShareUtil.Companion.getInstance().shareMain(this, ShareUtil.Companion.getTYPE_NETWORK_IMAGE(), "小程序码", null, null, FilesPath.getMpQrcodeRootpath(), null, null);
        }
    }
}
