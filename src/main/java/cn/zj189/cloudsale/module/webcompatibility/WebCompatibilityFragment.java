/*
 * Hosts a WebView page and answers its script calls through a JsBridge registered as
 * window.Android. Most bridge methods decode their argument with decodeParam. They then forward it
 * to the presenter, start another screen, or post a Runnable to handler, since the WebView calls
 * them off the UI thread. Results of started screens return through onActivityResult: a payment
 * choice goes to the presenter, a QR result feeds the stored JS callback, and camera or album
 * picks complete filePathCallback, cleared after each delivery. setPresenter must run before the
 * page calls the bridge. onDestroy tears the WebView down, detaches the presenter and unregisters
 * the reload receiver.
 */
package cn.zj189.cloudsale.module.webcompatibility;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.PopupWindow;
import android.widget.ProgressBar;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseFragment;
import cn.zj189.cloudsale.base.CommonAdapter;
import cn.zj189.cloudsale.constant.FilesPath;
import cn.zj189.cloudsale.model.BuyModel;
import cn.zj189.cloudsale.model.ConfirmDataHolder;
import cn.zj189.cloudsale.model.PartnerModel;
import cn.zj189.cloudsale.model.WebActionModel;
import cn.zj189.cloudsale.module.confirmpayment.ConfirmPaymentActivity;
import cn.zj189.cloudsale.module.largerimage.LargerImageActivity;
import cn.zj189.cloudsale.module.poster.poster_mp.PosterMPActivity;
import cn.zj189.cloudsale.module.qrcode.CaptureActivity;
import cn.zj189.cloudsale.util.CommonsUtils;
import cn.zj189.cloudsale.util.FileUtils;
import cn.zj189.cloudsale.util.LogUtils;
import cn.zj189.cloudsale.util.PhotoUtils;
import cn.zj189.cloudsale.util.UIHelper;
import cn.zj189.cloudsale.util.UrlUtils;
import cn.zj189.cloudsale.view.CommonToolBar;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * 加载网页，并通过 "Android" 接口响应网页中的 JS 调用
 */
