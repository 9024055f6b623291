/*
 * Collects two lists for the order trace tabs. specialHandler turns an OrderTraceModel response
 * into rows stored under key 0 and an OrderProcessModel response into rows under key 1, both as
 * OrderTraceAdapter.DataBean. Rows go into the caller-supplied results map, and they are shown
 * through the presenter's view only once the map holds more than one key. A parsing failure stores
 * an empty list, so the tabs can still appear.
 */
package cn.zj189.cloudsale.module.orderdetail;

import cn.zj189.cloudsale.model.OrderProcessModel;
import cn.zj189.cloudsale.model.OrderTraceModel;
import cn.zj189.cloudsale.rxjava.RxSubscriber;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 请求订单途径失败时，返回空列表数据
 *
 */

class OrderTraceSubscriber extends RxSubscriber<Object> {

  final OrderDetailPresenter presenter;

  /**
   * Keyed by Integer 0 or 1; putResult reads both back with autoboxed int keys.
   */
  final Map results;

  OrderTraceSubscriber(OrderDetailPresenter presenter, boolean showLoading, boolean showError, Map results) {
    //是否展示加载框
    super(showLoading, showError);
    this.presenter = presenter;
    this.results = results;
  }

  /**
   * 添加返回对象到Map中
   *
   * @param key 键索引，0代表订单轨迹，1代表订单流程
   */
  private void putResult(int key, ArrayList<OrderTraceAdapter.DataBean> list) {
    //请求失败则用新的空ArrayList,此时list为null
    if (list == null) {
      list = new ArrayList<>();
    }
    results.put(key, list);
    //当两个数据都返回后再刷新
    if (results.keySet().size() > 1) {
      presenter.view.showTraceTabs(
          (ArrayList<OrderTraceAdapter.DataBean>) results.get(0),
          (ArrayList<OrderTraceAdapter.DataBean>) results.get(1)
      );
    }
  }

  @Override
  protected void hideLoading() {
    presenter.view.hideLoading();
  }

  @Override
  protected void showLoading() {
    presenter.view.showLoading();
  }

  /**
   * 解析订单轨迹和订单流程数据
   */
  @Override
  protected void specialHandler(Object stringResponse) {

    if (stringResponse instanceof OrderTraceModel) {
      try {
        //请求成功返回数据
        List<OrderTraceModel.DataBean> dataListCms = ((OrderTraceModel) stringResponse).getResult().getData();
        ArrayList<OrderTraceAdapter.DataBean> dataBeanResultListCms = new ArrayList<>();
        for (OrderTraceModel.DataBean dataBean : dataListCms) {
          System.out.println(dataBean.getStatusDate() + " ----- " + dataBean.getStatus());
          dataBeanResultListCms.add(new OrderTraceAdapter.DataBean(dataBean.getStatusDate(), dataBean.getStatus()));
        }
        putResult(0, dataBeanResultListCms);
      } catch (Exception e) {
        e.printStackTrace();
        // Any exception while converting, such as a null result or data list, lands here.
        putResult(0, null);
      }
    } else if (stringResponse instanceof OrderProcessModel) {
      try {
        List<OrderProcessModel.DataBean> dataListCu = ((OrderProcessModel) stringResponse).getResult().getData();
        ArrayList<OrderTraceAdapter.DataBean> dataBeanResultListCus = new ArrayList<>();
        for (OrderProcessModel.DataBean dataBean : dataListCu) {
          // Process rows take their date from getCreateDate formatted with the presenter's
          // timeFormat, and their text from getLinkName, so they fit the trace rows' date/status
          // pairs.
          dataBeanResultListCus.add(new OrderTraceAdapter.DataBean(presenter.timeFormat.format(new Date(dataBean.getCreateDate())), dataBean.getLinkName()));
        }
        putResult(1, dataBeanResultListCus);
      } catch (Exception e) {
        e.printStackTrace();
        putResult(1, null);
      }
    }
  }

  @Override
  protected void _onNext(Object stringResponse) {
  }

  @Override
  protected void _onError() {
  }
}
