/*
 * Turns calls from the page in the web fragment into native work. Parameters arrive as JSON parsed
 * with fastjson. They lead to navigation (payment, order detail, agreement), counter or partner
 * service calls, a clipboard copy, a QR code, or a JavaScript callback. Payment runs in two steps:
 * recordPayAction stores a WebActionModel under an action key, and a later payBy call looks it up
 * and posts one of its callback names to the page through CallJsRunnable. filterFavorites narrows
 * a counter list to those where a product can be added or removed. setMultiChoice then adds it and
 * setSelectedItems removes it.
 */
package cn.zj189.cloudsale.module.webcompatibility;

import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import cn.zj189.cloudsale.api.counter.Counter;
import cn.zj189.cloudsale.api.counter.CounterParams;
import cn.zj189.cloudsale.api.partner.Partner;
import cn.zj189.cloudsale.api.partner.PartnerParams;
import cn.zj189.cloudsale.model.BuyModel;
import cn.zj189.cloudsale.model.ConfirmDataHolder;
import cn.zj189.cloudsale.model.CounterModel;
import cn.zj189.cloudsale.model.WebActionModel;
import cn.zj189.cloudsale.module.confirmpayment.ConfirmPaymentActivity;
import cn.zj189.cloudsale.network.NetManager;
import cn.zj189.cloudsale.rxjava.RxManager;
import cn.zj189.cloudsale.util.CommonsUtils;
import cn.zj189.cloudsale.util.LogUtils;
import cn.zj189.cloudsale.util.ShareUtil;
import cn.zj189.cloudsale.util.UIHelper;
import cn.zj189.cloudsale.util.report.ReporterUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class WebCompatibilityBridge implements WebCompatibilityPresenter {
    private String callbackName;

    WebCompatibilityView view;
    /**
     * Pay callbacks keyed by action name and filled by recordPayAction; a repeated key replaces
     * the earlier model.
     */
    private HashMap<String, WebActionModel> actionMap = new HashMap<>();

    public WebCompatibilityBridge(WebCompatibilityView v) {
        view = v;
        view.setPresenter(this);
    }

    @Override
    public void payByCard(String action) {
        // Posts the recorded model's fail callback. An action that was never recorded yields a
        // null model, and the resulting exception is caught and logged, so nothing is posted.
        try {
            WebActionModel model = actionMap.get(action);
            postJsAction(model.getOnFail());
        } catch (Exception e) {
            LogUtils.e("Exception:%s", e);
        }
    }

    @Override
    public void removeFromStorage(String params) {
        try {
            JSONObject obj = JSON.parseObject(params);
            String favId = obj.getString("id");
            queryFavorites(favId, false);
        } catch (Exception e) {
            LogUtils.e("Exception:%s", e);
        }
    }

    @Override
    public void cancelOrder(String params) {
        System.out.println("params:" + params);
        // The page's JSON becomes the BuyModel shared through ConfirmDataHolder, together with the
        // fragment's counter and a non-group-buy flag, for the next screen to read. A non-empty
        // agreement routes through AgreementActivity first; otherwise the flow goes straight to
        // payment confirmation.
        BuyModel buyModel = JSON.parseObject(params, BuyModel.class);
        ConfirmDataHolder holder = ConfirmDataHolder.getInstance();
        holder.setBuyModel(buyModel);
        holder.setCounterId(view.getCounterId());
        holder.setCounterName(view.getCounterName());
        holder.setGroupBuy(false);

        if (!TextUtils.isEmpty(buyModel.getAgreement())) {
            UIHelper.startActivity(view.getFragment().getActivity(), AgreementActivity.class);
        } else {
            ConfirmPaymentActivity.start(view.getFragment().getActivity());
        }
    }

    @Override
    public void saveToStorage(String params) {
        try {
            JSONObject obj = JSON.parseObject(params);
            String favId = obj.getString("id");
            queryFavorites(favId, true);
        } catch (Exception e) {
            LogUtils.e("Exception:%s", e);
        }
    }

    @Override
    public void playPageVideo() {
        Log.i("jsToAndroid", "enablePageVideoFunc happend!");
    }

    @Override
    public void createPayment(String params) {
        JSONObject obj = JSON.parseObject(params);
        String orderSn = obj.getString("sn");
        // fastjson's getBooleanValue gives false when "needToPay" is absent, so such orders open
        // the order detail rather than payment.
        boolean needToPay = obj.getBooleanValue("needToPay");
        if (needToPay)
            CommonsUtils.toPay(view.getFragment(), orderSn, "");
        else
            CommonsUtils.toOrderDetail(view.getFragment(), orderSn);
    }

    @Override
    public void payByWechat(String action) {
        try {
            // Posts the recorded model's success callback; an unrecorded action is caught and
            // logged, as in payByCard.
            WebActionModel model = actionMap.get(action);
            String onSuccess = model.getOnSuccess();
            postJsAction(onSuccess);
        } catch (Exception e) {
            LogUtils.e("Exception:%s", e);
        }
    }

    @Override
    public void onLiteWndClicked() {
        Log.i("jsToAndroid", "enableLiteWndFunc happend!");
    }

    @Override
    public void setMultiChoice(final List<String> ids, String productId) {
        if (ids == null || ids.isEmpty()) {
            view.refreshOnUiThread();
        } else {
            RxManager.getInstance().subscribe(view,
                    NetManager.create(Counter.class).add(new CounterParams.Add(productId, ids)),
                    new ListProductSubscriber(this, true, false));
        }
    }

    @Override
    public void reloadPage() {
        // Copies the cleaned URL from getUrl to the clipboard and confirms with a toast.
        ClipboardManager manager = (ClipboardManager) view.getFragment().getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        manager.setText(getUrl());
        UIHelper.showToast("已复制至粘贴板");
    }

    @Override
    public void sendPayParams(String orderSN, String amount) {
        // The amount is not passed on; payment starts from the order serial alone.
        CommonsUtils.toPay(view.getFragment(), orderSN, "");
    }

    @Override
    public String getUrl() {
        Uri uri = Uri.parse(view.getWebView().getUrl());
        StringBuilder builder = new StringBuilder(uri.getScheme());
        builder.append("://");
        builder.append(uri.getHost()).append(uri.getPort() == -1 ? "" : ":" + uri.getPort());
        builder.append(uri.getPath());
        builder.append("?");

        Set<String> keys = uri.getQueryParameterNames();
        for (String key : keys) {
            switch (key) {
                case "imagePath":
                case "mobile":
                case "mobileMode":
                    break;
                default:
                    builder.append(key).append("=").append(Uri.encode(uri.getQueryParameter(key))).append("&");
                    break;
            }
        }

        builder.deleteCharAt(builder.length() - 1);
        return builder.toString();
    }

    @Override
    public void addToCart(String params) {
    }

    @Override
    public void setFirstImage(String name) {
        callbackName = name;
    }

    @Override
    public void onCustomButtonClick() {
        Log.i("jsToAndroid", "disableX5FullscreenFunc happend!");
    }

    @Override
    public void requestOpenId(String params) {
        // Everything after the first '.' becomes the code handed to ShareAuthCallback, so "a.b.c"
        // gives "b.c". With no '.', indexOf returns -1 and the whole string is used.
        String code = params.substring(params.indexOf(".") + 1);
        ShareUtil.Companion.getInstance().weiXinAuthorize(view.getFragment().getActivity(), new ShareAuthCallback(this, code));
    }

    @Override
    public void settleOrder(String params) {
        // Expects JSON with url, imageUrl and a product object holding name and id; the reporter
        // is reset to this url in QR-code share mode.
        JSONObject obj = JSON.parseObject(params);
        String url = obj.getString("url");
        JSONObject objProduct = obj.getJSONObject("product");

        ReporterUtils.instance.clearAll().setUrl(url).setShareMode(ReporterUtils.ShareMode.QrCode);
        // 商品名称、商品id、商品分类
        int modelStart = url.lastIndexOf("/") + 1;
        // The product model is the text after the last '/' up to ".html". For .../item/abc.html it
        // is "abc". If ".html" does not follow that slash, the model is empty and no share report
        // is sent.
        int modelEnd = url.indexOf(".html", modelStart);
        String productModel = modelEnd < 0 ? "" : url.substring(modelStart, modelEnd);
        if (!TextUtils.isEmpty(productModel)) {
            ReporterUtils.instance
                    .setAction(ReporterUtils.Actions.ShareProduct)
                    .setProductName(objProduct.getString("name"))
                    .setProductId(objProduct.getString("id"))
                    .setProductClassModel(productModel);
            ReporterUtils.report(ReporterUtils.instance);
        }

        // The QR code encodes getUrl(), the current page URL with the mobile parameters removed,
        // not the url field from the JSON.
        CommonsUtils.createQrCode(view.getFragment().getActivity(),
                objProduct.getString("name"), getUrl(), obj.getString("imageUrl"), false, 0);
    }

    @Override
    public void onX5ButtonClick() {
        Log.i("jsToAndroid", "enableX5FullscreenFunc happend!");
    }

    @Override
    public void payByBalance(String action) {
        try {
            // Posts the recorded model's error callback; an unrecorded action is caught and
            // logged, as in payByCard.
            WebActionModel model = actionMap.get(action);
            postJsAction(model.getOnError());
        } catch (Exception e) {
            LogUtils.e("Exception:%s", e);
        }
    }

    private void queryFavorites(String productId, boolean add) {
        // Defers the counter lookup through a Handler on the calling thread's looper. The caller
        // must therefore run on a thread with a Looper, or the Handler constructor throws.
        new Handler().post(new CounterListTask(this, productId, add));
    }

    /**
     * When adding, keeps counters holding fewer than 5 items that do not already contain the
     * product. When removing, keeps non-empty counters that do contain it. ids and names are
     * filled together, so they stay index-aligned for the dialog. Example: a counter with 5 items
     * is never offered for adding, even when the product is absent from it.
     */
    final void filterFavorites(List<CounterModel.FavoritesBean> data, String productId, boolean add) {
        List<String> names = new ArrayList<>();
        List<String> ids = new ArrayList<>();
        for (CounterModel.FavoritesBean bean : data) {
            List<CounterModel.ItemBean> items = bean.getItems();
            if (add) {
                //商品数量达到5个时，不能再新增商品到该收藏夹
                if (items.size() < 5) {
                    boolean inside = false;
                    for (CounterModel.ItemBean b : items) {
                        if (b.getItemId().equals(productId)) {
                            inside = true;
                            break;
                        }
                    }

                    if (!inside) {
                        ids.add(bean.getFavId());
                        names.add(bean.getFavName());
                    }
                }
            } else {
                if (items.size() > 0) {
                    boolean inside = false;
                    for (CounterModel.ItemBean b : items) {
                        if (b.getItemId().equals(productId)) {
                            inside = true;
                            break;
                        }
                    }

                    if (inside) {
                        ids.add(bean.getFavId());
                        names.add(bean.getFavName());
                    }
                }
            }
        }

        // When no counter qualifies, a toast that depends on the mode replaces the dialog, so the
        // dialog never opens empty.
        if (names.isEmpty()) {
            if (add) {
                UIHelper.showToast("暂无可用的柜台列表，快去管理柜台吧");
            } else {
                UIHelper.showToast("暂无可用的柜台列表，请先上架该商品");
            }
        } else {
            view.showMultiChoiceDialog(ids, names, add, productId);
        }
    }

    @Override
    public void payBySn(String params) {
        try {
            // Reads the order serial from "sn" and hands it to the view's payAndGoBack; a parse
            // failure is logged and dropped.
            JSONObject obj = JSON.parseObject(params);
            String orderSN = obj.getString("sn");
            view.payAndGoBack(orderSN);
        } catch (Exception e) {
            LogUtils.e("Exception:%s", e);
        }
    }

    @Override
    public void setSelectedItems(final List<String> ids, String productId) {
        // Mirrors setMultiChoice for removal: an empty selection only refreshes, and otherwise the
        // product is removed from the chosen counters, with DelistProductSubscriber handling the
        // reply.
        if (ids == null || ids.isEmpty()) {
            view.refreshOnUiThread();
        } else {
            RxManager.getInstance().subscribe(view,
                    NetManager.create(Counter.class).remove(new CounterParams.Remove(productId, ids)),
                    new DelistProductSubscriber(this, true, false));
        }
    }

    @Override
    public void requestDianxinTokens(String params) {
    }

    @Override
    public void recordPayAction(String action, WebActionModel model) {
        actionMap.put(action, model);
    }

    @Override
    public void release() {
        //nothing
    }

    private void postJsAction(String action) {
        // A null or empty callback name is skipped. Otherwise the call is posted to the WebView so
        // that loadUrl runs on its thread.
        if (!TextUtils.isEmpty(action)) {
            view.getWebView().post(new CallJsRunnable(this, action));
        }
    }

    @Override
    public void submitPartnerInfo(String productId, String productName, String imageUrl, String shareUrl, String action) {
        // Fetches the partner list with default parameters. The product and share details ride
        // inside PartnerSubscriber until the list arrives for the selection dialog.
        RxManager.getInstance().subscribe(view,
                NetManager.create(Partner.class).list(new PartnerParams()),
                new PartnerSubscriber(this, true, false, productId, productName, imageUrl, shareUrl, action));
    }
}
