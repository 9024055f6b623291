/*
 * Shows a poster image, the current user's avatar, a greeting with the user's name, and a QR code
 * for the mall URL, all inside contentView. The poster URL and name come from fragment arguments.
 * The toolbar menu calls the presenter's share, which reads the URL and captures contentView
 * through PosterDetailView.
 */
package cn.zj189.cloudsale.module.posterdetail;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.SKApplication;
import cn.zj189.cloudsale.base.BaseFragment;
import cn.zj189.cloudsale.model.UserModel;
import cn.zj189.cloudsale.module.qrcode.QrCodeEncoder;
import cn.zj189.cloudsale.util.HtmlUrlUtils;
import cn.zj189.cloudsale.util.ImageLoader;
import cn.zj189.cloudsale.util.LogUtils;
import cn.zj189.cloudsale.view.CommonToolBar;

import com.google.zxing.WriterException;

public class PosterDetailFragment extends BaseFragment implements PosterDetailView, CommonToolBar.MenuClickListener{

    private ImageView posterView;
    private ImageView avatarView;
    private TextView descriptionView;
    private ImageView qrCodeView;
    private LinearLayout contentView;
    private LinearLayout bottomView;

    /**
     * Cut in initViews to ten characters plus an ellipsis before it becomes the toolbar title.
     */
    private String posterName;
    private String posterUrl;

    /**
     * Set by PosterDetailSharePresenter's constructor through setPresenter, and null until then.
     */
    private PosterDetailPresenter presenter;

    public static PosterDetailFragment newInstance(){
        return new PosterDetailFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_poster_detail;
    }

    @Override
    protected void initViews() {
        // posterName is dereferenced below, so the name argument must be present.
        posterUrl = getStringArgument("KEY_POSTER_IMAGE");
        posterName = getStringArgument("KEY_POSTER_NAME");

        UserModel.UserBean user = SKApplication.getInstance().getUserInfo();

        posterView = findView(R.id.fragment_poster_detail_poster_iv);
        avatarView = findView(R.id.fragment_poster_detail_avatar_iv);
        descriptionView = findView(R.id.fragment_poster_detail_description_tv);
        qrCodeView = findView(R.id.fragment_poster_detail_qr_code_iv);
        contentView = findView(R.id.fragment_poster_detail_content);
        bottomView = findView(R.id.fragment_poster_detail_bottom);

        // Longer titles are cut. For example, a 14-character name becomes its first 10 characters
        // plus "...", 13 characters in all.
        if(posterName.length() > 10){
            posterName = posterName.substring(0, 10) + "...";
        }
        getToolBar().setTitle(posterName);
        ImageLoader.load(getContext(), posterUrl, posterView);
        ImageLoader.load(getContext(), user.getPortrait(), avatarView);

        Bitmap qrCodeBitmap = null;

        try {
            // If encoding fails, the error is only logged and the QR image view is left as it is.
            qrCodeBitmap = QrCodeEncoder.encode(HtmlUrlUtils.getURL_SK_Mall(), getResColor(R.color.colorTrans), true);
        } catch (WriterException e) {
            LogUtils.e("Exception:%s", e);
        }

        if(qrCodeBitmap!=null) qrCodeView.setImageBitmap(qrCodeBitmap);

        // The user is dereferenced here and for the portrait, so user info must already be loaded.
        descriptionView.setText("尊敬的客户\n您好，我是您可信赖的朋友——"+user.getName()+"，\n长按识别右边二维码，会有更多惊喜哦！");
    }

    @Override
    public String getPosterUrl() {
        return posterUrl;
    }

    @Override
    public View getContentView() {
        return contentView;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){

        }
    }

    @Override
    public void onMenuClick(View view) {
        // There is no null check here, so the presenter must already be set; the activity does
        // this right after adding the fragment.
        presenter.share();
    }

    @Override
    public void setPresenter(PosterDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Lets the presenter stop its work when the fragment leaves the foreground.
        if(presenter!=null) presenter.unsubscribe();
    }

    @Override
    public BaseFragment getFragment() {
        return this;
    }
}
