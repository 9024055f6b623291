/*
 * Screen showing two poster pages in a ViewPager above a horizontal strip of selectable background
 * images, with save, share and, for the OnlineStore module, field-visibility options. Launch
 * values travel as intent extras and are copied into each page's arguments by bindPages; the image
 * list joins crop records kept in SPUtils under CROP_RECORDS with the JSON array passed as images.
 * initViews must load cropRecords before creating the chooser adapter and calling loadPages, since
 * both read it, and onStop writes the records back. Taps on the strip, toolbar menu and dialogs go
 * through small listener classes that call back into this activity.
 */
package cn.zj189.cloudsale.module.poster.poster_mp;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseActivity;
import cn.zj189.cloudsale.base.CommonAdapter;
import cn.zj189.cloudsale.constant.FilesPath;
import cn.zj189.cloudsale.model.AdModel;
import cn.zj189.cloudsale.module.poster.PosterChooseAdapter;
import cn.zj189.cloudsale.module.poster.ScaleTransform;
import cn.zj189.cloudsale.util.CommonsUtils;
import cn.zj189.cloudsale.util.FileUtils;
import cn.zj189.cloudsale.util.PhotoUtils;
import cn.zj189.cloudsale.util.SPUtils;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class PosterMPActivity extends BaseActivity {

    ViewPager viewPager;
    List<Fragment> fragments;
    PosterChooseAdapter chooseAdapter;
    private String images;

    /**
     * All six values are string extras; images is expected to be a JSON array of strings, which
     * getImageList parses later.
     */
    public static void start(Context context, String module, String icon, String qrCode, String name, String phone, String images) {
        Intent intent = new Intent(context, PosterMPActivity.class);
        intent.putExtra("module", module);
        intent.putExtra("icon", icon);
        intent.putExtra("qrCode", qrCode);
        intent.putExtra("name", name);
        intent.putExtra("phone", phone);
        intent.putExtra("images", images);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_poster_mp;
    }

    @Override
    protected void initViews() {
        toolBar.setTitle("小程序二维码").setMenuIcon(R.drawable.ic_menu_poster).setMenuClickListener(new ToolBarMenuListener(this)).show();
        // The null-or-empty check covers both a missing key, read with an empty-string default,
        // and an empty saved array.
        List<String> cropHistory = JSON.parseArray((String) SPUtils.get("CROP_RECORDS", ""), String.class);
        if (cropHistory == null || cropHistory.size() <= 0) {
            cropRecords = new LinkedList<>();
        } else {
            cropRecords = new LinkedList<>(cropHistory);
        }
        images = getIntent().getStringExtra("images");
        RecyclerView rv = findView(R.id.rv);
        rv.setHasFixedSize(true);
        rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The adapter gets the number of saved crop records, which collectImages places at the
        // front of its data.
        chooseAdapter = new PosterChooseAdapter(cropRecords.size());
        rv.setAdapter(chooseAdapter);
        chooseAdapter.setOnItemClickListener(new ItemClickListener(this));
        chooseAdapter.setOnDeleteListener(new PosterChooseListener(this));
        viewPager = findView(R.id.vp);
        viewPager.addOnPageChangeListener(new PosterPageChangeListener(this));
        viewPager.setPageTransformer(true, new ScaleTransform());
        setOnClickListeners(this, new int[]{R.id.menu_more, R.id.menu_previous, R.id.menu_next});
        loadPages();
    }

    private void loadPages() {
        bindPages(null);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Records are persisted on every stop as a JSON string array, so the next initViews
        // restores them.
        SPUtils.save("CROP_RECORDS", JSON.toJSONString(cropRecords));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.menu_more) {
            new MaterialDialog.Builder(this)
                    .title(R.string.title_share)
                    .items(R.array.mp_share_menus)
                    .itemsCallback(new PosterMenuListener(this))
                    .show();
        } else if (id == R.id.menu_next) {
            // ViewPager clamps the requested index to the valid page range, so next on the last
            // page and previous on the first page leave the page unchanged.
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
        } else if (id == R.id.menu_previous) {
            int current = viewPager.getCurrentItem();
            viewPager.setCurrentItem(current - 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to PhotoUtils with the same fixed poster image path that takePhoto
        // writes to, plus a PosterCropCallback bound to this activity.
        PhotoUtils.onActivityResult(requestCode, resultCode, data, this, getPosterImagePath(), "", new PosterCropCallback(this));
    }

    public void bindPages(List<AdModel> adModels) {
        // The chooser strip and both pages are built from this one list, so a position in the
        // strip matches the same index in each page's images argument.
        List<String> imageList = collectImages();
        chooseAdapter.setData(imageList);
        fragments = new ArrayList<>();
        // Order matters: index 0 must stay the PosterMPFragment, because showPosterImage and
        // showPosterImageAlt cast fragments.get(0) to that type.
        fragments.add(PosterMPFragment.newInstance(getIntent().getStringExtra("module"), getIntent().getStringExtra("icon"), getIntent().getStringExtra("qrCode"), getIntent().getStringExtra("name"), getIntent().getStringExtra("phone"), JSON.toJSONString(imageList)));
        fragments.add(PosterMP2Fragment.newInstance(getIntent().getStringExtra("icon"), getIntent().getStringExtra("qrCode"), getIntent().getStringExtra("name"), getIntent().getStringExtra("phone"), JSON.toJSONString(imageList)));
        PosterPagerAdapter posterPagerAdapter = new PosterPagerAdapter(this, getSupportFragmentManager());
        viewPager.setAdapter(posterPagerAdapter);
    }

    public List<String> getImageList() {
        return JSON.parseArray(images, String.class);
    }

    PopupWindow popupWindow;
    LinkedList<String> cropRecords;

    final void openAlbum() {
        PhotoUtils.openAlbum(this, 1112);
    }

    // saved crop records first, then the images passed in
    @NonNull
    final List<String> collectImages() {
        List<String> imageList = new ArrayList<>();
        // Example: crop records [a, b] and images ["c"] give [a, b, c]; a null or empty source is
        // simply skipped.
        if (cropRecords != null && cropRecords.size() > 0) {
            imageList.addAll(cropRecords);

        }
        if (getImageList() != null && getImageList().size() > 0) {
            imageList.addAll(getImageList());
        }
        return imageList;
    }

    final void takePhoto() {
        PhotoUtils.takePhoto(this, getPosterImagePath(), 1111);
    }

    final void showShareMenu() {
        String name = "显示我的名字";
        String phone = "显示我的电话";
        String company = "显示营业厅名";
        String address = "显示营业厅地址";
        // stored flags: name, phone, company name, address
        List<Boolean> booleans = JSON.parseArray((String) SPUtils.get("ONLINE_STORE_PARAMS", ""), Boolean.class);
        boolean nameVisible = false, phoneVisible = false, companyVisible = false, addressVisible = false;
        int size = 0;
        // With fewer than four stored flags everything stays false and size stays 0, so all four
        // labels offer the show wording.
        if (booleans != null && booleans.size() >= 4) {
            // size counts every true entry in the stored list, including any past the fourth; for
            // [true, false, true, false] it is 2.
            for (Boolean b : booleans) {
                if (b != null && b) {
                    size++;
                }
            }
            nameVisible = booleans.get(0);
            phoneVisible = booleans.get(1);
            companyVisible = booleans.get(2);
            addressVisible = booleans.get(3);
            // A label switches to its hide wording when its flag is true, so each item offers the
            // opposite of the current state.
            company = companyVisible ? "隐藏营业厅名" : company;
            address = addressVisible ? "隐藏营业厅地址" : address;
            phone = phoneVisible ? "隐藏我的电话" : phone;
            name = nameVisible ? "隐藏我的名字" : name;
        }
        RecyclerView r = CommonsUtils.getDarkRecycler(this, new PosterOptionClickListener(this, nameVisible, size, phoneVisible, companyVisible, addressVisible));
        CommonAdapter adapter = (CommonAdapter) r.getAdapter();
        List<String> menus = new ArrayList<>();
        menus.add("保存");
        menus.add("分享");

        // Only the OnlineStore module gets the four toggle items after save (保存) and share (分享);
        // other modules see just those two.
        if (TextUtils.equals("OnlineStore", getIntent().getStringExtra("module"))) {
            menus.add(name);
            menus.add(phone);
            menus.add(company);
            menus.add(address);
        }
        adapter.setData(menus);
        popupWindow = new PopupWindow(this);
        popupWindow.setContentView(r);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();
        // On older platform versions PopupWindow ignores outside touches without a background, so
        // this drawable is needed for outsideTouchable to dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // The negative offsets move the popup left and up from its default spot below the toolbar
        // menu icon.
        popupWindow.showAsDropDown(toolBar.findViewById(R.id.common_tool_bar_menu_icon), -getDimen(R.dimen.tab_card_10), -getDimen(R.dimen.tab_card_30));
    }

    /**
     * fragments is null until bindPages has run, so this relies on initViews having finished.
     */
    void showPosterImageAlt(String s) {
        PosterMPFragment mpFragment = (PosterMPFragment) fragments.get(0);
        mpFragment.showPosterImage(s);
    }

    void showPosterImage(String s) {
        PosterMPFragment mpFragment = (PosterMPFragment) fragments.get(0);
        mpFragment.showPosterImageNoCache(s);
    }

    private String getPosterImagePath() {
        // The name is appended with no separator, so USER_DIR is relied on to end with one;
        // reusing one path means each new photo replaces the previous file.
        FileUtils.createDir(FilesPath.USER_DIR);
        return FilesPath.USER_DIR + "poster_image.jpg";
    }
}
