/*
 * Shows a counter's products in a vertical list that can be drag-sorted, and sends the new order
 * when the user saves. The items come from the JSON in the fragment arguments. When the save
 * button is pressed, the presenter reads getFavId and getItemIds from this view. On success the
 * fragment sets RESULT_OK with getResultIntent on its activity and finishes it.
 */
package cn.zj189.cloudsale.module.countermanager.counterproductdrag;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseFragment;
import cn.zj189.cloudsale.model.CounterModel;
import cn.zj189.cloudsale.module.countermanager.CounterManagerPageProductListAdapter;
import cn.zj189.cloudsale.util.UIHelper;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

public class CounterProductDragFragment extends BaseFragment
    implements CounterProductDragView {
  private RecyclerView recyclerView;
  private CounterManagerPageProductListAdapter adapter;
  private CounterProductDragPresenter presenter;
  private MaterialDialog loadingDialog;

  /**
   * Both values go into the arguments bundle, so the "favId" and "json" keys here must match the
   * ones read back in getFavId and getItems.
   */
  public static CounterProductDragFragment newInstance(String counterId, String json) {
    CounterProductDragFragment fragment =
        new CounterProductDragFragment();
    Bundle bundle = new Bundle();
    bundle.putString("favId", counterId);
    bundle.putString("json", json);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_counter_product_drag;
  }

  @Override
  protected void initViews() {
    recyclerView = findView(R.id.recycler_view);
    recyclerView.setHasFixedSize(true);
    recyclerView.setLayoutManager(new LinearLayoutManager(activity));
    adapter = new CounterManagerPageProductListAdapter(true);
    adapter.setData(getItems());
    recyclerView.setAdapter(adapter);
    // The ids sent on save follow whatever order adapter.getData() holds when the button is
    // pressed.
    UIHelper.dragSort(recyclerView, adapter, new DragSortCallback(this));
    setOnClickListeners(this, new int[]{R.id.btn_save_order});
  }

  @Override
  public void onSaveSuccess() {
    activity.setResult(Activity.RESULT_OK, getResultIntent());
    finishActivity();
  }

  @Override
  public void setPresenter(CounterProductDragPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void hideLoading() {
    if (loadingDialog != null) {
      loadingDialog.dismiss();
    }
  }

  @Override
  public void showLoading() {
    // The loading dialog is created on first use and reused for every later show and hide.
    if (loadingDialog == null) {
      loadingDialog = UIHelper.createLoadingDialog(activity, "请耐心等待...");
    }

    loadingDialog.show();
  }

  public List<CounterModel.ItemBean> getItems() {
    // Parses the JSON argument again on every call, so each call returns a new list of ItemBean.
    return JSON.parseArray(getArguments().getString("json"),
        CounterModel.ItemBean.class);
  }

  @Override
  public List<String> getItemIds() {
    List<String> productIds = new ArrayList<>();
    // Before initViews creates the adapter this returns an empty list, so a save at that point
    // would send no ids.
    if (adapter != null) {
      for (CounterModel.ItemBean item : adapter.getData()) {
        productIds.add(item.getItemId());
      }
    }

    return productIds;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // presenter stays null if no presenter ever called setPresenter, so the detach call is
    // guarded.
    if (presenter != null) {
      presenter.detach();
    }
  }

  @Override
  public String getFavId() {
    return getArguments().getString("favId");
  }

  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.btn_save_order:
        // Pressing save does nothing until a presenter has been attached.
        if (presenter != null) {
          presenter.save();
        }
        break;
    }
  }
}
