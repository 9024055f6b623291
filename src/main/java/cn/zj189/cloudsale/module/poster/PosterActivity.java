/*
 * Builds the poster screen from intent extras: a horizontal strip of selectable images and a pager
 * with two poster fragments. The image list joins saved crop records, images from the JSON extra
 * and, for types other than -1 and -2, ads loaded over the network into showPosters. Picked or
 * cropped images are pushed into both fragments. Crop records are read from preferences in
 * initViews and written back as JSON on stop.
 */
package cn.zj189.cloudsale.module.poster;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.api.poster.Poster;
import cn.zj189.cloudsale.api.poster.PosterParams;
import cn.zj189.cloudsale.base.BaseActivity;
import cn.zj189.cloudsale.constant.FilesPath;
import cn.zj189.cloudsale.model.AdModel;
import cn.zj189.cloudsale.network.NetManager;
import cn.zj189.cloudsale.rxjava.RxManager;
import cn.zj189.cloudsale.util.FileUtils;
import cn.zj189.cloudsale.util.PhotoUtils;
import cn.zj189.cloudsale.util.SPUtils;
import cn.zj189.cloudsale.util.UIHelper;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 海报管理
 */
public class PosterActivity extends BaseActivity {

    ViewPager viewPager;// 海报viewpager

    List<Fragment> fragments;// 海报fragment集合

    /**
     * Paths of cropped images, loaded from and saved to preferences as a JSON array under
     * CROP_RECORDS.
     */
    LinkedList<String> cropRecords;// 裁剪记录

    PosterChooseAdapter chooseAdapter;// 图片选择Adapter

    /**
     * Created lazily on the first showLoading and reused afterwards.
     */
    private MaterialDialog loadingDialog;// 加载框

    private List<AdModel> adModels;// 广告

    /**
     * Defaults to -1 when the extra is absent; -1 and -2 skip the network load.
     */
    private int type;// 广告类型

    private String json;// JSON
    private String name;// 二维码名字
    private String qrCodeUrl;// 二维码链接->小程序商品二维码、文字海报链接、

    private String iconUrl;// 二维码图标

    private String username;//拼团详情名称

    private String userCount;//拼团详情库存

    private String groupBuyCount;//拼团详情次数

    private String price;//拼团详情价格

    @Override
    protected int getLayoutId() {
        return R.layout.activity_poster;
    }

    @Override
    protected void initViews() {
        // 初始化顶部菜单栏
        toolBar
                .setTitle("海报")
                .setNavigationIconRes(R.drawable.ic_back_24dp)
                .setMenuText("保存")
                .setMenuClickListener(new ToolBarMenuListener(this))
                .setNavigationClickListener(new ToolBarBackListener(this))
                .build();
        // 初始化裁剪记录
        List<String> cropRecord = JSON.parseArray((String) SPUtils.get("CROP_RECORDS", ""), String.class);
        // A null or empty parse result starts an empty list, so later size() calls never see null.
        if (cropRecord == null || cropRecord.size() <= 0) {
            cropRecords = new LinkedList<>();
        } else {
            cropRecords = new LinkedList<>(cropRecord);
        }
        // 广告类型
        type = getIntent().getIntExtra("type", -1);
        json = getIntent().getStringExtra("json");
        // 二维码名称
        name = getIntent().getStringExtra("name");
        // 二维码链接
        qrCodeUrl = getIntent().getStringExtra("qrCodeUrl");
        // 二维码图片
        iconUrl = getIntent().getStringExtra("iconUrl");
        username = getIntent().getStringExtra("username");
        userCount = getIntent().getStringExtra("user_count");
        groupBuyCount = getIntent().getStringExtra("group_buy_count");
        price = getIntent().getStringExtra("price");
        // 初始化图片选择列表
        RecyclerView chooseRecyclerView = findView(R.id.choose_recycler_view);
        chooseRecyclerView.setHasFixedSize(true);
        chooseRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The delete button shows only on the first cropRecords.size() items, which are the crop
        // records because collectImagePaths puts them first; with 2 records, items 0 and 1 are
        // deletable.
        chooseAdapter = new PosterChooseAdapter(cropRecords.size());
        chooseRecyclerView.setAdapter(chooseAdapter);
        // 图片列表点击监听
        chooseAdapter.setOnItemClickListener(new PosterItemClickListener(this));
        // 图片删除监听
        chooseAdapter.setOnDeleteListener(new DeleteImageListener(this));

        viewPager = findView(R.id.vp);
        viewPager.addOnPageChangeListener(new PosterPageChangeListener(this));
        viewPager.setPageTransformer(true, new ScaleTransform());
        setOnClickListeners(this, R.id.btn_poster_option, R.id.btn_pre, R.id.btn_next);
        // Types -1 and -2 build the pager at once from local images only; other types fetch ads
        // first.
        if (type == -1 || type == -2) {
            showPosters(null);
        } else {
            loadPosters();
        }
    }

