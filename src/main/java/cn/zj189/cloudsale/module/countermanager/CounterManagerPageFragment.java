/*
 * Shows one counter's page: a header with its name, description, background and logo above a list
 * of its products, plus menus and dialogs for editing, sharing, adding products and changing
 * images. newInstance must set the counter bean and the CounterPagePresenter before the views are
 * built, because initViews binds the header and starts a refresh right away. The presenter does
 * the loading and the camera and gallery work; the fragment calls it on refresh, on permission
 * results and on activity results. The header, the adapter and the click handlers all read the
 * same item list in favorites, which bindFavorites filters in place.
 */
package cn.zj189.cloudsale.module.countermanager;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.SKApplication;
import cn.zj189.cloudsale.base.BaseFragment;
import cn.zj189.cloudsale.base.CommonAdapter;
import cn.zj189.cloudsale.base.HeaderAndFooterWrapper;
import cn.zj189.cloudsale.model.CounterModel;
import cn.zj189.cloudsale.module.productpicker.ProductPickerActivity;
import cn.zj189.cloudsale.util.ClipboardUtils;
import cn.zj189.cloudsale.util.CommonsUtils;
import cn.zj189.cloudsale.util.HtmlUrlUtils;
import cn.zj189.cloudsale.util.ImageLoader;
import cn.zj189.cloudsale.util.UIHelper;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CounterManagerPageFragment extends BaseFragment implements CommonAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener, CommonAdapter.OnItemLongClickListener {

    SwipeRefreshLayout refreshLayout;

    private TextView nameText;
    private ImageView bgImageView;
    private ImageView logoView;
    private TextView descrText;
    private RecyclerView recyclerView;

    /**
     * productAdapter holds the rows and wrapperAdapter wraps it to put the counter header above
     * them; both are created together on the first non-null bind.
     */
    private CounterManagerPageProductListAdapter productAdapter;
    private HeaderAndFooterWrapper wrapperAdapter;

    /**
     * The pending StopRefreshRunnable, kept so that a new refresh or onDestroy can cancel it
     * before it runs.
     */
    private Runnable refreshTask;

    /**
     * The counter shown by this page; newInstance sets it, and bindFavorites replaces it and
     * filters its item list in place.
     */
    CounterModel.FavoritesBean favorites;
    CounterPagePresenter presenter;

    private Handler handler = new Handler(new FragmentMessageCallback(this));

    /**
     * Chooses which presenter call an image result reaches in onActivityResult: 2 and 3 pick
     * different branches, while -1 and any other value match neither. The field is
     * package-private, so it can be set from the same package.
     */
    int pendingAction = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_counter_manager_page;
    }

    final void showActionMenu() {
        new MaterialDialog.Builder(activity)
                .title(R.string.action_menu)
                .items(R.array.counter_actions)
                .itemsCallback(new ActionChoiceCallback(this))
                .show();
    }

    /**
     * Prefills the current description. The false argument disallows empty input, and
     * autoDismiss(false) keeps the dialog open after a button press.
     */
    final void showEditDescrDialog() {
        new MaterialDialog.Builder(activity)
                .title("修改柜台说明")
                .input("请输入柜台说明", favorites.getDescr(), false, new CounterDescInputCallback(this))
                .autoDismiss(false)
                .show();
    }

    /**
     * Same pattern as the description dialog, prefilled with the current counter name.
     */
    final void showEditNameDialog() {
        new MaterialDialog.Builder(activity)
                .title("修改柜台名字")
                .input("请输入新的柜台名字", favorites.getFavName(), false, new CounterNameInputCallback(this))
                .autoDismiss(false)
                .show();
    }

    private void showShareOptions() {
        // Arrays.asList returns a fixed-size list, so the items are copied into an ArrayList
        // before entries are removed; remove does nothing if an entry is absent.
        final List<String> menuItems = Arrays.asList(UIHelper.getStringArray(R.array.counter_menu_items));
        ArrayList<String> items = new ArrayList<>(menuItems);
        // Second-level users lose the two entries for creating a QR code and a poster for
        // part-time sales staff. They are removed by exact text, so the array's strings must match
        // these literals.
        if (SKApplication.getInstance().getUserInfo().isLevelSecond()) {
            items.remove("为兼职销售员创建二维码");
            items.remove("为兼职销售员创建海报");
        }
        new MaterialDialog.Builder(activity)
                .title(R.string.dialog_title_choose_counter_action)
                .items(items)
                .itemsCallback(new CounterMenuSelectionCallback(this))
                .show();
    }

    /**
     * Does nothing without a counter. Otherwise it sends the ids of the counter's current items to
     * the product picker as a JSON array, together with the counter id; items with ids a and b
     * become ["a","b"].
     */
    final void openProductPicker() {
        if (favorites != null) {
            List<String> exists = new ArrayList<>();
            for (CounterModel.ItemBean itm : favorites.getItems()) {
                exists.add(itm.getItemId());
            }

            ProductPickerActivity.startFromFragment(this, 1, JSON.toJSONString(exists), 20, favorites.getFavId());
        }
    }

    final void requestStoragePermission() {
        // Request code 2 matches the storage branch of onRequestPermissionsResult; if the
        // permission is already held, the gallery opens at once for this counter.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE}, 2);
        } else {
            presenter.openGalleryForCounter(this.favorites.getFavId());
        }
    }

    final void requestCameraPermission() {
        // Same flow for the camera, using request code 1.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{android.Manifest.permission.CAMERA}, 1);
        } else {
            presenter.openCameraForCounter(this.favorites.getFavId());
        }
    }

    @Override
    protected void initViews() {
        refreshLayout = findView(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(this);

        nameText = findView(R.id.nameTv);
        bgImageView = findView(R.id.counter_bg);
        logoView = findView(R.id.avatarIv);
        descrText = findView(R.id.tvCounterDescription);
        UIHelper.setFontType(rootView, R.id.fabIcon, "fonts/iconfonts.ttf");
        setOnClickListeners(this, new int[]{R.id.fabAction});

        recyclerView = findView(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));

        // Binds first so the header shows the counter passed in, then reloads it; onRefresh
        // requires favorites to be non-null.
        bindFavorites(favorites);
        onRefresh();
    }

    public CounterModel.FavoritesBean getFavorites() {
        return favorites;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only successful results are handled, so a cancelled camera or picker leaves the page as
        // it is.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Requests 21 and 56 both just reload the counter.
                case 21:
                case 56: {
                    onRefresh();
                    break;
                }
                // 1111 and 1112 go to different presenter calls depending on pendingAction, and
                // any value other than 2 or 3 does nothing. For example, pendingAction 3 with 1112
                // passes the returned intent to onImageSelected.
                case 1111: {
                    if (2 == pendingAction) {
                        presenter.onTakePhotoResult();
                    } else if (3 == pendingAction) {
                        presenter.onCropResult();
                    }
                    break;
                }
                case 1112: {
                    if (2 == pendingAction) {
                        presenter.onImageCropped(data);
                    } else if (3 == pendingAction) {
                        presenter.onImageSelected(data);
                    }
                    break;
                }
                // 1113 leaves the choice to the presenter by passing pendingAction itself.
                case 1113: {
                    presenter.onResultHandled(pendingAction);
                    break;
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (R.id.fabAction == view.getId()) {
            showShareOptions();
        }
    }

    @Override
    public void onDestroy() {
        // Cancels the pending stop task so it cannot run after the fragment is destroyed.
        if (refreshTask != null) {
            handler.removeCallbacks(refreshTask);
        }
        super.onDestroy();
    }

    @Override
    public void onItemClick(View view, int position) {
        // position indexes favorites' item list directly, the same list given to productAdapter.
        CounterModel.ItemBean bean = favorites.getItems().get(position);
        // A product type of "1" takes the B2I route; any other value, null included, opens the
        // regular product view. Both routes pass the user's company and the counter's id and name.
        if ("1".equals(bean.getProductType())) {
            //跳转到B2I
            CommonsUtils.fromCounterToB2I(activity,
                    bean.getItemId(),
                    SKApplication.getInstance().getUserInfo().getCompanyId(),
                    bean.getBizType(),
                    favorites.getFavId(),
                    favorites.getFavName());
        } else {
            CommonsUtils.fromCounterToProduct(activity,
                    bean.getItemId(),
                    SKApplication.getInstance().getUserInfo().getCompanyId(),
                    bean.getClassModel(),
                    favorites.getFavId(),
                    favorites.getFavName()
            );
        }
    }

    @Override
    public void onRefresh() {
        // Asks the presenter to reload this counter and passes the fragment itself along.
        presenter.loadFavorites(getFavorites().getFavId(), CounterManagerPageFragment.this);

        // Only one stop task is kept: any earlier one is cancelled and a new one runs 1000 ms
        // later, so rapid refreshes push the stop back each time.
        if (refreshTask != null) {
            handler.removeCallbacks(refreshTask);
        }
        handler.postDelayed(refreshTask = new StopRefreshRunnable(this), 1000);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Codes 1 and 2 are the ones sent by requestCameraPermission and requestStoragePermission.
        // An empty grantResults, which Android returns when a request is interrupted, is treated
        // as denied.
        switch (requestCode) {
            case 1: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // permission was granted
                    presenter.openCameraForCounter(this.favorites.getFavId());
                } else {
                    // permission denied
                    UIHelper.showToast("您已取消授权拍照功能");
                }
                break;
            }
            case 2: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // permission was granted
                    presenter.openGalleryForCounter(this.favorites.getFavId());
                } else {
                    // permission denied
                    UIHelper.showToast("您已取消授权相关功能");
                }
                break;
            }
        }
    }

    /**
     * Fields are assigned directly rather than through arguments, so the fragment has to be
     * created through this method.
     */
    public static CounterManagerPageFragment newInstance(CounterModel.FavoritesBean favoritesBean, CounterPagePresenter presenter) {
        CounterManagerPageFragment me = new CounterManagerPageFragment();
        me.favorites = favoritesBean;
        me.presenter = presenter;
        return me;
    }

    /**
     * Stores the bean and, when it is not null, redraws the header and the list; a null bean
     * changes nothing on screen.
     */
    public void bindFavorites(CounterModel.FavoritesBean favoritesBean) {
        favorites = favoritesBean;
        if (favorites != null) {
            List<CounterModel.ItemBean> items = favorites.getItems();
            // An empty item list shows the no-data view in the summary container; otherwise that
            // view is hidden.
            if (items.isEmpty()) {
                showEmptyView(R.id.ll_top_summary, true, R.drawable.icon_no_data, "暂无商品");
            } else {
                showEmptyView(R.id.ll_top_summary, false, "");
            }
            nameText.setText(favorites.getFavName());
            // A blank description shows a fixed placeholder text.
            descrText.setText(TextUtils.isEmpty(favorites.getDescr()) ? "暂未有说明" : favorites.getDescr());
            // Only null falls back to the bundled background; any other value, even an empty one,
            // is loaded with the cache bypassed.
            if (favorites.getBgImage() == null) {
                ImageLoader.loadNoFormat(activity, R.drawable.counter_default_bg, bgImageView);
            } else {
                ImageLoader.loadNoCache(activity, favorites.getBgImage(), bgImageView);
            }

            // The logo falls back in order: counter logo, company logo, user portrait, then a
            // fixed default image URL. With no counter or company logo but a portrait set, the
            // portrait is shown.
            String logoImage = TextUtils.isEmpty(favorites.getLogoImage())
                    ? (TextUtils.isEmpty(SKApplication.getInstance().getUserInfo().getCompanyLogoPath()) ? (TextUtils.isEmpty(SKApplication.getInstance().getUserInfo().getPortrait()) ? "http://m.shop.example/app/img/image_default.png" : SKApplication.getInstance().getUserInfo().getPortrait()) : SKApplication.getInstance().getUserInfo().getCompanyLogoPath())
                    : favorites.getLogoImage();
            ImageLoader.loadNoCache(activity, logoImage, logoView);
            // Runs only once. The top summary view is detached from the layout, because a view can
            // have only one parent, and then added as the RecyclerView header through the wrapper.
            if (productAdapter == null) {
                View header = findView(R.id.include_counter_manager_top);
                ((ViewGroup) header.getParent()).removeView(header);

                productAdapter = new CounterManagerPageProductListAdapter(false);
                wrapperAdapter = new HeaderAndFooterWrapper(productAdapter);
                wrapperAdapter.addHeaderView(header);
                recyclerView.setAdapter(wrapperAdapter);

                productAdapter.setOnItemClickListener(this);
                productAdapter.setOnItemLongClickListener(this);
            }


            //不显示海淘的和直营的商品
            for (int i = favorites.getItems().size() - 1; i >= 0; --i) {
                // The loop walks backwards so that removing an item does not shift the indexes
                // still to be visited. An item is dropped when isTransboundary is null or not 0,
                // or when its class model is the literal dianxinSelf. The list is favorites' own,
                // so click positions still match the adapter.
                if (favorites.getItems().get(i).getIsTransboundary() == null || favorites.getItems().get(i).getIsTransboundary() != 0 || "dianxinSelf".equals(favorites.getItems().get(i).getClassModel())) {
                    favorites.getItems().remove(i);
                }
            }

            // The wrapper is the one notified because it is the adapter set on the RecyclerView.
            productAdapter.setData(favorites.getItems());
            wrapperAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean onItemLongClick(View view, int position) {
        // Builds the product detail URL for the pressed item and passes it to
        // ClipboardUtils.tryToGetShortUrl as a product. After the filter in bindFavorites every
        // listed item has isTransboundary 0, so the flag passed is false.
        CounterModel.ItemBean bean = favorites.getItems().get(position);
        ClipboardUtils.tryToGetShortUrl(
                bean.getItemId(),
                HtmlUrlUtils.getURL_Product_Detail(bean.getItemId(), SKApplication.getInstance().getUserInfo().getCompanyId(), bean.getClassModel(), bean.getIsTransboundary()==1),
                ClipboardUtils.Type.Product
        );
        // Returns true to report the long press as handled.
        return true;
    }
}
