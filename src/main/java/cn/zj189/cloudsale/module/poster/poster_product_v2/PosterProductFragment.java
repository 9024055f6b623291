/*
 * One page of the poster pager, inflated from the layout that its Mode carries. newInstance sets
 * the mode and stores the layout id, and getLayoutId recovers the mode from that id. initViews
 * finds the views the layout has, fills in the phone text and loads the bottom background. After
 * the first layout pass, onLayoutChange sets a scale from the root width against a 640-unit design
 * width, and setLogoImage, setQrCodeBitmap and resizeQrLayout use that scale to size and place the
 * QR code and logo. A personal card page instead shows a card filled by bindBizCard, and it
 * reports logo taps to the host through the listener.
 */
package cn.zj189.cloudsale.module.poster.poster_product_v2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.SKApplication;
import cn.zj189.cloudsale.base.BaseViewPagerFragment;
import cn.zj189.cloudsale.model.SalesBizCardDetailModel;
import cn.zj189.cloudsale.model.ShareBean;
import cn.zj189.cloudsale.util.HealthCodeUtils;
import cn.zj189.cloudsale.util.ImageLoader;
import cn.zj189.cloudsale.util.LogUtils;

import java.util.List;

public class PosterProductFragment extends BaseViewPagerFragment implements PosterProductContract, View.OnLayoutChangeListener {
    /**
     * In personal card mode only qrCodeView is looked up, so posterImage, logoView and bottomImage
     * stay null, as do the containers, infoLayout and phoneText.
     */
    private ImageView qrCodeView, posterImage, logoView, bottomImage;
    /**
     * The view measured for the scale; saveImage and shareImage do nothing until it is set.
     */
    View rootView;
    private LinearLayout logoContainer, qrContainer;
    private RelativeLayout infoLayout;
    private TextView phoneText;

    /**
     * Bottom background images; loadBackground uses the single variant when no logo is set and the
     * double variant otherwise.
     */
    private String baseUrl = "https://assets.example/poster/";
    private String singleQrCode4Url = baseUrl + "bg_product_poster_bottom_single_qr_code_4.png";
    private String doubleQrCode4Url = baseUrl + "bg_product_poster_bottom_double_qr_code_4.png";
    private String singleQrCode2Url = baseUrl + "bg_product_poster_bottom_single_qr_code_2.png";
    private String doubleQrCode2Url = baseUrl + "bg_product_poster_bottom_double_qr_code_2.png";
    private String doubleQrCode3Url = baseUrl + "bg_product_poster_bottom_double_qr_code_3.png";
    private String singleQrCode5Url = baseUrl + "bg_product_poster_bottom_single_qr_code_5.jpg";

    /**
     * Host callback; onClick sends logo taps to it, and PosterPagerAdapter sets it again on pages
     * the system restores.
     */
    private PosterProductContract.Callback listener;

    /**
     * Root width divided by 640, set in onLayoutChange; it is 0 until the first layout, so any
     * size set before then comes out as 0 pixels.
     */
    private float scale;

    /**
     * Defaults to First until newInstance or getLayoutId sets it.
     */
    private Mode mode = Mode.First;
    /**
     * Share data for this page; PosterPagerAdapter copies it onto a restored page.
     */
    ShareBean shareBean;

    /**
     * Each mode carries the layout it inflates, and getLayoutId matches on that id, so if two
     * modes shared an id, the later one in declaration order would win.
     */
    enum Mode {
        First(R.layout.fragment_poster_product_1),
        Second(R.layout.fragment_poster_product_2),
        Third(R.layout.fragment_poster_product_3),
        Fifty(R.layout.fragment_poster_product_5),
        PersonalCard(R.layout.fragment_poster_card);
        private int id;

        Mode(@LayoutRes int id) {
            this.id = id;
        }

    }