    /**
     * 加载海报
     */
    private void loadPosters() {
        // The subscription is registered with RxManager against this activity, and
        // PosterAdSubscriber receives the result.
        PosterParams params = new PosterParams(type, -1, 32767);
        RxManager.getInstance().subscribe(this, NetManager.create(Poster.class).list(params),
                new PosterAdSubscriber(this, true, false));
    }

    /**
     * 显示海报
     *
     * @param adModels 广告
     */
    public void showPosters(List<AdModel> adModels) {
        // Stored before paths are collected, since collectImagePaths reads this field; null means
        // no ads.
        this.adModels = adModels;
        // 收集图片路径
        List<String> imagePaths = collectImagePaths();
        chooseAdapter.setData(imagePaths);
        fragments = new ArrayList<>();
        // Index 0 is the group-buy or vertical poster and index 1 is always the product poster;
        // applyPickedImage and applyCroppedImage rely on this order and on isGroupBuy giving the
        // same answer.
        if (isGroupBuy()) {
            fragments.add(PosterGroupBuyFragment.newInstance(
                    JSON.toJSONString(imagePaths),
                    name,
                    qrCodeUrl,
                    iconUrl,
                    username,
                    userCount,
                    groupBuyCount,
                    price
            ));
        } else {
            fragments.add(PosterFragment.newInstance(
                    R.layout.fragment_layout_poster_vertical,
                    JSON.toJSONString(imagePaths),
                    name,
                    qrCodeUrl,
                    iconUrl));
        }
        fragments.add(PosterFragment.newInstance(
                R.layout.fragment_layout_poster_product,
                JSON.toJSONString(imagePaths),
                name,
                qrCodeUrl,
                iconUrl));
        viewPager.setAdapter(new PosterPagerAdapter(this,
                getSupportFragmentManager()));
    }

    @NonNull
    final List<String> collectImagePaths() {
        List<String> imagePaths = new ArrayList<>();
        // The order is crop records, then JSON images, then ad images; for example, 1 record, 2
        // JSON paths and 3 ads give 6 paths, with the record at index 0.
        if (cropRecords != null && cropRecords.size() > 0) {
            imagePaths.addAll(this.cropRecords);
        }
        // getJsonImages re-parses the extra on each call.
        if (getJsonImages() != null && getJsonImages().size() > 0) {
            imagePaths.addAll(getJsonImages());
        }
        if (adModels != null && adModels.size() > 0) {
            for (AdModel adModel : adModels) {
                imagePaths.add(adModel.getImagePath());
            }
        }
        return imagePaths;
    }

    /**
     * 判断是否拼团详情
     *
     * @return true-是 false-否
     */
    final boolean isGroupBuy() {
        // Both price and group-buy count must be non-empty; startPoster never sets them, so its
        // posters are never group-buy.
        return !TextUtils.isEmpty(price)
                && !(TextUtils.isEmpty(groupBuyCount));
    }

    /**
     * 相册打开
     */
    final void openAlbum() {
        // The request codes 1112 here and 1111 for the camera are both handled by PhotoUtils from
        // onActivityResult.
        PhotoUtils.openAlbum(this, 1112);
    }

    /**
     * 相机拍取
     */
    final void takePhoto() {
        // The camera writes to the fixed poster image path, which the result handler also
        // receives.
        PhotoUtils.takePhoto(this, getPosterImagePath(), 1111);
    }

