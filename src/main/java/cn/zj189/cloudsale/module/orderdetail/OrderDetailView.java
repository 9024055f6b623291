/*
 * View contract for the order detail screen, typed to OrderDetailPresenter2. Most members hand
 * back the screen's own text views and layouts so the caller can fill them directly. The rest take
 * model objects or plain values and render them: contact, group-buy data, photos, members, trace
 * rows, products, parameters, prices and menu options. It also covers loading and bottom-bar
 * controls.
 */
package cn.zj189.cloudsale.module.orderdetail;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zj189.cloudsale.base.BaseFragment;
import cn.zj189.cloudsale.base.BaseView;
import cn.zj189.cloudsale.model.AdminOrderPhotoModel;
import cn.zj189.cloudsale.model.ContactModel;
import cn.zj189.cloudsale.model.GroupBuyExtraModel;
import cn.zj189.cloudsale.model.GroupBuyMemberModel;
import cn.zj189.cloudsale.model.OrderDetailModel;
import cn.zj189.cloudsale.model.ParamModel;

import java.util.ArrayList;
import java.util.List;

public interface OrderDetailView extends BaseView<OrderDetailPresenter2> {
    TextView getOrderNoView();

    void showOrderNo(String sn);

    LinearLayout getPriceLayout();

    TextView getPriceView();

    TextView getStatusView();

    TextView getStatusTipView();

    TextView getTimeView();

    TextView getPayView();

    TextView getCloseView();

    TextView getShareView();

    TextView getReceiverView();

    void showExtraParams(List<ParamModel> data);

    TextView getAddressView();

    TextView getPhoneView();

    String getReceiverName();

    TextView getRefundView();

    TextView getLogisticsView();

    LinearLayout getTraceLayout();

    TextView getFreightView();

    TextView getCountView();

    LinearLayout getParamLayout();

    TextView getTotalView();

    TextView getDiscountView();

    TextView getRemarkView();

    LinearLayout getProductLayout();

    void hideAllButtons();

    TextView getDeliveryView();

    void startCountDown(long endTime);

    void showContact(ContactModel bean);

    void showGroupBuy(GroupBuyExtraModel.ResultBean result);

    void showPhotos(List<AdminOrderPhotoModel> data);

    void showMembers(List<GroupBuyMemberModel.ResultBean> data);

    RelativeLayout getCountdownLayout();

    LinearLayout getBottomLayout();

    /**
     * Receives two lists of OrderTraceAdapter label/value rows at once; OrderTraceAdapter shows
     * each label in its time field and each value in its title field.
     */
    void showTraceTabs(ArrayList<OrderTraceAdapter.DataBean> data, ArrayList<OrderTraceAdapter.DataBean> data2);

    void showProducts(List<OrderDetailModel.ResultBean.ProductsBean> bean);

    void showParams(List<ParamModel> data);

    void showNotice(String notice);

    void setOrderBean(OrderDetailModel.ResultBean detail);

    LinearLayout getBackLayout();

    TextView getDateView();

    /**
     * Exposes the implementing fragment as a BaseFragment, so callers that need fragment-level
     * access can reach it without the concrete class.
     */
    BaseFragment getBaseFragment();

    TextView getCancelView();

    TextView getConfirmView();

    TextView getTipView();

    TextView getNameView();

    TextView getServiceView();

    void showTitle(String title);

    void showPriceRange(double min, double max);

    void showReceiverName(String integer);

    LinearLayout getRefundLayout();

    void hideBottomBar();

    /**
     * Varargs, so a caller can pass any number of options, including none.
     */
    void showMenuOptions(OrderDetailMenuOption... options);

    void showLoading();

    void hideLoading();

    /**
     * Time, total price and pay text arrive as ready-made strings, so any formatting happens
     * before this call.
     */
    void showPayInfo(String time, String totalPrice, String payText);
}
