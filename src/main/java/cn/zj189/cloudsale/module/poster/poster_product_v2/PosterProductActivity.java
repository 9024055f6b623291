package cn.zj189.cloudsale.module.poster.poster_product_v2;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseActivity;
import cn.zj189.cloudsale.base.CommonAdapter;
import cn.zj189.cloudsale.constant.FilesPath;
import cn.zj189.cloudsale.model.SalesBizCardDetailModel;
import cn.zj189.cloudsale.model.ShareBean;
import cn.zj189.cloudsale.module.poster.PosterChooseAdapter;
import cn.zj189.cloudsale.module.poster.ScaleTransform;
import cn.zj189.cloudsale.module.productpicker.ProductPickerActivity;
import cn.zj189.cloudsale.module.qrcode.QrCodeEncoder;
import cn.zj189.cloudsale.util.CommonsUtils;
import cn.zj189.cloudsale.util.FileUtils;
import cn.zj189.cloudsale.util.HtmlUrlUtils;
import cn.zj189.cloudsale.util.ImageLoader;
import cn.zj189.cloudsale.util.LogUtils;
import cn.zj189.cloudsale.util.PhotoUtils;
import cn.zj189.cloudsale.util.ShareUtil;
import cn.zj189.cloudsale.util.ShortLinkUtils;
import cn.zj189.cloudsale.util.UIHelper;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.google.zxing.WriterException;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Product poster editor. It opens with a share JSON (a ShareBean: name, url, productId,
 * imageList) and shows one page per poster style, the last being the personal card. The user
 * picks the product image, a custom background and a QR logo, switches the sales info on or off,
 * chooses other products for the QR code, and saves or shares a page.
 */
public class PosterProductActivity extends BaseActivity implements PosterProductContract.Callback {

    private static final int CROP_PRODUCT = 0;
    private static final int CROP_BACKGROUND = 1;
    private static final int CROP_QR_LOGO = 2;

    List<PosterProductFragment> mFragments = new ArrayList<>();
    List<String> imagePaths = new ArrayList<>();
    PosterChooseAdapter imageAdapter;
    int selectedIndex;

    String productImagePath;
    /**
     * A cropped local image shown behind the pages; null shows the default background.
     */
    String backgroundPath;
    String qrCodeUrl;
    /**
     * A cropped local image: embedded in the QR code and shown beside it.
     */
    String qrLogoPath;
    Bitmap qrCodeBitmap;

    /**
     * true shows the sales info on the pages.
     */
    boolean toggleState = true;
    boolean multiSelect;
    boolean singleSelect;

    Dialog shareDialog;
    /**
     * 0 or less means no product (or product collection) is chosen.
     */
    long productId;
    String productUrl;

    private ShareBean shareBean;
    private ViewPager viewPager;
    private PosterProductPresenter presenter;
    private SalesBizCardDetailModel.ResultBean cardDetail;
    private MaterialDialog loadingDialog;
    /**
     * Which crop callback receives the next picked image: one of the CROP_ constants.
     */
    private int cropTarget = CROP_PRODUCT;

    public static void start(Context context, String json) {
        Intent intent = new Intent(context, PosterProductActivity.class);
        intent.putExtra("json", json);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_poster_product;
    }