    /**
     * 隐藏加载中
     */
    final void hideLoading() {
        UIHelper.safeDismissDialog(loadingDialog);
    }

    /**
     * 显示加载中
     */
    final void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = UIHelper.createLoadingDialog(this, "请耐心等待...");
        }
        // Avoids showing an already visible dialog again when calls overlap.
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_pre:// 上一个海报
                // ViewPager clamps the index, so previous on the first page and next on the last
                // stay in place.
                viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
                break;
            case R.id.btn_next:// 下一个海报
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                break;
            case R.id.btn_poster_option:// 海报选项
                new MaterialDialog.Builder(this)
                        .title(R.string.title_select_picture_option)
                        .items(R.array.select_picture_option)
                        .itemsCallback(new PosterOptionListener(this)).show();
                break;
            default:
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every request code goes to PhotoUtils with the photo and temp paths, and crop results
        // reach this activity through PosterCropCallback.
        PhotoUtils.onActivityResult(requestCode, resultCode, data, this, getPosterImagePath(),
                getTempImagePath(), new PosterCropCallback(this));
    }


    @Override
    protected void onStop() {
        super.onStop();
        // Saving on stop keeps crop records added or removed in this session for the next launch.
        SPUtils.save("CROP_RECORDS", JSON.toJSONString(cropRecords));
    }

    /**
     * showPosters must have run first, since fragments is null until then; the cast for index 0
     * depends on isGroupBuy.
     */
    void applyPickedImage(String path) {
        if (isGroupBuy()) {
            ((PosterGroupBuyFragment) fragments.get(0))
                    .showPosterImage(path);
        } else {
            ((PosterFragment) fragments.get(0))
                    .setSelectedPicture(path);
        }

        ((PosterFragment) fragments.get(1))
                .setSelectedPicture(path);
    }

    /**
     * 应用裁剪后的图片
     *
     * @param path 图片路径
     */
    void applyCroppedImage(String path) {
        // Uses the same fragment order and cast rule as applyPickedImage, but calls the cover
        // setters.
        if (isGroupBuy()) {
            ((PosterGroupBuyFragment) fragments.get(0))
                    .loadPosterImage(path);
        } else {
            ((PosterFragment) fragments.get(0))
                    .setCoverPicture(path);
        }

        ((PosterFragment) fragments.get(1))
                .setCoverPicture(path);
    }

    /**
     * Creates the user directory if needed and returns a fixed name, so each capture overwrites
     * the previous one.
     */
    private String getPosterImagePath() {
        FileUtils.createDir(FilesPath.USER_DIR);
        return FilesPath.USER_DIR + "poster_image.jpg";
    }

    private String getTempImagePath() {
        FileUtils.createDir(FilesPath.USER_DIR);
        return FilesPath.USER_DIR + "poster_temp_image.jpg";
    }

    /**
     * 获取Fragment需要的Json
     *
     * @return 图片路径
     */
    public List<String> getJsonImages() {
        // Parses the JSON extra into paths on every call; callers treat a null result as no
        // images.
        return JSON.parseArray(json, String.class);
    }

    /**
     * Sets only the five base extras, so the group-buy fields stay null.
     */
    public static void startPoster(Context context, int type, String json, String name, String qrCodeUrl, String iconUrl) {
        Intent intent = new Intent(context, PosterActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("json", json);
        intent.putExtra("name", name);
        intent.putExtra("qrCodeUrl", qrCodeUrl);
        intent.putExtra("iconUrl", iconUrl);
        context.startActivity(intent);
    }

    /**
     * Adds the four group-buy extras; isGroupBuy later needs price and group-buy count both
     * non-empty.
     */
    public static void startGroupBuyPoster(Context context, int type, String json, String name, String qrCodeUrl, String iconUrl, String username, String userCount, String groupBuyCount, String price) {
        Intent intent = new Intent(context, PosterActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("json", json);
        intent.putExtra("name", name);
        intent.putExtra("qrCodeUrl", qrCodeUrl);
        intent.putExtra("iconUrl", iconUrl);
        intent.putExtra("username", username);
        intent.putExtra("user_count", userCount);
        intent.putExtra("group_buy_count", groupBuyCount);
        intent.putExtra("price", price);
        context.startActivity(intent);
    }
}
