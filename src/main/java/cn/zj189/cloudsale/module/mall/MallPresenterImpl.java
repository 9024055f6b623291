/*
 * Drives the mall screen. loadData builds one request for each flag that is set (category list,
 * recommended items, one product page) and merges them. Every response goes to
 * MallProductSubscriber, which calls back into the handle methods here. The page field is shared
 * with that subscriber: loadNextPage advances it, and an empty or failed page steps it back.
 * handleMainClasses links flat categories into a three-level tree before the view receives them.
 */
package cn.zj189.cloudsale.module.mall;

import cn.zj189.cloudsale.SKApplication;
import cn.zj189.cloudsale.api.product.Product;
import cn.zj189.cloudsale.api.product.ProductParams;
import cn.zj189.cloudsale.model.ProductMainClassModel;
import cn.zj189.cloudsale.model.ProductModel;
import cn.zj189.cloudsale.network.NetManager;
import cn.zj189.cloudsale.rxjava.RxSchedulers;
import cn.zj189.cloudsale.util.UIHelper;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class MallPresenterImpl implements MallPresenter {
	/**
	 * MallProductSubscriber and MallRefreshTimer read this field directly to drive the view's
	 * spinners.
	 */
	MallView view;
    /**加载第幾頁*/
    int page = 1;
    /**
     * Image URLs for the banner slides, rebuilt from scratch on each banner response.
     */
    private List<String> banners;

    /**
     * Registers itself through setPresenter, so the view has its presenter as soon as this object
     * exists.
     */
    public MallPresenterImpl(MallView view) {
        this.view = view;
        view.setPresenter(this);
        banners = new ArrayList<>();
    }

    /**
     * Page one replaces the shown products. A null model or a null result list leaves the view as
     * it was.
     */
    public void handleProducts(ProductModel model) {
        if(model != null) {
            List<ProductModel.ResultBeanX.ResultBean> result = model.getResult().getResult();
            if (result != null) {
                view.showProducts(result);
            }
        }
    }

    /**
     * Switches to the newest-first sort with an empty keyword, then reloads recommendations and
     * product page 1. Categories are not reloaded.
     */
    @Override
    public void refreshNew() {
        view.setSortType(ProductParams.SortType.NEW);
        view.setKeyword("");
        loadData(false, true, true, 1);
    }

    /**
     * Same as refreshNew, but with the default sort.
     */
    @Override
    public void refreshDefault(){
        view.setSortType(ProductParams.SortType.DEFAULT);
        view.setKeyword("");
        loadData(false, true, true, 1);
    }

    /**
     * The first load fetches only the category list; no products are requested here.
     */
    @Override
    public void load() {
        loadData(true, false, false, 1);
    }

    /**
     * Appends a later page to the list. An empty or null list means there is no more data, so page
     * is stepped back. For example, if page 4 returns nothing, page stays at 3 and the next scroll
     * asks for 4 again.
     */
    public void handleLoadMore(ProductModel model) {
        if(model != null) {
            List<ProductModel.ResultBeanX.ResultBean> result = model.getResult().getResult();
            if (result != null && result.size() > 0) {
                view.appendProducts(result);
            } else {
                page--;
                UIHelper.showToast("已经没有更多数据");
            }
        }
        // MallRefreshTimer clears the refresh spinner one second later on the main thread,
        // whatever the outcome, even when the model is null.
        Observable.timer(1L, TimeUnit.SECONDS)
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(new MallRefreshTimer(this));
    }

    /**
     * Stores the page before any request is built, so the subscriber's page==1 test and
     * loadNextPage's page+1 both see the requested page.
     */
    @Override
    public void loadData(boolean isLoadMainClass, boolean isLoadRecommend, boolean isLoadProducts, int page) {
        this.page = page;
		// Only the requests whose flag is set are added, and the merged stream emits one response
		// per request.
		List list = new ArrayList();
        if (isLoadMainClass) list.add(NetManager.create(Product.class)
				.productMainClassList(ProductParams.Companion.createProductMainClass()));
        // Recommendations use the cross-border variant when the view reports isTransboundary.
        if (isLoadRecommend)
			if (view.isTransboundary())
				list.add(NetManager.create(Product.class)
					.list(ProductParams.Companion.MallRecommend(true)));
            else
                list.add(NetManager.create(Product.class)
					.list(ProductParams.Companion.MallRecommend(false)));
        // Both branches pass an empty keyword, the page, the view's sort type, false, the
        // logged-in user's company id and the view's company id. They differ only in
        // createOtherSource versus createMainClassList.
        if (isLoadProducts){
        	if (view.isTransboundary()) {
				list.add(NetManager.create(Product.class)
						.list(ProductParams.Companion
								.createOtherSource("", page, view.getSortType(), false,
										SKApplication.getUserModel().getUser().getCompanyId(),
										view.getCompanyId())));
			} else {
				list.add(NetManager.create(Product.class)
						.list(ProductParams.Companion
								.createMainClassList("", page, view.getSortType(), false,
                                        SKApplication.getUserModel().getUser().getCompanyId(),
												view.getCompanyId())));
			}
		}
        // If no flag is set, nothing is sent. Merged responses arrive in completion order, which
        // is why the subscriber tells them apart by type and size, not by position.
        if(list.size() > 0){
			// The subscriber is created with the loading indicator on and error display off.
			Observable.mergeArray((ObservableSource[]) list.toArray(new ObservableSource[list.size()]))
					.compose(RxSchedulers.applySchedulers())
					.compose(RxSchedulers.bindToLifecycle(view))
					.subscribe(new MallProductSubscriber(this, true, false));
        }
    }

    /**
     * Shows the refresh spinner, then requests only the product page after the current one.
     */
    @Override
    public void loadNextPage() {
        view.setRefreshing(true);
        loadData(false, false, true, page + 1);
    }

    /**
     * Old URLs are cleared even when the model is null. Each item's ad image becomes one banner in
     * result order, and the result list is passed alongside, so a banner position matches a
     * product index.
     */
    public void handleBanners(ProductModel model) {
        banners.clear();
        if(model != null) {
            List<ProductModel.ResultBeanX.ResultBean> result = model.getResult().getResult();
            if(result != null){
                for (ProductModel.ResultBeanX.ResultBean bean : result) {
                    banners.add(bean.getAdImage());
                }

                view.showBanners(banners, result);
            }
        }
    }

	/**
	 * Links a flat category list into a tree. Level-1 items are indexed by id. A level-2 item
	 * joins an indexed level-1 parent, and a level-3 item joins an indexed level-2 parent. Items
	 * whose parent is not indexed, and items with any other level, are dropped. For example, A(1),
	 * B(2, parent A), C(3, parent B) and D(2, parent X) give A→B→C, and D is dropped.
	 */
	public void handleMainClasses(ProductMainClassModel model) {
        ArrayList<ProductMainClassModel.ProductMainClass> result = model.getResult();
		ArrayList firstLevelList = new ArrayList();
		Map levelOneById = new HashMap();
		Map levelTwoById = new HashMap();

		if (result != null && result.size() > 0) {
			// Sorting first means every parent is indexed before any child looks it up, whatever
			// order the server sent.
			Collections.sort(result, new MallCategoryComparator(this));
			ProductMainClassModel.ProductMainClass productMainClass;
			for (ProductMainClassModel.ProductMainClass pmc : result) {
				String parentId = pmc.getParentId();
				int level = pmc.getLevel();
				//已按层级排序，二、三级分类依次挂到已登记的父分类下
				switch (level) {
					case 1:
						firstLevelList.add(pmc);
						levelOneById.put(pmc.getId(), pmc);
						break;
					case 2:
						productMainClass = (ProductMainClassModel.ProductMainClass) levelOneById.get(parentId);
						if (productMainClass != null) {
							productMainClass.getChildrens().add(pmc);
							levelTwoById.put(pmc.getId(), pmc);
						}

						break;
					case 3:
						productMainClass = (ProductMainClassModel.ProductMainClass) levelTwoById.get(parentId);
						if (productMainClass != null)
							productMainClass.getChildrens().add(pmc);
						break;

				}
			}
		}

		// A synthetic "全部" entry with no id comes first, so each first-level entry sits one index
		// later here than in firstLevelList.
		ArrayList productMainClassList = new ArrayList();
		ProductMainClassModel.ProductMainClass mainClass = new ProductMainClassModel.ProductMainClass();
		mainClass.setName("全部");
        productMainClassList.add(mainClass);
		productMainClassList.addAll(firstLevelList);
        // This runs even when the response had no items, so the view always receives at least the
        // synthetic entry.
        view.showCategories(productMainClassList, firstLevelList);
    }

    /**
     * Switches to the newest-first sort, stores the keyword on the view, then reloads product page
     * 1 only.
     */
    @Override
    public void search(String keyword) {
        view.setSortType(ProductParams.SortType.NEW);
        view.setKeyword(keyword);
        loadData(false, false, true, 1);
    }

    @Override
    public void detach() {
    }
}