    @Override
    protected void initViews() {
        shareBean = JSON.parseObject(getIntent().getStringExtra("json"), ShareBean.class);
        if (shareBean == null) {
            UIHelper.showToast("海报数据异常");
            finish();
            return;
        }
        productUrl = shareBean.getUrl();
        qrCodeUrl = productUrl;
        productId = toNumber(shareBean.getProductId());
        if (shareBean.getImageList() != null) {
            for (Object image : shareBean.getImageList()) {
                imagePaths.add(String.valueOf(image));
            }
        }

        RecyclerView imageList = findView(R.id.ppc_image_list);
        imageList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // No entry of the product's images can be deleted.
        imageAdapter = new PosterChooseAdapter(0);
        imageAdapter.setData(imagePaths);
        imageAdapter.setOnItemClickListener(new ProductSelectListener(this));
        imageList.setAdapter(imageAdapter);

        PosterProductFragment.Mode[] modes = PosterProductFragment.Mode.values();
        for (PosterProductFragment.Mode mode : modes) {
            PosterProductFragment fragment = PosterProductFragment.newInstance(mode).setListener(this);
            fragment.setShareBean(shareBean);
            mFragments.add(fragment);
        }
        viewPager = findView(R.id.ppc_view_pager);
        viewPager.setAdapter(new PosterPagerAdapter(this, getSupportFragmentManager()));
        // Every page stays alive, so a switch back keeps its image and QR code.
        viewPager.setOffscreenPageLimit(mFragments.size());
        viewPager.setPageTransformer(true, new ScaleTransform());
        viewPager.addOnPageChangeListener(new PosterPageChangeListener(this));

        setOnClickListeners(this, R.id.left_handle_img, R.id.right_handle_img, R.id.ppc_add_image,
                R.id.ppc_background_edit, R.id.ppc_background_clear, R.id.ppc_sales_text,
                R.id.ppc_select_product, R.id.ppc_card_option);
        getViewById(R.id.left_handle_img).setVisibility(View.INVISIBLE);

        if (!imagePaths.isEmpty()) {
            selectImage(0);
        }
        presenter = new PosterProductPresenter(this);
        presenter.loadDetail();
        ShortLinkUtils.genShortLink(this, qrCodeUrl, new ShortLinkCallback(this));
        // The pages exist only after the pager's first layout.
        viewPager.post(new Runnable() {
            @Override
            public void run() {
                refreshPoster();
            }
        });
    }

    private static long toNumber(String id) {
        try {
            return TextUtils.isEmpty(id) ? 0 : Long.parseLong(id);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    final PosterProductFragment getCurrentFragment() {
        return mFragments.get(viewPager.getCurrentItem());
    }

    final View getViewById(int id) {
        return findView(id);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_handle_img:
                viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
                break;
            case R.id.right_handle_img:
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                break;
            case R.id.ppc_add_image:
                showPhotoSourceDialog(CROP_PRODUCT);
                break;
            case R.id.ppc_background_edit:
                showPhotoSourceDialog(CROP_BACKGROUND);
                break;
            case R.id.ppc_background_clear:
                new MaterialDialog.Builder(this)
                        .content("是否清除自定义背景？")
                        .positiveText(R.string.ok)
                        .negativeText(R.string.cancel)
                        .onPositive(new ClearBackgroundCallback(this))
                        .show();
                break;
            case R.id.ppc_sales_text:
                // Item order must match PosterProductListCallback: 0 toggles the info, 1 picks
                // several products.
                new MaterialDialog.Builder(this)
                        .items(toggleState ? "隐藏销售信息" : "显示销售信息", "选择多个商品")
                        .itemsCallback(new PosterProductListCallback(this))
                        .show();
                break;
            case R.id.ppc_select_product:
                singleSelect = true;
                multiSelect = false;
                updateSelectMode();
                break;
            case R.id.ppc_card_option:
                // A picked image becomes the card portrait through ProductImageCropCallback.
                cropTarget = CROP_PRODUCT;
                new MaterialDialog.Builder(this)
                        .items("编辑名片", "显示信息", "更换照片")
                        .itemsCallback(new PersonalCardDialogCallback(this))
                        .show();
                break;
        }
    }

    /**
     * Called when the logo beside the QR code is tapped: the picked image becomes the QR logo.
     */
    @Override
    public void onComplete() {
        showPhotoSourceDialog(CROP_QR_LOGO);
    }

    private void showPhotoSourceDialog(int target) {
        cropTarget = target;
        new MaterialDialog.Builder(this)
                .title(R.string.upload_mothod)
                .items(R.array.photo_wall)
                .itemsCallback(new PosterSourceDialogCallback(this))
                .show();
    }

    final void openCamera() {
        PhotoUtils.takePhoto(this, getUploadCallback(), 1111);
    }

    final void openAlbum() {
        PhotoUtils.openAlbum(this, 1112);
    }

    /**
     * The file a taken or uploaded picture is written to. The name is fixed, so each new picture
     * overwrites the last.
     */
    final String getUploadCallback() {
        FileUtils.createDir(FilesPath.USER_DIR);
        return FilesPath.USER_DIR + "poster_product_image.jpg";
    }

    private String getCropImagePath() {
        FileUtils.createDir(FilesPath.USER_DIR);
        return FilesPath.USER_DIR + "poster_product_crop_" + System.currentTimeMillis() + ".jpg";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 21) {
            if (resultCode == RESULT_OK && data != null) {
                onProductsPicked(data);
            }
        } else if (requestCode == 10 || requestCode == 11) {
            // The card was edited or its display options changed, so it is loaded again.
            presenter.loadDetail();
        } else {
            PhotoUtils.onActivityResult(requestCode, resultCode, data, this, getUploadCallback(), getCropImagePath(), getCropCallback());
        }
    }

