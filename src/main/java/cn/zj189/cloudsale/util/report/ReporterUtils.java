/*
 * Sends user-action reports to a logging service. A caller fills a ReportContent, which is the map
 * of query fields and is usually the shared instance, then a named method stamps the action and
 * report() sends it. Sending adds the platform tag and uses the logged-in user id, or else the
 * guest id, for the path. It then copies the map, chooses DebugApi or Api by
 * ServerRequest.isLocalServer(), and subscribes through RxManager. Results and errors are only
 * printed, and when ignoreError is true the shared instance is emptied afterwards.
 */
package cn.zj189.cloudsale.util.report;

import android.os.Build;
import android.text.TextUtils;

import cn.zj189.cloudsale.SKApplication;
import cn.zj189.cloudsale.network.NetManager;
import cn.zj189.cloudsale.network.ServerRequest;
import cn.zj189.cloudsale.rxjava.RxManager;
import cn.zj189.cloudsale.util.SPUtils;
import cn.zj189.cloudsale.util.TaskManager;

import com.alibaba.fastjson.JSON;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class ReporterUtils {
    /**
     * Shared, mutable report built once at class load with the OS release and SDK code. clearAll()
     * empties every key, those two included, so later reports sent through this object carry them
     * only if the caller sets them again.
     */
    public static ReportContent instance = ReportContent.newInstance();


    /**
     * 打开登录二维码
     *
     * @param reportContent 请看接口文档
     */
    public static void visitSignIn(ReportContent reportContent) {
        // Each named method below only stamps its Actions value on the given content and forwards
        // to report(content). That means ignoreError is true, so the shared instance is cleared
        // afterwards.
        report(reportContent.setAction(Actions.VisitSignIn));
    }

    /**
     * 扫码进行登录
     *
     * @param reportContent 请看接口文档
     */
    public static void userSignIn(ReportContent reportContent) {
        report(reportContent.setAction(Actions.UserSignIn));
    }

    /**
     * 打开商品列表
     *
     * @param reportContent 请看接口文档
     */
    public static void visitProductList(ReportContent reportContent) {
        report(reportContent.setAction(Actions.VisitProductList));
    }


    /**
     * 打开集市列表
     *
     * @param reportContent 请看接口文档
     */
    public static void visitPartnerList(ReportContent reportContent) {
        report(reportContent.setAction(Actions.VisitPartnerList));
    }

    /**
     * 打开券列表
     *
     * @param reportContent 请看接口文档
     */
    public static void visitCouponList(ReportContent reportContent) {
        report(reportContent.setAction(Actions.VisitCouponList));
    }

    /**
     * 打开券详情
     *
     * @param reportContent 请看接口文档
     */
    public static void visitCoupon(ReportContent reportContent) {
        report(reportContent.setAction(Actions.VisitCoupon));
    }

    /**
     * 点击使用客户端认证登录
     *
     * @param reportContent 请看接口文档
     */
    public static void tapSignInByTYY(ReportContent reportContent) {
        report(reportContent.setAction(Actions.TapSignInByTYY));
    }

    /**
     * 在客户端内发起认证登录
     *
     * @param reportContent 请看接口文档
     */
    public static void userSignInByTYY(ReportContent reportContent) {
        report(reportContent.setAction(Actions.UserSignInByTYY));
    }

    /**
     * 在客户端内认证登录成功
     *
     * @param reportContent 请看接口文档
     */
    public static void userSignInByTYYSuccess(ReportContent reportContent) {
        report(reportContent.setAction(Actions.UserSignInByTYYSuccess));
    }

    public static void report(ReportContent reportContent) {
        report(reportContent, true);
    }

    /**
     * Sends only when an action has been set, and skips a content with no action without any
     * notice. When ignoreError is true it clears the shared instance, not the content passed in,
     * and it does so even when nothing was sent.
     */
    public static void report(ReportContent reportContent, boolean ignoreError) {
        if (!TextUtils.isEmpty(reportContent.action))
            report(reportContent.action, reportContent);
        if (ignoreError)
            instance.clearAll();

    }


    /**
     * Every exception thrown while building or subscribing is caught and printed, so a failed
     * report never reaches the caller.
     */
    private static void report(final String action, final ReportContent content) {
        if (TextUtils.isEmpty(action)) return;
        try {

            // Written into the caller's map itself, so the key stays in a content object that is
            // reused.
            content.put("subAppId", "Android");

            String userId = null;
            // Any exception from the user lookup leaves userId null, and the next step replaces it
            // with the guest id.
            try {
                userId = SKApplication.getInstance().getUserInfo().getUserid();
            } catch (Exception e) {
            }
            // userId fills the {creatorId} path segment and is separate from any userId key the
            // caller put into the query.
            if (TextUtils.isEmpty(userId)) userId = SPUtils.getGuestUserId();
            // A guestUserId the caller already set is kept, while null or empty is filled from
            // SPUtils.
            if (TextUtils.isEmpty(content.get("guestUserId")))
                content.setGuestUserId(SPUtils.getGuestUserId());

            // Both interfaces declare the same method, so only the base URL differs between local
            // and remote reporting. They get a copy: the request is built on the io thread, after
            // report(content) has emptied the shared instance.
            HashMap<String, String> query = new HashMap<>(content);
            Observable<Object> createObservable = ServerRequest.isLocalServer()
                    ? NetManager.create(DebugApi.class).create(userId, action, query)
                    : NetManager.create(Api.class).create(userId, action, query);

            // RxManager receives the first element of the task stack along with the observable. If
            // fetching that element throws, the outer catch prints the exception and the report is
            // dropped.
            RxManager.getInstance().subscribe(TaskManager.getInstance().getStack().firstElement(), createObservable, new Observer<Object>() {
                @Override
                public void onError(Throwable e) {
                    // Failures are only printed; nothing retries or notifies the caller.
                    e.printStackTrace();
                }

                @Override
                public void onNext(Object o) {
                    // The response is serialized with fastjson and written to standard output.
                    System.out.println(JSON.toJSONString(o));
                }

                @Override
                public void onComplete() {

                }

                @Override
                public void onSubscribe(Disposable d) {

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each constant carries the string sent as the {action} path segment, and setAction and
     * newInstance(Actions) read it through the private field.
     */
    public enum Actions {
        VisitSignIn("visit-sign-in"),//打开登录二维码
        UserSignIn("user-sign-in"),//扫码进行登录
        VisitProductList("visit-product-list"),//打开商品列表
        VisitPartnerList("visit-partner-list"),//打开集市列表
        ShareProductList("share-product-list"),//分享商品列表
        ShareProduct("share-product"),//分享商品
        ShareB2IList("share-b2i-list"),//分享左邻右舍列表
        ShareB2I("share-b2i"),//分享左邻右舍
        ShareCounter("share-counter"),//分享柜台
        SharePartnerInvite("share-partner-invite"),//分享集市邀请码
        VisitCouponList("visit-coupon-list"),//打开券列表
        VisitCoupon("visit-coupon"),//打开券
        ShareCoupon("share-coupon"),//分享券
        TapSignInByTYY("tap-sign-in-by-tyy"),//点击使用客户端认证登录
        UserSignInByTYY("user-sign-in-by-tyy"),//在客户端内发起认证登录
        UserSignInByTYYSuccess("user-sign-in-by-tyy-success");//在客户端内认证登录成功

        private final String action;

        Actions(final String action) {
            this.action = action;
        }

    }


    /**
     * Values for the shareMode query field; setShareMode stores the mode string, not the constant
     * name.
     */
    public enum ShareMode {
        Poster("poster"),
        MpCode("mpCode"),
        QrCode("qrCode"),
        ShortLink("shortLink"),

        Page("page"),
        Link("link"),
        PartnerQrCode("partnerQrCode"),
        PartnerMpCode("partnerMpCode");
        private final String mode;

        ShareMode(final String mode) {
            this.mode = mode;
        }
    }

    /**
     * Query fields of one report. The action is kept in a field outside the map because it travels
     * in the path, not as a query parameter. Each setter puts one key and returns this for
     * chaining, and a later put on the same key replaces the earlier value.
     */
    public static class ReportContent extends HashMap<String, String> {

        String action;

        /**
         * Every content starts with the OS release string and the SDK level, for example "9" and
         * "28".
         */
        public static ReportContent newInstance() {
            ReportContent content = new ReportContent();

            content.setAppSystemRelease(Build.VERSION.RELEASE);
            content.setAppSystemCode(String.valueOf(android.os.Build.VERSION.SDK_INT));

            return content;
        }

        public static ReportContent newInstance(Actions action) {
            ReportContent content = newInstance();

            content.action = action.action;

            return content;
        }

        /**
         * Resets both the action and the map, so report() skips this object until an action is set
         * again.
         */
        public ReportContent clearAll() {
            action = null;
            clear();
            return this;
        }

        public ReportContent setAction(Actions action) {
            this.action = action.action;
            return this;
        }

        public ReportContent setSharePlatform(String sharePlatform) {
            put("sharePlatform", sharePlatform);
            return this;
        }

        public ReportContent setUserId(String userId) {
            put("userId", userId);
            return this;
        }

        public ReportContent setGuestUserId(String guestUserId) {
            put("guestUserId", guestUserId);
            return this;
        }

        public ReportContent setBuyerName(String buyerName) {
            put("buyerName", buyerName);
            return this;
        }

        public ReportContent setUserPhone(String userPhone) {
            put("userPhone", userPhone);
            return this;
        }

        public ReportContent setBuyerPhone(String buyerPhone) {
            put("buyerPhone", buyerPhone);
            return this;
        }

        public ReportContent setProductId(String productId) {
            put("productId", productId);
            return this;
        }

        public ReportContent setProductName(String productName) {
            put("productName", productName);
            return this;
        }

        public ReportContent setProductClassModel(String productClassModel) {
            put("productClassModel", productClassModel);
            return this;
        }

        public ReportContent setPartnerId(String partnerId) {
            put("partnerId", partnerId);
            return this;
        }

        public ReportContent setCounterId(String counterId) {
            put("counterId", counterId);
            return this;
        }

        public ReportContent setCompanyId(String companyId) {
            put("companyId", companyId);
            return this;
        }

        public ReportContent setUserPosition(String userPosition) {
            put("userPosition", userPosition);
            return this;
        }

        public ReportContent setBuyerAddress(String buyerAddress) {
            put("buyerAddress", buyerAddress);
            return this;
        }

        /**
         * A null shareMode throws NullPointerException when .mode is read.
         */
        public ReportContent setShareMode(ShareMode shareMode) {
            put("shareMode", shareMode.mode);
            return this;
        }


        public ReportContent setProductSkuList(String productSkuList) {
            put("productSkuList", productSkuList);
            return this;
        }

        public ReportContent setAppSystemRelease(String appSystemRelease) {
            put("appSystemRelease", appSystemRelease);
            return this;
        }

        public ReportContent setAppSystemCode(String appSystemCode) {
            put("appSystemCode", appSystemCode);
            return this;
        }

        public ReportContent setUrl(String url) {
            put("url", url);
            return this;
        }

        public ReportContent setCouponId(String couponId) {
            put("couponId", couponId);
            return this;
        }

        public ReportContent setCouponName(String couponName) {
            put("couponName", couponName);
            return this;
        }

        public ReportContent setCouponCode(String couponCode) {
            put("couponCode", couponCode);
            return this;
        }

        public ReportContent setCouponType(String couponType) {
            put("couponType", couponType);
            return this;
        }

        public ReportContent setConfigId(String configId) {
            put("configId", configId);
            return this;
        }
    }
}
