/*
 * Renders one QR code poster page from its arguments bundle: title, name, logo, bottom message and
 * a QR code for the Url. The code is built asynchronously: loadQrBitmap fetches the logo through
 * QrcodeBitmapTarget, which calls generateShortLink with a padded logo or null. ShortLinkCallback
 * then calls showQrcode with the short link, or with the original Url on error. save and share
 * first fill the shared ReporterUtils instance with this page's ids. They then use the presenter,
 * which captures the cl_share view as a JPEG.
 */
package cn.zj189.cloudsale.module.counterqrcode;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseViewPagerFragment;
import cn.zj189.cloudsale.module.qrcode.QrCodeEncoder;
import cn.zj189.cloudsale.util.ImageLoader;
import cn.zj189.cloudsale.util.LogUtils;
import cn.zj189.cloudsale.util.ShareUtil;
import cn.zj189.cloudsale.util.ShortLinkUtils;
import cn.zj189.cloudsale.util.UIHelper;
import cn.zj189.cloudsale.util.UserUtils;
import cn.zj189.cloudsale.util.report.ReporterUtils;

public class CounterQrcodeFragment
    extends BaseViewPagerFragment implements CounterQrcodeView {

  private CounterQrcodePresenter presenter;

  /**
   * bitmapUrl is the full Url; ShortLinkCallback falls back to it if shortening fails.
   */
  void generateShortLink(Bitmap bitmap, String bitmapUrl) {
    ShortLinkUtils.genShortLink(activity, bitmapUrl, new ShortLinkCallback(this, bitmap, bitmapUrl));
  }

  void showQrcode(Bitmap bitmap, String shortLink) {
    try {
      ImageView imgCode = findView(R.id.img_code);
      // With no logo bitmap the code is plain; otherwise the logo is embedded. Both use
      // qrcode_size pixels, and an encoding failure is logged and leaves the image view unchanged.
      if (bitmap == null) {
        imgCode.setImageBitmap(QrCodeEncoder.encode(shortLink,
            UIHelper.getPixel(R.dimen.qrcode_size), true));
      } else {
        imgCode.setImageBitmap(QrCodeEncoder.encodeWithLogo(
            bitmap, shortLink, UIHelper.getPixel(R.dimen.qrcode_size),
            true));
      }
    } catch (Exception e) {
      LogUtils.e("Exception:%s", e);
    }
  }

  public static CounterQrcodeFragment newInstance(
      Bundle bundle) {
    CounterQrcodeFragment fragment =
        new CounterQrcodeFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_counter_product_qrcode;
  }

  @Override
  protected void initData() {
    // The presenter constructor calls setPresenter on this fragment, so presenter is set before
    // save or share can use it.
    new CounterQrcodePresenterImpl(this);
    setTitleText(getTitle());
    setNameText(getName());
    loadLogo(getLogo());
    // The logo is loaded twice: once into the visible logo view and once as a bitmap to embed in
    // the QR code.
    loadQrBitmap(getLogo(), getUrl());
    setBottomMessageText(getBottomMessage());
    boldTitleTexts();
  }

  private void reportShare() {
    // clearAll resets the shared reporter before this page's ids are set; the partner id comes
    // from the UserId argument.
    ReporterUtils.instance.clearAll()
        .setShareMode(ReporterUtils.ShareMode.PartnerQrCode)
        .setCounterId(getCounterId())
        .setProductId(getProductId())
        .setConfigId(getConfigId())
        .setPartnerId(getPartnerId())
        .setUserId(UserUtils.getUserId())
        .setCompanyId(UserUtils.getCompanyId());
    // A counter id takes precedence over a product id, which takes precedence over a config id; if
    // all three are empty, no action is set.
    if (!TextUtils.isEmpty(getCounterId())) {
      ReporterUtils.instance.setAction(
          ReporterUtils.Actions.ShareCounter);
    } else if (!TextUtils.isEmpty(getProductId())) {
      ReporterUtils.instance.setAction(
          ReporterUtils.Actions.ShareProduct);
    } else if (!TextUtils.isEmpty(getConfigId())) {
      ReporterUtils.instance.setAction(
          ReporterUtils.Actions.ShareB2I);
    }
  }

  private void loadQrBitmap(String logoPath, String url) {
    ImageLoader.getBitmap(activity, logoPath,
        new QrcodeBitmapTarget(this, url));
  }

  private void loadLogo(String logoPath) {
    ImageView imgLogo = findView(R.id.img_product_logo);
    ImageLoader.load(activity, logoPath, imgLogo);
  }

  @Override
  public void onClick(View view) {

  }

  @Override
  protected void initViews() {

  }

  private void boldTitleTexts() {
    TextView tvTitle = findView(R.id.tv_title);
    tvTitle.getPaint().setFakeBoldText(true);
    TextView tvName = findView(R.id.tv_name);
    tvName.getPaint().setFakeBoldText(true);
    TextView tvBottom = findView(R.id.tv_bottom_msg);
    tvBottom.getPaint().setFakeBoldText(true);
  }

  private void setTitleText(String titleText) {
    UIHelper.setText(rootView, R.id.tv_title, titleText);
  }

  private void setNameText(String nameText) {
    UIHelper.setText(rootView, R.id.tv_name, nameText);
  }

  private void setBottomMessageText(String bottomMessageText) {
    UIHelper.setText(rootView, R.id.tv_bottom_msg,
        bottomMessageText);
  }

  private String getTitle() {
    return getArguments().getString("Title");
  }

  private String getBottomMessage() {
    return getArguments().getString("BottomMessage");
  }

  private String getName() {
    return getArguments().getString("Name");
  }

  private String getPartnerId() {
    return getArguments().getString("UserId");
  }

  private String getLogo() {
    return getArguments().getString("Logo");
  }

  private String getUrl() {
    return getArguments().getString("Url");
  }

  private String getProductId() {
    return getArguments().getString("ProductId");
  }

  private String getConfigId() {
    return getArguments().getString("ConfigId");
  }

  private String getCounterId() {
    return getArguments().getString("CounterId");
  }

  @Override
  public View getShareView() {
    return findView(R.id.cl_share);
  }

  @Override
  public String getFileName() {
    // For title "A" and name "B" the file is A_B.jpg, so pages with the same title and name write
    // to the same file.
    return getTitle() + "_" + getName() + ".jpg";
  }

  @Override
  public void setPresenter(
      CounterQrcodePresenter presenter) {
    this.presenter = presenter;
  }

  public void save() {
    reportShare();
    // save sets the platform and sends the report itself; share in this class only fills the
    // reporter.
    ReporterUtils.instance.setSharePlatform("Save");
    ReporterUtils.report(ReporterUtils.instance);
    presenter.save();
  }

  public void share() {
    reportShare();
    // getSharePath writes the poster file first, then returns its absolute path, or null if no
    // file exists afterwards.
    String path = presenter.getSharePath();
    ShareUtil shareUtil =
        ShareUtil.Companion.getInstance();
    shareUtil.shareMain(activity,
        ShareUtil.Companion.getTYPE_LOCAL_IMAGE(),
        "兼职销售员柜台二维码", getName(), getUrl(), getLogo(),
        path, path);
  }
}