    private PhotoUtils.CropCallback getCropCallback() {
        switch (cropTarget) {
            case CROP_BACKGROUND:
                return new BackgroundCropCallback(this);
            case CROP_QR_LOGO:
                return new QrCropCallback(this);
            default:
                return new ProductImageCropCallback(this);
        }
    }

    /**
     * One product gives its own link. Several products are first saved as a collection, whose id
     * arrives in onCollectionPicked together with their images.
     */
    private void onProductsPicked(Intent data) {
        List<String> ids = JSON.parseArray(data.getStringExtra("selected_id_json"), String.class);
        List<String> images = JSON.parseArray(data.getStringExtra("selected_image_list_json"), String.class);
        if (ids == null || ids.isEmpty()) {
            return;
        }
        if (ids.size() == 1) {
            productId = toNumber(ids.get(0));
            productUrl = data.getStringExtra("url");
            qrCodeUrl = productUrl;
            showProductImages(images);
            ShortLinkUtils.genShortLink(this, qrCodeUrl, new ShortLinkCallback(this));
        } else {
            Map<String, Object> params = new HashMap<>();
            params.put("images", images);
            presenter.pickCollection(ids, params);
        }
    }

    final void onCollectionPicked(String collectionId, Map<String, Object> params) {
        productId = toNumber(collectionId);
        productUrl = HtmlUrlUtils.getURL_Personal_Card_Multi(false, collectionId);
        qrCodeUrl = HtmlUrlUtils.getURL_Personal_Card_Multi(true, collectionId);
        showProductImages((List<String>) params.get("images"));
        ShortLinkUtils.genShortLink(this, qrCodeUrl, new ShortLinkCallback(this));
    }

    private void showProductImages(List<String> images) {
        if (images == null || images.isEmpty()) {
            return;
        }
        imagePaths.clear();
        imagePaths.addAll(images);
        imageAdapter.notifyDataSetChanged();
        selectedIndex = 0;
        selectImage(selectedIndex);
    }

    /**
     * Opens the product picker: up to six products in multi-select, one in single-select.
     */
    final void updateSelectMode() {
        if (multiSelect) {
            ProductPickerActivity.startFromActivity(this, 3, "", 6, "");
        } else if (singleSelect) {
            ProductPickerActivity.startFromActivity(this, 3, "", 1, "");
        }
    }

    final void applyToggleState() {
        for (PosterProductFragment fragment : mFragments) {
            if (fragment.isAdded() && !fragment.isPersonalCard()) {
                fragment.setInfoVisible(toggleState);
            }
        }
    }

    final void selectImage(int index) {
        productImagePath = imagePaths.get(index);
        refreshPoster();
    }