public class WebCompatibilityFragment extends BaseFragment implements
        WebCompatibilityView, Handler.Callback,
        CommonToolBar.NavigationClickListener, CommonToolBar.MenuClickListener {

    /**
     * Set through setPresenter; every bridge method that forwards to it assumes it is already set.
     */
    WebCompatibilityPresenter presenter;
    /**
     * Bound to the looper of the thread that creates the fragment; bridge methods post UI work
     * here because they run on the WebView's own thread.
     */
    private Handler handler = new Handler(this);
    WebView webView;
    ProgressBar progressBar;
    MaterialDialog listDialog;
    private MaterialDialog loadingDialog;
    String webUrl;
    String phoneNumber;
    /**
     * Pending file-chooser result for the page, raw-typed because it receives a Uri[] on Lollipop
     * and later but a single Uri before; set back to null after each delivery in onActivityResult.
     */
    ValueCallback filePathCallback;
    PopupWindow popupWindow;
    /**
     * Name of the JS function taken from scanQrCode's onSuccess field, called with the scan text
     * when request 14 returns.
     */
    private String jsSuccessCallback;
    private LocalBroadcastManager broadcastManager;
    private ReloadReceiver reloadReceiver = new ReloadReceiver();
    private WebViewClient viewClient = new CallPhoneWebViewClient(this);
    private WebChromeClient chromeClient = new FileChooserChromeClient(this);

    public static WebCompatibilityFragment newInstance() {
        return new WebCompatibilityFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_webview;
    }

    @Override
    protected void initViews() {
        webView = findView(R.id.webView);
        progressBar = findView(R.id.pb_process);
        activity.getWindow().setFormat(PixelFormat.TRANSLUCENT);
        UIHelper.initWebView(webView);

        // The page reaches JsBridge methods as window.Android.<method>; for example the script in
        // addImageClickListener calls window.Android.openImage.
        webView.addJavascriptInterface(new JsBridge(), "Android");
        webView.setWebViewClient(viewClient);
        webView.setWebChromeClient(chromeClient);
        getToolBar().setNavigationClickListener(this);

        // A URL set before initViews is kept; otherwise it is read from the activity's extras, and
        // an empty value finishes the activity.
        if (TextUtils.isEmpty(webUrl)) {
            webUrl = getStringExtra("KEY_WEB_URL");
            if (TextUtils.isEmpty(webUrl))
                finishActivity();
        }

        loadUrl();
        LogUtils.print_i("The First Url Is ", webUrl);

        // Registered here and unregistered in onDestroy; the receiver reloads the page on
        // BROADCAST_WEBVIEW_RELOAD.
        broadcastManager = LocalBroadcastManager.getInstance(activity);
        IntentFilter filter = new IntentFilter();
        filter.addAction("BROADCAST_WEBVIEW_RELOAD");
        registerLocalReceiver(broadcastManager, reloadReceiver, filter);
    }

    final void loadUrl() {
        webView.loadUrl(webUrl);
    }

    private void takePhoto() {
        // Request code 1111 is matched in onActivityResult, which rebuilds the photo Uri from the
        // same fixed path.
        PhotoUtils.takePhoto(activity, getPhotoPath(), 1111);
    }

    public String getPhotoPath() {
        // Creates the directory on each call and always returns the same file name, so each new
        // photo overwrites the previous one.
        FileUtils.createDir(FilesPath.PHOTO_DIR);
        return FilesPath.PHOTO_DIR + "diy_image.jpg";
    }

    private void openAlbum() {
        // Request code 1112 is matched in onActivityResult, which resolves the picked image to a
        // file path.
        PhotoUtils.openAlbum(activity, 1112);
    }

    final void showChoiceDialog() {
        // Item selection goes to MenuSelectionListener and cancelling to
        // FileChooserCancelListener, both holding this fragment.
        new MaterialDialog.Builder(activity)
                .title(R.string.choice_photo_way)
                .items(R.array.photo_way)
                .itemsCallback(new MenuSelectionListener(this))
                .cancelListener(new FileChooserCancelListener(this))
                .show();
    }

    final void checkStoragePermission() {
        if (ContextCompat.checkSelfPermission(activity,
                Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // Request code 3 is answered in onRequestPermissionsResult, which opens the album once
            // the permission is granted.
            ActivityCompat.requestPermissions(activity,
                    new String[] { Manifest.permission.READ_EXTERNAL_STORAGE }, 3);
        } else {
            openAlbum();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 11 carries the chosen payment method in resultCode: 22 card, 23 WeChat, 21
        // balance, each passing payNowBySn as the callback method name; any other result code does
        // nothing.
        if (requestCode == 11) {
            switch (resultCode) {
                case 22:
                    presenter.payByCard("payNowBySn");
                    break;
                case 23:
                    presenter.payByWechat("payNowBySn");
                    break;
                case 21:
                    presenter.payByBalance("payNowBySn");
                    break;
                default:
                    break;
            }
        }

        if (resultCode == Activity.RESULT_OK && requestCode == 14) {
            Bundle extras = data.getExtras();
            String result = extras.getString("result");
            // Runs only when scanQrCode stored a callback name and the result is non-empty;
            // JSON.toJSONString quotes the text, so callback onScan with result abc gives the
            // script onScan("abc").
            if (!TextUtils.isEmpty(jsSuccessCallback) && !TextUtils.isEmpty(result)) {
                // 扫码结果作为 JS 字符串字面量传入，避免注入
                String jsPath = String.format("%s(%s)", jsSuccessCallback, JSON.toJSONString(result));
                UIHelper.loadJavaScript(webView, jsPath, null);
            }
        }

        // 回调值为空表示拍照或者选择图片取消，否则回调的是图片地址的Uri对象数组，! 必须下发一次！
        if (requestCode == 0 && filePathCallback != null) {
            // A single Uri from getDataString wins; otherwise, on Jelly Bean and later, each
            // ClipData item becomes one entry, so picking two images gives a two-element array;
            // results stays null when data is null.
            Uri[] results = null;
            if (data != null) {
                String dataString = data.getDataString();
                if (dataString != null) {
                    results = new Uri[] { Uri.parse(dataString) };
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        ClipData clipData = data.getClipData();
                        if (clipData != null) {
                            results = new Uri[clipData.getItemCount()];

                            for (int i = 0; i < clipData.getItemCount(); i++) {
                                ClipData.Item item = clipData.getItemAt(i);
                                results[i] = item.getUri();
                            }
                        }
                    }
                }
            }

            // Lollipop and later receive the array, null included; older versions receive only the
            // first Uri, and the callback is not called when results is null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                filePathCallback.onReceiveValue(results);
            else if (results != null)
                filePathCallback.onReceiveValue(results[0]);

            // Cleared so the branches below and later results skip this callback.
            filePathCallback = null;
        }

        // A cancelled camera or album request hands null to the page and returns early, skipping
        // the RESULT_OK branch below.
        if (Activity.RESULT_CANCELED == resultCode && (requestCode == 1111 || requestCode == 1112)) {
            if (filePathCallback != null) {
                filePathCallback.onReceiveValue(null);
                filePathCallback = null;
                return;
            }
        }

        // RESULT_OK才能进入
        if (resultCode == Activity.RESULT_OK && filePathCallback != null) {
            Uri[] results = null;
            // Request 1111 rebuilds the Uri from the fixed photo path; 1112 turns the album Intent
            // into a file path with the KitKat-or-later or the earlier helper; any other code
            // delivers null.
            switch (requestCode) {
                case 1111:
                    File photo = new File(getPhotoPath());
                    results = new Uri[] { Uri.fromFile(photo) };
                    break;
                case 1112:
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        String imagePath = PhotoUtils.handleImageAfterKitKat(activity, data);
                        File file = new File(imagePath);
                        results = new Uri[] { Uri.fromFile(file) };
                    } else {
                        String imagePath = PhotoUtils.handleImageBeforeKitKat(activity, data);
                        File file = new File(imagePath);
                        results = new Uri[] { Uri.fromFile(file) };
                    }
                    break;
                default:
                    break;
            }

            filePathCallback.onReceiveValue(results);
            filePathCallback = null;
        }
    }

    @Override
    public void onMenuClick(View view) {
        // The imagePath query parameter of the current page picks the menu: absent or empty gives
        // webview_menu_items, present gives webview_one_item, and ItemClickHandler receives the
        // same path.
        String path = Uri.parse(webView.getUrl()).getQueryParameter("imagePath");
        RecyclerView recyclerView = CommonsUtils.getDarkRecycler(activity, new ItemClickHandler(this, path));

        CommonAdapter<String> adapter = (CommonAdapter<String>) recyclerView.getAdapter();
        adapter.setData(Arrays.asList(getStringArray(TextUtils.isEmpty(path) ?
                    R.array.webview_menu_items : R.array.webview_one_item)));

        popupWindow = new PopupWindow(recyclerView, getResources().getDimensionPixelSize(R.dimen.width_webview_popup_window), ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable and outside-touchable with a background drawable so a tap outside dismisses
        // it; shown below the toolbar menu text, shifted up by height_pop_up_window_offset.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAsDropDown(getToolBar().findViewById(R.id.common_tool_bar_menu_text), 0, -getDimensionPixelSize(R.dimen.height_pop_up_window_offset));
    }

    @Override
    public void onNavigationClick(View v) {
        // Back walks the page history first and finishes the activity only when no history is
        // left.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finishActivity();
        }
    }

    // 为网页 banner 中的图片设置点击事件，点击后通过 openImage 查看大图
    void addImageClickListener(WebView view) {
        // The script reads only the first element with class banner; clicking any of its images
        // sends the JSON array of all their src values to openImage, so each opens the same list.
        UIHelper.loadJavaScript(view,
                "(function(){var paths = new Array();var img = document.getElementsByClassName(\"banner\")[0].getElementsByTagName(\"img\");for(var i=0;i<img.length;i++){paths[i] = img[i].src;}for(var i=0;i<img.length;i++){img[i].onclick=function(){window.Android.openImage(JSON.stringify(paths));}}})()",
                null);
    }

    class JsBridge {

        final WebCompatibilityFragment fragment = WebCompatibilityFragment.this;

        /**
         * Private, so only the enclosing fragment can create it, as initViews does.
         */
        private JsBridge() {
        }

        @JavascriptInterface
        public void onJsFunctionCalled(final String param) {
            UIHelper.showToast(param);
        }

        @JavascriptInterface
        public void onPageVideoClicked() {
            presenter.playPageVideo();
        }

        @JavascriptInterface
        public void onLiteWndButtonClicked() {
            presenter.onLiteWndClicked();
        }

        @JavascriptInterface
        public void onCustomButtonClicked() {
            presenter.onCustomButtonClick();
        }

        @JavascriptInterface
        public void onX5ButtonClicked() {
            presenter.onX5ButtonClick();
        }

        // JS function toBack:
        @JavascriptInterface
        public void toBack() {
            WebCompatibilityFragment.this.finishActivity();
        }

        // JS function toBack:
        @JavascriptInterface
        public void toBack(String param) {
            WebCompatibilityFragment.this.finishActivity();
        }

        // JS function payNowBySn:
        @JavascriptInterface
        public void payNowBySn(final String param) {
            // decodeParam drops everything up to the first dot and decodes the rest before it
            // reaches the presenter.
            String dataId = decodeParam(param);
            presenter.payBySn(dataId);
        }

        @JavascriptInterface
        public void toSign() {
            CommonsUtils.toQrcodeScanner(getFragment());
        }

        @JavascriptInterface
        public void titleName(String param) {
            // Expects decoded JSON with a title field; updateTitle shortens it and posts the
            // change through handler.
            JSONObject jsonObject = JSON.parseObject(decodeParam(param));
            updateTitle(jsonObject.getString("title"));
        }

        @JavascriptInterface
        public void getOpenId(String dataId) {
            // Unlike most bridge methods, the id reaches the presenter without decodeParam.
            presenter.requestOpenId(dataId);
        }

        @JavascriptInterface
        public void getDianxinTokens(String param) {
            String decode = decodeParam(param);
            presenter.requestDianxinTokens(decode);
        }

        @JavascriptInterface
        public void payNowBySn(String param, String title, String code, String onSuccess) {
            // onSuccess must decode to at least two comma-separated values: "A1,X9" sends A1 as
            // orderId and X9 as payInfo, while a single value makes ids.get(1) throw
            // IndexOutOfBoundsException. The action is recorded before the parameters are sent.
            List<String> ids = Arrays.asList(decodeParam(onSuccess).split(","));
            presenter.recordPayAction("payNowBySn",
                    WebActionModel.create(decodeParam(param), decodeParam(title), decodeParam(code)));
            presenter.sendPayParams(ids.get(0), ids.get(1));
        }

        @JavascriptInterface
        public void hideActionBar(String param) {
            // Posted to handler because the bridge runs off the UI thread; param is not read.
            handler.post(new HideDialogRunnable(this));
        }

        @JavascriptInterface
        public void showActionBar(String param) {
            handler.post(new ShowDialogRunnable(this));
        }

        @JavascriptInterface
        public void toCart() {
        }

        @JavascriptInterface
        public void addToStorage(String param) {
            String dataId = decodeParam(param);
            presenter.saveToStorage(dataId);
        }

        @JavascriptInterface
        public void removeForStorage(String param) {
            String dataId = decodeParam(param);
            presenter.removeFromStorage(dataId);
        }

        @JavascriptInterface
        public void addToCart(String param) {
            String dataId = decodeParam(param);
            presenter.addToCart(dataId);
        }

        @JavascriptInterface
        public void buyNow(String param) {
            // The raw param, not decoded, goes to ShareInfoLoadRunnable on the handler's thread.
            handler.post(new ShareInfoLoadRunnable(this, param));
        }

        @JavascriptInterface
        public void scanQrCode(String param) {
            JSONObject jsonObject = JSON.parseObject(decodeParam(param));
            // Stored for onActivityResult, which calls this JS function with the scan text; the
            // scanner is started from the activity with request code 14.
            jsSuccessCallback = jsonObject.getString("onSuccess");
            Intent intent = new Intent(activity, CaptureActivity.class);
            activity.startActivityForResult(intent, 14);
        }

        @JavascriptInterface
        public void showLargeImage(String param) {
            JSONObject jsonObject = JSON.parseObject(decodeParam(param));
            // urls must be a JSON array of strings; the position of url in it selects the first
            // image shown, -1 when absent. Any exception inside is logged and nothing opens.
            try {
                String urls = jsonObject.getString("urls");
                String url = jsonObject.getString("url");

                List<String> pathArray = JSON.parseArray(urls, String.class);
                int index = pathArray.indexOf(url);
                Intent intent = new Intent(activity, LargerImageActivity.class);
                intent.putExtra("KEY_LARGER_IMAGE_INDEX", index);
                intent.putExtra("KEY_LARGER_IMAGE_PATHS", urls);
                activity.startActivity(intent);
            } catch (Exception e) {
                LogUtils.e("Exception:%s", e);
            }
        }

        @JavascriptInterface
        public void openUrl(String param) {
            JSONObject jsonObject = JSON.parseObject(decodeParam(param));
            String url = jsonObject.getString("url");
            handler.post(new OpenUrlRunnable(this, url));
        }

        @JavascriptInterface
        public void toShare(String param) {
            handler.post(new ShareDataRunnable(this, param));
        }

        @JavascriptInterface
        public void openImage(final String paths) {
            // paths is passed on unchanged and without a start index, unlike showLargeImage.
            Intent intent = new Intent(activity, LargerImageActivity.class);
            intent.putExtra("KEY_LARGER_IMAGE_PATHS", paths);
            activity.startActivity(intent);
        }

        @JavascriptInterface
        public void createMpPoster(String param) {
            JSONObject jsonObject = JSON.parseObject(decodeParam(param));
            String fullName = jsonObject.getString("qrCode");
            String name = jsonObject.getString("name");
            String phoneNum = jsonObject.getString("phone");
            String logoURl = jsonObject.getString("logo");
            String createType = jsonObject.getString("module");
            String photoUrl = jsonObject.getString("images");
            // Only the module values OnlineStore and MultiChannel start the poster screen, both
            // with the same arguments; any other value does nothing.
            if (TextUtils.equals("OnlineStore", createType)) {
                PosterMPActivity.start(activity, createType, logoURl, fullName, name, phoneNum, photoUrl);
            } else if (TextUtils.equals("MultiChannel", createType)) {
                PosterMPActivity.start(activity, createType, logoURl, fullName, name, phoneNum, photoUrl);
            }
        }

        @JavascriptInterface
        public void groupBuySettle(String param) {
            // The shared ConfirmDataHolder is filled before either screen starts; a non-empty
            // agreement opens AgreementActivity, otherwise the payment confirmation opens
            // directly.
            BuyModel buyModel = JSON.parseObject(decodeParam(param), BuyModel.class);
            ConfirmDataHolder holder = ConfirmDataHolder.getInstance();
            holder.setBuyModel(buyModel);
            holder.setCounterId(getCounterId());
            holder.setCounterName(getCounterName());
            holder.setGroupBuy(true);

            if (!TextUtils.isEmpty(buyModel.getAgreement())) {
                UIHelper.startActivity(activity, AgreementActivity.class);
            } else {
                ConfirmPaymentActivity.start(activity);
            }
        }

        @JavascriptInterface
        public void generateQrcode(final String param) {
            String decode = decodeParam(param);
            // The decoded value goes to FragmentTaskRunnable on the handler's thread.
            handler.post(new FragmentTaskRunnable(this, decode));
        }

        @JavascriptInterface
        public void createPayment(String param) {
            String decodeParam = decodeParam(param);
            presenter.createPayment(decodeParam);
        }

        @JavascriptInterface
        public void setFirstImage(String param) {
            String decodeParam = decodeParam(param);
            presenter.setFirstImage(decodeParam);
        }
    }

    final String decodeParam(String params) {
        // Keeps the text after the first dot and passes it through UrlUtils.decode when non-empty;
        // "cb.abc" keeps "abc", and with no dot indexOf returns -1, so the whole string is kept. A
        // null params throws NullPointerException.
        String param = params.substring(params.indexOf(".") + 1, params.length());
        if (!TextUtils.isEmpty(param)) {
            param = UrlUtils.decode(param);
        }
        LogUtils.print_i("接口参数:", param);
        return param;
    }

    @Override
    public WebView getWebView() {
        return webView;
    }

    @Override
    public BaseFragment getFragment() {
        return this;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Returning false leaves messages unhandled; this class uses handler only to post
        // Runnables.
        return false;
    }

    @Override
    public void showMessageDialog(String message) {
        new MaterialDialog.Builder(activity)
                .title(R.string.message)
                .content(message)
                .positiveText(R.string.confirm)
                .show();
    }

    @Override
    public void showPartnerSelectDialog(List<PartnerModel.ResultBean> beanList,
                                        String mobile, String name, String zoneCode,
                                        String dataId, String productOfferId) {
        // Names are listed in beanList order, so selection indices match positions in the beanList
        // given to CounterQrcodeSelectionCallback.
        List<String> items = new ArrayList<>();
        Iterator iterator = beanList.iterator();
        while (iterator.hasNext()) {
            PartnerModel.ResultBean next = (PartnerModel.ResultBean) iterator.next();
            items.add(next.getName());
        }
        new MaterialDialog.Builder(activity)
                .title("选择兼职销售员")
                .items(items)
                .itemsCallbackMultiChoice(null,
                        new CounterQrcodeSelectionCallback(this, mobile, beanList, name))
                .positiveText(R.string.confirm)
                .autoDismiss(false)
                .show();
    }

    @Override
    public void showMultiChoiceDialog(List<String> titles, List<String> contents,
                                      boolean isCounter, String messageAction) {
        // Kept in listDialog; autoDismiss(false) keeps it open after confirm, and isCounter both
        // picks the title and goes to the callback.
        listDialog = new MaterialDialog.Builder(activity)
                .title(isCounter ? R.string.alert_change_partner : R.string.partner_list)
                .items(contents)
                .itemsCallbackMultiChoice(null,
                        new CounterSelectionCallback(this, titles, isCounter, messageAction))
                .autoDismiss(false)
                .positiveText(R.string.confirm)
                .show();
    }

    @Override
    public void payAndGoBack(String orderId) {
        // Starts payment for the order, then steps the page back one history entry.
        CommonsUtils.toPay(activity, orderId, false);
        webView.goBack();
    }

    final void updateTitle(final String title) {
        if (!TextUtils.isEmpty(title)) {
            // Titles over 8 characters become their first 8 plus "...", so a 10-character title
            // shows 8 characters; empty or null titles change nothing. The update is posted
            // through handler so bridge calls can use it.
            String name = title.length() > 8 ? title.substring(0, 8) + "..." : title;
            handler.post(new PageLoadRunnable(this, name));
        }
    }

    @Override
    public void showLoading() {
        // Created once on first use and reused afterwards.
        if (loadingDialog == null) {
            loadingDialog = CommonsUtils.getDefaultLoadingDialog(activity);
        }
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void setPresenter(WebCompatibilityPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        webView.onPause();
    }

    @Override
    public void onDestroy() {
        if (webView != null) {
            // The page is blanked and history and cache cleared before the view is detached and
            // destroyed; nulling the field makes the check above skip a second teardown.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();
            webView.clearCache(true);

            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
        if (presenter != null) {
            presenter.detach();
        }
        // Pairs with the registration in initViews.
        unregisterLocalReceiver(broadcastManager, reloadReceiver);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Code 1 calls phoneNumber, which must be set before that request; 3 opens the album and 2
        // takes a photo; a denial only shows a toast.
        switch (requestCode) {
            case 1:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    UIHelper.callPhone(activity, Uri.parse(phoneNumber));
                } else {
                    UIHelper.showToast("请前往设置中心授权！");
                }
                break;
            case 3:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openAlbum();
                } else {
                    UIHelper.showToast("您已取消授权相关功能");
                }
                break;
            case 2:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    takePhoto();
                } else {
                    UIHelper.showToast("您已取消授权拍照功能");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void refreshOnUiThread() {
        // Runs DismissRunnable on the UI thread so this can be called from any thread.
        activity.runOnUiThread(new DismissRunnable(this));
    }

    private String getParamValue(String param, String key) {
        // Returns the text after the first match of key up to the next & or the end, or "" when
        // key is absent: "a=1&pid=7&x=2" with "pid=" gives "7". The match is a plain substring
        // search, so "pid=" also matches inside "xpid=".
        String result = "";
        if (!param.contains(key)) {
            return result;
        }

        int start = param.indexOf(key);
        int end = param.indexOf("&", param.indexOf(key));
        int keyLength = key.length();
        result = end < 0 ? param.substring(start + keyLength) : param.substring(start + keyLength, end);
        return result;
    }

    final String getPid(String param) {
        return getParamValue(param, "pid=");
    }

    final String getConfigId(String param) {
        return getParamValue(param, "configId=");
    }

    final void requestCameraPermission() {
        // Request code 2 is answered in onRequestPermissionsResult, which takes the photo once
        // granted.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{ Manifest.permission.CAMERA }, 2);
        } else {
            takePhoto();
        }
    }

    @Override
    public String getCounterName() {
        // Read from the hosting activity's intent on each call; null when the extra is absent.
        return getActivityIntent().getStringExtra("KEY_COUNTER_NAME");
    }

    @Override
    public String getCounterId() {
        return getActivityIntent().getStringExtra("KEY_COUNTER_ID");
    }

    class ReloadReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The action check lets only the reload broadcast reload the page.
            if (intent != null && "BROADCAST_WEBVIEW_RELOAD".equals(intent.getAction())) {
                webView.reload();
            }
        }
    }
}