    @Override
    protected void initViews() {
        qrCodeView = findView(R.id.ppc_qr_code_view);
        // Personal card layouts only look up the root, so the poster views and the layout listener
        // are skipped.
        if (isPersonalCard()) {
            rootView = findView(R.id.personal_card_root);
        }else {
            posterImage = findView(R.id.ppc_poster_image_view);
            bottomImage = findView(R.id.ppc_bottom_image_view);
            qrContainer = findView(R.id.ppc_qr_code_image_container);
            logoView = findView(R.id.ppc_logo_view);
            logoContainer = findView(R.id.ppc_logo_image_container);
            infoLayout = findView(R.id.ppc_info_group);
            phoneText = findView(R.id.ppc_phone_text1);
            if (phoneText != null) {
                String phone = SKApplication.getInstance().getUserInfo().getPhone();
                // Fifty and PersonalCard set no phone text here.
                switch (mode) {
                    case First:
                        phoneText.setText(phone);
                        break;
                    case Second:
                    case Third:
                        phoneText.setText("电信顾问：" + phone);
                        break;
                }
            }

            rootView = findView(R.id.personal_card_root);
            // The scale is only known after layout, so sizing waits for the first layout change.
            rootView.addOnLayoutChangeListener(this);
            setOnClickListeners(this, R.id.ppc_logo_view);
            // false selects the background used when a logo is present, for example
            // doubleQrCode4Url for First.
            loadBackground(false);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ppc_logo_view) {
            if (listener != null) {
                listener.onComplete();
            }
        }
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // A root 1080 pixels wide gives a scale of 1.6875, so a design margin of 165 becomes 278
        // pixels.
        scale = rootView.getMeasuredWidth() / 640f;
        // The listener removes itself after the first call, so later resizes do not recompute the
        // scale.
        rootView.removeOnLayoutChangeListener(this);
        if (infoLayout != null) {
            RelativeLayout.LayoutParams rp = (RelativeLayout.LayoutParams) infoLayout.getLayoutParams();
            rp.setMargins(0, (int) (165 * scale), (int) (32 * scale), 0);
        }

        switch (mode) {
            // Only Second and Third move the phone text down.
            default:
                break;
            case Second:
            case Third:
                // Second and Third layouts must contain phoneText, because this line uses it
                // without a null check.
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) phoneText.getLayoutParams();
                lp.setMargins(0, (int) (24 * scale), 0, 0);
                break;
        }
    }


    public void setPosterImage(String file) {
        // Does nothing when the fragment is detached or the path is null or empty.
        if (!isAdded() || TextUtils.isEmpty(file)) {
            return;
        }
        // A personal card shows the image in its portrait view rather than in the poster image.
        if (isPersonalCard()) {
            ImageLoader.loadNoFormat(context, file, getPortraitView());
        }else {
            ImageLoader.loadNoCache(context, file, posterImage);
        }
    }

    public void setLogoImage(String file) {
        // An empty path means no logo: the logo container is hidden and the single-QR background
        // is loaded.
        boolean isEmpty = TextUtils.isEmpty(file);
        if (!isEmpty) {
            if (isAdded() && logoView != null) {
                logoView.setImageBitmap(BitmapFactory.decodeFile(file));
            }
            // Fifty and PersonalCard keep their layout sizes. First sizes only the logo. Second
            // and Third give the QR code and the logo 130 units each, with mirrored margins of 151
            // from the left and from the right.
            switch (mode) {
                case First:
                    if (logoView != null) {
                        // With a scale of 1.5, 110 units give a logo 165 pixels square.
                        int width = (int) (110 * scale);
                        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) logoView.getLayoutParams();
                        lp.width = width;
                        lp.height = width;
                        RelativeLayout.LayoutParams rp = (RelativeLayout.LayoutParams) logoContainer.getLayoutParams();
                        rp.setMargins((int) (50 * scale), (int) (120 * scale), 0, 0);
                    }
                    break;
                case Second:
                case Third:
                    int width = (int) (130 * scale);
                    if (qrCodeView != null) {
                        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) qrCodeView.getLayoutParams();
                        lp.width = width;
                        lp.height = width;
                        RelativeLayout.LayoutParams rp = (RelativeLayout.LayoutParams) qrContainer.getLayoutParams();
                        rp.setMargins((int) (151 * scale), (int) (100 * scale), 0, 0);
                    }

                    if (logoView != null) {
                        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) logoView.getLayoutParams();
                        lp.width = width;
                        lp.height = width;
                        RelativeLayout.LayoutParams rp = (RelativeLayout.LayoutParams) logoContainer.getLayoutParams();
                        rp.setMargins(0, (int) (100 * scale), (int) (151 * scale), 0);
                    }
                    break;
            }
        } else {
            switch (mode) {
                case Second:
                case Third:
                    // Without a logo, Second and Third move the QR code to a left margin of 255
                    // units.
                    resizeQrLayout();
                    break;
            }
        }

        // Runs in both cases so the background always matches whether a logo is shown.
        if (logoContainer != null) {
            logoContainer.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        }
        loadBackground(isEmpty);
    }

    /**
     * 调整二维码的位置
     */
    private void resizeQrLayout() {
        // setQrCodeBitmap calls this for Second and Third even when a logo is set, so whichever of
        // setQrCodeBitmap and setLogoImage runs last decides where the QR code sits.
        if (qrCodeView == null) {
            return;
        }
        int width = (int) (130 * scale);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) qrCodeView.getLayoutParams();
        lp.width = width;
        lp.height = width;
        RelativeLayout.LayoutParams rp = (RelativeLayout.LayoutParams) qrContainer.getLayoutParams();
        rp.setMargins((int) (255 * scale), (int) (100 * scale), 0, 0);
    }


    @Override
    protected int getLayoutId() {
        // Needs arguments holding layout_id, as newInstance sets them; without arguments
        // getArguments returns null and this line throws.
        int id = getArguments().getInt("layout_id");
        // Restores the mode after the system recreates the fragment; an id that matches no mode
        // leaves the current mode unchanged.
        for (Mode m : Mode.values()) {
            if (m.id == id) {
                mode = m;
            }
        }
        return id;
    }

    @Override
    protected void loadData() {
    }

    /**
     * Only the layout id goes into the arguments. The mode is kept in a plain field and is
     * restored from the layout id when the system recreates the fragment.
     */
    public static PosterProductFragment newInstance(Mode mode) {
        PosterProductFragment f = new PosterProductFragment();
        Bundle b = new Bundle();
        b.putInt("layout_id", mode.id);
        f.setArguments(b);
        f.mode = mode;
        return f;
    }

    public void setQrCodeBitmap(Bitmap bitmap) {
        // A null or recycled bitmap counts as an error: the QR image is cleared and the
        // description tip is hidden.
        boolean isError = bitmap == null || bitmap.isRecycled();
        if (isAdded()) {
            if (isError) {
                qrCodeView.setImageBitmap(null);
            } else {
                qrCodeView.setImageBitmap(bitmap);
            }
        }
        TextView descTip = findView(R.id.ppc_qrcode_desc);
        if (descTip != null) {
            // The tip is also hidden while the fragment is detached.
            descTip.setVisibility(isAdded() && !isError ? View.VISIBLE : View.INVISIBLE);
        }
        // PersonalCard keeps its layout size; Fifty places a 112-unit QR code at margins 307 and
        // 106.
        switch (mode) {
            case First:
                if (qrCodeView != null) {
                    int width = (int) (110 * scale);
                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) qrCodeView.getLayoutParams();
                    lp.width = width;
                    lp.height = width;
                    RelativeLayout.LayoutParams rp = (RelativeLayout.LayoutParams) qrContainer.getLayoutParams();
                    rp.setMargins((int) (61 * scale), (int) (120 * scale), 0, 0);
                }
                break;
            case Second:
            case Third:
                resizeQrLayout();
                break;
            case Fifty:
                if (qrCodeView != null) {
                    int width = (int) (112 * scale);
                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) qrCodeView.getLayoutParams();
                    lp.width = width;
                    lp.height = width;
                    RelativeLayout.LayoutParams rp = (RelativeLayout.LayoutParams) qrContainer.getLayoutParams();
                    rp.setMargins((int) (307 * scale), (int) (106 * scale), 0, 0);
                }
                break;
        }
    }

    private void loadBackground(boolean isEmpty) {
        // Third and PersonalCard keep doubleQrCode3Url whatever isEmpty is, and Fifty always uses
        // singleQrCode5Url.
        String url = doubleQrCode3Url;
        switch (mode) {
            default:
                break;
            case First:
                url = isEmpty ? singleQrCode4Url : doubleQrCode4Url;
                break;
            case Second:
                url = isEmpty ? singleQrCode2Url : doubleQrCode2Url;
                break;
            case Fifty:
                url = singleQrCode5Url;
                break;
        }
        // Nothing is loaded while the fragment is detached.
        if (isAdded()) {
            ImageLoader.loadNoCache(context, url, bottomImage);
        }
    }


    /**
     * Returns this so the call can be chained after newInstance.
     */
    public PosterProductFragment setListener(PosterProductContract.Callback listener) {
        this.listener = listener;
        return this;
    }

    /**
     * These getters look the views up again on every call instead of keeping them.
     */
    private ImageView getPortraitView() {
        return findView(R.id.poster_card_portrait);
    }

    private TextView getNameView() {
        return findView(R.id.poster_card_name);
    }

    private TextView getPositionView() {
        return findView(R.id.poster_card_position);
    }

    private TextView getSalesPhoneView() {
        return findView(R.id.poster_card_phone);
    }

    private TextView getEmailView() {
        return findView(R.id.poster_card_email);
    }

    private TextView getWorkTimeView() {
        return findView(R.id.poster_card_time);
    }

    /**
     * Falls back to the app user's name and portrait when the card has none.
     */
    public void bindBizCard(SalesBizCardDetailModel.ResultBean bean) {
        getNameView().setText(TextUtils.isEmpty(bean.getSalesName()) ? SKApplication.getInstance().getUserInfo().getName() : bean.getSalesName());
        if (TextUtils.isEmpty(bean.getPortrait())) {
            ImageLoader.loadNoFormat(context, SKApplication.getInstance().getUserInfo().getPortrait(), getPortraitView());
        } else {
            ImageLoader.loadNoFormat(context, bean.getPortrait(), getPortraitView());
        }

        getPositionView().setText(bean.getPosition());
        getSalesPhoneView().setText("电话：" + bean.getSalesPhone());
        getEmailView().setText("邮箱：" + bean.getEmail());
        getWorkTimeView().setText("工作时间：" + bean.getWorkTime());
        // By default empty fields are hidden; position uses INVISIBLE so it keeps its space, while
        // the other fields use GONE.
        findView(R.id.cl_poster_card_phone).setVisibility(!TextUtils.isEmpty(bean.getSalesPhone()) ? View.VISIBLE : View.GONE);
        getPositionView().setVisibility(!TextUtils.isEmpty(bean.getPosition()) ? View.VISIBLE : View.INVISIBLE);
        findView(R.id.cl_poster_card_email).setVisibility(!TextUtils.isEmpty(bean.getEmail()) ? View.VISIBLE : View.GONE);
        findView(R.id.cl_poster_card_time).setVisibility(!TextUtils.isEmpty(bean.getWorkTime()) ? View.VISIBLE : View.GONE);
        // View settings then override each field: a field shows only if its setting allows it and
        // it has a value; unknown keys are ignored, and with no settings the defaults above stay.
        List<SalesBizCardDetailModel.ResultBean.ViewSettingsBean> options = bean.getViewSettings();
        if (options != null && options.size() > 0) {
            for (SalesBizCardDetailModel.ResultBean.ViewSettingsBean o : options) {
                boolean display = o.isDisplay();
                switch (o.getItemKey()) {
                    case "salesPhone":
                        findView(R.id.cl_poster_card_phone).setVisibility(display && !TextUtils.isEmpty(bean.getSalesPhone()) ? View.VISIBLE : View.GONE);
                        break;
                    case "position":
                        getPositionView().setVisibility(display && !TextUtils.isEmpty(bean.getPosition()) ? View.VISIBLE : View.INVISIBLE);
                        break;
                    case "email":
                        findView(R.id.cl_poster_card_email).setVisibility(display && !TextUtils.isEmpty(bean.getEmail()) ? View.VISIBLE : View.GONE);
                        break;
                    case "workTime":
                        findView(R.id.cl_poster_card_time).setVisibility(display && !TextUtils.isEmpty(bean.getWorkTime()) ? View.VISIBLE : View.GONE);
                        break;
                }
            }
        }

    }

    public void setShareBean(ShareBean shareBean) {
        this.shareBean = shareBean;
    }

    public boolean isFiftyMode() {
        return mode == Mode.Fifty;
    }

    public boolean isPersonalCard() {
        return mode == Mode.PersonalCard;
    }

    /**
     * Saving and sharing run through HealthCodeUtils.check with a callback that holds this page.
     */
    public void saveImage() {
        if (rootView != null) {
            HealthCodeUtils.check(new PosterSaveConfirmCallback(this));
        }
    }

    public void shareImage() {
        if (rootView != null) {
            HealthCodeUtils.check(new PosterShareCallback(this), context);
        }
    }

    /**
     * Each lookup has its own guard, so a layout missing one view still updates the other.
     */
    public void setInfoVisible(boolean visible) {
        try {
            findView(R.id.ppc_info_group).setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        } catch (Exception e) {
            LogUtils.e("Exception:%s", e);
        }


        try {
            findView(R.id.ppc_phone_text1).setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        } catch (Exception e) {
            LogUtils.e("Exception:%s", e);
        }

    }
}