    /**
     * Encodes qrCodeUrl, with the QR logo when one is set; QrCodeBitmapTarget finishes the logo
     * case once the logo is loaded. Every path ends in refreshPoster.
     */
    final void generateQrCode() {
        if (TextUtils.isEmpty(qrCodeUrl)) {
            return;
        }
        if (TextUtils.isEmpty(qrLogoPath)) {
            try {
                qrCodeBitmap = QrCodeEncoder.encode(qrCodeUrl, getDimen(R.dimen.size_150), false);
            } catch (WriterException e) {
                LogUtils.e("Exception:%s", e);
            }
            refreshPoster();
        } else {
            showLoading();
            ImageLoader.getBitmap(this, qrLogoPath, new QrCodeBitmapTarget(this));
        }
    }

    final void applyBackground() {
        ImageView background = findView(R.id.ppc_background_image);
        if (TextUtils.isEmpty(backgroundPath)) {
            background.setImageDrawable(null);
        } else {
            ImageLoader.loadNoCache(this, backgroundPath, background);
        }
    }

    /**
     * Puts the current state on the page shown: image, QR logo and info for poster pages, the
     * card for the personal card page, the QR code for both. The toolbar shares a personal card
     * directly and offers the share menu for posters.
     */
    final void refreshPoster() {
        applyBackground();
        PosterProductFragment fragment = getCurrentFragment();
        boolean personalCard = fragment.isPersonalCard();
        getViewById(R.id.ppc_card_option).setVisibility(personalCard ? View.VISIBLE : View.GONE);
        if (personalCard) {
            toolBar.setTitle("商品海报").setMenuText("分享").setMenuClickListener(new ToolBarShareListener(this))
                    .setMenu2Text("保存").setMenu2ClickListener(new SaveClickListener(this));
        } else {
            toolBar.setTitle("商品海报").setMenuText("更多").setMenuClickListener(new ToolBarMenuListener(this))
                    .setMenu2Text("保存").setMenu2ClickListener(new SaveClickListener(this));
        }
        if (!fragment.isAdded() || fragment.getView() == null) {
            return;
        }
        if (personalCard) {
            if (cardDetail != null) {
                fragment.bindBizCard(cardDetail);
            }
        } else {
            fragment.setPosterImage(productImagePath);
            fragment.setLogoImage(qrLogoPath);
            fragment.setInfoVisible(toggleState);
        }
        fragment.setQrCodeBitmap(qrCodeBitmap);
    }

    final void onDetailLoaded(SalesBizCardDetailModel.ResultBean detail) {
        cardDetail = detail;
        refreshPoster();
    }

    /**
     * Share menu: the selected product image, the product page, or the page shown.
     */
    final void showMoreMenu() {
        RecyclerView recyclerView = CommonsUtils.getDarkRecycler(this, new ShareMenuItemListener(this));
        CommonAdapter adapter = (CommonAdapter) recyclerView.getAdapter();
        List<String> titles = new ArrayList<>();
        titles.add("分享商品图片");
        titles.add("查看商品");
        titles.add("分享海报");
        adapter.setData(titles);
        shareDialog = new Dialog(this);
        shareDialog.setContentView(recyclerView);
        shareDialog.setCanceledOnTouchOutside(true);
        shareDialog.show();
    }

    /**
     * Shares the selected product image: a local file as a local image, anything else by URL.
     */
    final void sharePosterImage() {
        if (TextUtils.isEmpty(productImagePath)) {
            UIHelper.showToast("请先选择图片");
            return;
        }
        if (new File(productImagePath).isFile()) {
            ShareUtil.Companion.getInstance().shareMain(this, ShareUtil.Companion.getTYPE_LOCAL_IMAGE(),
                    shareBean.getName(), null, productUrl, null, productImagePath, null);
        } else {
            ShareUtil.Companion.getInstance().shareMain(this, ShareUtil.Companion.getTYPE_NETWORK_IMAGE(),
                    shareBean.getName(), null, productUrl, productImagePath, null, null);
        }
    }

    final void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = UIHelper.createLoadingDialog(this, "请耐心等待...");
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    final void hideLoading() {
        UIHelper.safeDismissDialog(loadingDialog);
    }
}
