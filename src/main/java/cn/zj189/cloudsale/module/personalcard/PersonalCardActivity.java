/*
 * Drives the personal business-card screen: a horizontal strip of template and cropped images, a
 * two-page pager of card fragments, and a toolbar menu for picking products, previewing and
 * sharing. initViews creates the presenter and requests posters; showAds builds the image strip
 * and pages, asks the presenter for the card detail and opens the product picker. Activity results
 * feed back in, and a product selection decides the share URL: default, single product, or a
 * server-made collection. Every URL change is pushed to all pages through showName. Cropped image
 * paths live in cropRecords and are saved to preferences on stop.
 */
package cn.zj189.cloudsale.module.personalcard;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseActivity;
import cn.zj189.cloudsale.base.CommonAdapter;
import cn.zj189.cloudsale.constant.FilesPath;
import cn.zj189.cloudsale.model.AdModel;
import cn.zj189.cloudsale.model.ChooseBean;
import cn.zj189.cloudsale.model.SalesBizCardDetailModel;
import cn.zj189.cloudsale.model.SalesBizCardPickModel;
import cn.zj189.cloudsale.module.poster.ScaleTransform;
import cn.zj189.cloudsale.module.productpicker.ProductPickerActivity;
import cn.zj189.cloudsale.util.CommonsUtils;
import cn.zj189.cloudsale.util.FileUtils;
import cn.zj189.cloudsale.util.HtmlUrlUtils;
import cn.zj189.cloudsale.util.PhotoUtils;
import cn.zj189.cloudsale.util.SPUtils;
import cn.zj189.cloudsale.util.UIHelper;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class PersonalCardActivity extends BaseActivity implements
        PersonalCardView {
    private String portraitUrl; //头像URL
    private List<ChooseBean> chooseList;
    PersonalCardChooseAdapter chooseAdapter;
    /**
     * Pages shown by the pager, rebuilt in showAds and replaceFirstPage; the pager adapter reads
     * this list directly, so it must be set before an adapter is built.
     */
    List<PersonalCardDetailView> pages;
    ViewPager viewPager;
    private MaterialDialog loadingDialog;

    /**
     * Desktop and mobile share URLs, the boolean passed to HtmlUrlUtils choosing which; both start
     * at the default card and change with each product selection.
     */
    private String shareUrl = HtmlUrlUtils.getURL_Personal_Card_Default(true);
    String shareUrlMobile = HtmlUrlUtils.getURL_Personal_Card_Default(false);

    /**
     * Number of products in the last selection result; shareCard refuses to share while it is
     * zero.
     */
    int selectedCount = 0;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_left_arrow:
                // ViewPager keeps the requested index inside its page range, so the arrows stop at
                // the first and last page.
                viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
                break;
            case R.id.tv_right_arrow:
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                break;
            case R.id.iv_portrait:
                // Marks the next photo result as a portrait, so onActivityResult hands it to
                // CropResultCallback instead of CropUpdateCallback.
                uploadingPortrait = true;
                UIHelper.imageUpload(this, getImagePath());
                break;
            case R.id.tv_change_img:
                new MaterialDialog.Builder(this)
                        .items("编辑名片", "显示信息", "更换照片")
                        .itemsCallback(new MenuSelectionListener(this)).show();
                break;
        }
    }

    @Override
    public void showAds(List<AdModel> adModels) {
        // buildChooseList clears the list and refills templates and cached crops first, so
        // repeated calls never duplicate entries; for example 2 cached crops and 3 ads give 8 + 2
        // + 3 = 13 items.
        buildChooseList();
        if (adModels != null && adModels.size() > 0) {
            for (AdModel adModel : adModels) {
                chooseList.add(new ChooseBean("network", adModel.getImagePath()));
            }
        }
        chooseAdapter.setData(chooseList);

        // Pages are filled before the adapter is made because its constructor copies this list.
        pages = new ArrayList<>();
        pages.add(PersonalCardFragment4.newInstance());
        pages.add(PersonalCardFragment2.newInstance());


        pagerAdapter = new PersonalCardPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        if (presenter != null) {
            // Requests the current user's card detail; the response reaches showBizCardDetail,
            // which fills the freshly created pages.
            presenter.clearImages();
        }
        ProductPickerActivity.startFromActivity(this, 3, "", 6, "");
    }

    final void showMoreMenu() {
        // The three titles are bound into a dark list whose clicks go to MoreMenuClickListener.
        RecyclerView recyclerView = CommonsUtils.getDarkRecycler(this, new MoreMenuClickListener(this));
        CommonAdapter adapter = (CommonAdapter) recyclerView.getAdapter();
        List<String> titles = new ArrayList<>();
        titles.add("选择商品");
        titles.add("预览");
        titles.add("分享");
        adapter.setData(titles);

        popupWindow = new PopupWindow(this);
        popupWindow.setContentView(recyclerView);
        popupWindow.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // Focusable and outside-touchable, together with the background drawable, let a tap
        // outside or the back key dismiss the popup.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Negative offsets shift the popup left and up from the toolbar menu icon.
        popupWindow.showAsDropDown(toolBar.findViewById(R.id.common_tool_bar_menu_icon), -getDimen(R.dimen.dp_260), -getDimen(R.dimen.dp_130));
    }

    @Override
    public void hideLoading() {
        UIHelper.safeDismissDialog(loadingDialog);
    }

    PersonalCardPagerAdapter pagerAdapter;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // && binds tighter than ||, so the detail is reloaded for request 10 only on RESULT_OK,
        // but for request 11 on any result code.
        if (RESULT_OK == resultCode && 10 == requestCode
                || 11 == requestCode) {
            if (presenter != null) {
                presenter.clearImages();
            }
        }
        // Request 21 returns the chosen product ids as a JSON string array under selected_id_json;
        // the count decides the share URL.
        if (requestCode == 21 && resultCode == RESULT_OK) {
            String json = data.getStringExtra("selected_id_json");
            List<String> selectedIds = JSON.parseArray(json, String.class);
            selectedCount = selectedIds.size();
            if (selectedIds.size() == 0) {
                // No products picked: fall back to the default card URLs.
                shareUrl = HtmlUrlUtils.getURL_Personal_Card_Default(true);
                shareUrlMobile = HtmlUrlUtils.getURL_Personal_Card_Default(false);
                for (PersonalCardDetailView page : pages) {
                    page.showName(shareUrl);
                }
            } else if (selectedIds.size() == 1) {
                // One product: the returned url is used as is and the mobile form appends a flag,
                // e.g. "...?id=7" becomes "...?id=7&mobile=1".
                shareUrl = data.getStringExtra("url");
                shareUrlMobile = shareUrl + "&mobile=1";
                for (PersonalCardDetailView page : pages) {
                    page.showName(shareUrl);
                }
            } else {
                // Two or more products: the ids go to the server as a pick request, and the URLs
                // are replaced later in showPickResult from the returned collection id.
                if (presenter != null) {
                    presenter.setImagePaths(selectedIds);
                }

            }

        }


        // Every result is also offered to PhotoUtils with the shared image path; the portrait flag
        // chooses which crop callback receives it.
        if (uploadingPortrait) {
            PhotoUtils.onActivityResult(requestCode, resultCode, data, this, getImagePath(), "", new CropResultCallback(this));
        } else {
            PhotoUtils.onActivityResult(requestCode, resultCode, data, this, getImagePath(), 1, 1, new CropUpdateCallback(this));
        }

    }

    private PersonalCardPresenter presenter;


    @Override
    public void setPresenter(PersonalCardPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Permission results are forwarded with the same image path used for picking and cropping.
        UIHelper.onRequestPermissionsResult(this, getImagePath(), requestCode, permissions, grantResults);
    }

    /**
     * Paths of cropped images; built in buildChooseList from preferences and written back in
     * onStop.
     */
    LinkedList<String> cropRecords;

    @Override
    protected void onStop() {
        super.onStop();
        // Stored as a JSON string under the same key buildChooseList reads.
        SPUtils.save("CROP_RECORDS", JSON.toJSONString(cropRecords));
    }

    @Override
    public void showLoading() {
        // One dialog is created lazily and reused; the isShowing check stops overlapping requests
        // from showing it twice.
        if (loadingDialog == null) {
            loadingDialog = UIHelper.createLoadingDialog(this, "请耐心等待...");
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    /**
     * Creates the directory on every call; the file name is fixed, so each pick or crop writes
     * over the previous image.
     */
    final String getImagePath() {
        FileUtils.createDir(FilesPath.USER_DIR);
        return FilesPath.USER_DIR + "personal_card_image.jpg";
    }

    private List<ChooseBean> buildChooseList() {
        // chooseList must already exist, which initViews ensures.
        chooseList.clear();
        int[] firstList = new int[]{R.drawable.headimg01, R.drawable.headimg02, R.drawable.headimg03, R.drawable.headimg04,
                R.drawable.headimg05, R.drawable.headimg06, R.drawable.headimg07, R.drawable.headimg08};
        for (int drawableId : firstList) {
            chooseList.add(new ChooseBean("module", drawableId));
        }
        // Cached crop paths follow the eight templates and are named "cache", the only kind the
        // adapter lets the user delete; cropRecords is rebuilt from the same data.
        String json = (String) SPUtils.get("CROP_RECORDS", "");
        List<String> cache = JSON.parseArray(json, String.class);
        if (cache != null && cache.size() > 0) {
            cropRecords = new LinkedList<>(cache);
            for (String path : cache) {
                chooseList.add(new ChooseBean("cache", path));
            }
        } else {
            cropRecords = new LinkedList<>();
        }
        return chooseList;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_card;
    }

    @Override
    protected void initViews() {

        toolBar.setTitle(R.string.create_card).setMenuIcon(R.mipmap.icon_more).setMenuClickListener(new PersonalCardToolBarListener(this)).build();

        chooseList = new ArrayList<>();
        RecyclerView rv_prof_template = findView(R.id.rv_personal_card_template);
        rv_prof_template.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        chooseAdapter = new PersonalCardChooseAdapter();
        rv_prof_template.setAdapter(chooseAdapter);
        chooseAdapter.setOnItemClickListener(new PersonalCardPickListener(this));
        chooseAdapter.setOnDeleteListener(new DeleteImageListener(this));

        viewPager = findView(R.id.view_pager_explain);
        viewPager.addOnPageChangeListener(new PageIndicatorListener(this));
        // true draws pages in reverse order while ScaleTransform scales them.
        viewPager.setPageTransformer(true, new ScaleTransform());

        setOnClickListeners(this, new int[]{R.id.iv_portrait, R.id.tv_left_arrow, R.id.tv_right_arrow, R.id.tv_change_img});

        // The constructor calls setPresenter on this activity, so presenter is non-null by the
        // next line.
        new PersonalCardPresenterImpl(this);

        if (presenter != null) {
            presenter.loadPosters();
        }
    }

    public void shareCard() {
        if (selectedCount <= 0) {
            UIHelper.showToast("请先选择商品");
            return;
        }

        // Only the visible page is rendered and shared, with the current desktop share URL.
        pages.get(viewPager.getCurrentItem()).showPhone(shareUrl);
    }

    boolean uploadingPortrait;
    String pendingPath;

    PopupWindow popupWindow;

    public void showPreviewImage(Object o) {
        // Sends the same image object to every page's showResult.
        for (PersonalCardDetailView page : pages) {
            page.showResult(o);
        }
    }

    SalesBizCardDetailModel.ResultBean detailResult;

    @Override
    public void showBizCardDetail(SalesBizCardDetailModel.ResultBean resultBean) {
        // Stores the detail and portrait, then refreshes every page's content and share link.
        this.detailResult = resultBean;
        portraitUrl = resultBean.getPortrait();
        for (PersonalCardDetailView page : pages) {
            page.showCardDetail(resultBean);
            page.showName(shareUrl);
        }
    }

    @Override
    public void showPickResult(SalesBizCardPickModel.ResultBean resultBean) {
        // The collection id returned for a multi-product pick forms both share URLs.
        shareUrl = HtmlUrlUtils.getURL_Personal_Card_Multi(true, String.valueOf(resultBean.getCollectionId()));
        shareUrlMobile = HtmlUrlUtils.getURL_Personal_Card_Multi(false, String.valueOf(resultBean.getCollectionId()));
        for (PersonalCardDetailView page : pages) {
            page.showName(shareUrl);
        }
    }

    class PersonalCardPagerAdapter extends FragmentStatePagerAdapter {
        private List<PersonalCardDetailView> fragments = new ArrayList<>();

        /**
         * Old fragments are removed and executePendingTransactions runs the removal at once, so
         * the state adapter holds no stale instances when the new list replaces pages. The new
         * list is the given fragment plus a fresh PersonalCardFragment2.
         */
        public void replaceFirstPage(PersonalCardDetailView fragment) {
            if (pages != null) {
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                for (PersonalCardDetailView page : pages) {
                    ft.remove((Fragment) page);
                }
                ft.commit();
                getSupportFragmentManager().executePendingTransactions();
            }
            pages = new ArrayList<>();
            pages.clear();
            pages.add(fragment);
            pages.add(PersonalCardFragment2.newInstance());
            notifyDataSetChanged();
        }

        public PersonalCardPagerAdapter(FragmentManager fm) {
            super(fm);
            // Requires pages to be non-null at construction.
            fragments.addAll(pages);
        }

        @Override
        public Fragment getItem(int position) {
            // Items come from the outer pages list, so a replaced list shows up after
            // notifyDataSetChanged.
            return (Fragment) pages.get(position);
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes each notifyDataSetChanged destroy and recreate every page
            // instead of reusing them.
            return POSITION_NONE;
        }
    }
}
