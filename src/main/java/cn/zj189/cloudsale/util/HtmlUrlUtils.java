/*
 * Builds the web page and service URLs the app opens for the signed-in salesperson. Most builders
 * join the shared base URL_Site with a relative page path and fill in the current user id and
 * company id, which they read through getUser. getFormatUrl also tags the query with appCode=zjyx.
 * init must run before any builder that reads URL_Site, because until then the field is null and
 * string joining puts the text "null" in front of the path. A few builders use
 * ServerRequest.getDomain or fixed upload hosts instead, and these do not depend on init.
 */
package cn.zj189.cloudsale.util;

import android.text.TextUtils;

import cn.zj189.cloudsale.SKApplication;
import cn.zj189.cloudsale.model.UserModel;
import cn.zj189.cloudsale.network.ServerRequest;

import java.net.URLEncoder;

public class HtmlUrlUtils {

    public static final String DEFAULT_PORTRAIT = "https://repository1.oss-cn-shenzhen.aliyuncs.com/static/zjyx/default_image.png";
    /**
     * PUBLIC_URL and TEST_URL are the defaults init uses outside and inside test mode. Each is
     * used only when no non-empty override is stored.
     */
    public static final String PUBLIC_URL = "https://sales-portal.example/cloudsale/mobile/";
    public static final String TEST_URL = "http://192.168.1.60:28081/";
    /**
     * This is the base for most builders. Only init sets it, and init guarantees a trailing slash
     * so relative paths can be appended directly.
     */
    private static String URL_Site;

    /**
     * This never fails for lack of a session, because getUser substitutes a fresh bean. The id is
     * then whatever that bean returns by default.
     */
    private static String getCompanyId() {
        return getUser().getCompanyId();
    }

    /**
     * The template must already contain a '?', because appCode is appended with '&'. Example:
     * "mall/index.html?companyId=%s&salesId=%s" with ids 7 and 9 gives URL_Site +
     * "mall/index.html?companyId=7&salesId=9&appCode=zjyx".
     */
    private static String getFormatUrl(String url, Object... args) {
        return URL_Site + String.format(url, args) + "&appCode=zjyx";
    }

    /**
     * Does the same join as getFormatUrl but without the appCode parameter.
     */
    private static String getNoFormatUrl(String url, Object... args) {
        return URL_Site + String.format(url, args);
    }

    /**
     * Requests a code image from the API domain rather than URL_Site. The inner page path is
     * URL-encoded as one value, so its own '?' and '&' stay inside the path parameter. The
     * one-argument encode uses the platform default charset.
     */
    public static String getURL_Business_Collection_MP() {
        return ServerRequest.getDomain()
                + "/api/1.0/weixin/app/wxacode/create?appId=WX_APP_ID_PLACEHOLDER&path="
                + URLEncoder.encode("pages/business/index?salesId=" + getUserId() + "&companyId=" + getCompanyId() + "&N=true");
    }

    public static String getURL_CLOUD_SK_Mall() {
        return getFormatUrl("mall/transboundary.html?companyId=%s&salesId=%s", getCompanyId(), getUserId());
    }

    public static String getURL_Cooperation_Product(String business, String companyId, String salesCode) {
        // The first %s receives "zjyx" as the path prefix, so the business argument fills salesId.
        return getFormatUrl("%s/cooperationProduct/list.html?salesId=%s&companyId=%s&salesCode=%s&mobile=1", "zjyx", business, companyId, salesCode);
    }

    public static String getURL_GroupBuy() {
        // The current time in milliseconds is sent as timestamp, so every call yields a distinct
        // URL.
        return getFormatUrl("%s/groupBuy.html?salesId=%s&companyId=%s&timestamp=%s&mobile=1", "zjyx", getUserId(), getCompanyId(), System.currentTimeMillis());
    }

    public static String getURL_GroupBuy_Invitation(String classModel, String gid, String companyId, String salesId, String openUserId) {
        // The product's class model names the page file, and openUserId is sent as teamId.
        return getNoFormatUrl("%s/group_buy/%s.html?gid=%s&companyId=%s&salesId=%s&teamId=%s", "zjyx", classModel, gid, companyId, salesId, openUserId);
    }

    /**
     * Picks a fixed upload host by RuntimeEnvironmentUtils.isIsTest instead of using URL_Site. The
     * phone is read straight from the user model, so there is no fallback bean here as there is in
     * getUser.
     */
    public static String getURL_GroupBuy_Order_Upload() {
        if (RuntimeEnvironmentUtils.isIsTest()) {
            return String.format("https://upload-dev.vendor.example/login.html?phone=%1$s&appCode=%2$s&timestamp=%3$s", SKApplication.getUserModel().getUser().getPhone(), "zjyx", System.currentTimeMillis());
        } else {
            return String.format("https://upload.vendor.example/login.html?phone=%1$s&appCode=%2$s&timestamp=%3$s", SKApplication.getUserModel().getUser().getPhone(), "zjyx", System.currentTimeMillis());

        }
    }

    public static String getURL_HD_Authentication() {
        // The URL ends with an empty vfParams= so the caller can append its value directly.
        return URL_Site + "verifyFace/phoneCard.html?companyId=" + getCompanyId() + "&salesId=" + getUserId() + "&appCode=zjyx&vfParams=";
    }

    public static String getURL_HD_Authorize() {
        return getFormatUrl("user/alipay.html?salesId=%s", getUserId());
    }

    public static String getURL_HD_Business_Collection() {
        return getFormatUrl("business/index.html?companyId=%s&salesId=%s", getCompanyId(), getUserId());
    }

    public static String getURL_HD_Verify_Face() {
        return getFormatUrl("verifyFace/infoInput.html?salesId=%s&verifyMode=phoneCard", getUserId());
    }

    /**
     * Pulls the src value out of an HTML snippet and wraps it in the live player page. Single
     * quotes become double quotes first so both quoting styles parse the same way, and the +5
     * skips the five characters of src=". Example: <video src='a.mp4'> becomes <video
     * src="a.mp4">; "src=" is at index 7, scanning starts at 12, and the text up to the next quote
     * is a.mp4. Without "src=", scanning starts at index 4. With no closing quote, substring
     * throws.
     */
    public static String getURL_HD_Video(String video) {
        String url = video.replaceAll("'", "\"");
        int indexOf = url.indexOf("src=") + 5;
        String substring = url.substring(indexOf, url.indexOf("\"", indexOf));
        return URL_Site + "live/player.html?source=" + URLEncoder.encode(substring);
    }

    /**
     * Uses the same extraction as getURL_HD_Video but returns the raw src value, not encoded or
     * wrapped.
     */
    public static String getURL_HD_Video_SRC(String video) {
        String url = video.replaceAll("'", "\"");
        int indexOf = url.indexOf("src=") + 5;
        return url.substring(indexOf, url.indexOf("\"", indexOf));
    }

    public static String getURL_InvitePartners() {
        return getFormatUrl("partner/invite.html?salesId=%s&companyId=%s", getUserId(), getCompanyId());
    }

    public static String getURL_InvitePartners_MP() {
        // Makes the same code-image request as getURL_Business_Collection_MP, pointing at the
        // invitation page.
        return ServerRequest.getDomain()
                + "/api/1.0/weixin/app/wxacode/create?appId=WX_APP_ID_PLACEHOLDER&path="
                + URLEncoder.encode("pages/invitation/index?salesId=" + getUserId() + "&companyId=" + getCompanyId() + "&N=true");
    }

    public static String getURL_MP(String storageId) {
        // The counter page path, with storageId and the user id, is URL-encoded into the single
        // path value. The result still gets appCode from getFormatUrl.
        return getFormatUrl("api/1.0/weixin/app/qrcode/create?path=%s", URLEncoder.encode(String.format("/modules/counter/index?counterId=%s&salesId=%s&N=true", storageId, getUserId())), "utf-8");
    }

    public static String getURL_MicroStore() {
        // The value from SKApplication.getToken() is passed in the query as headerToken.
        return getFormatUrl("zjyx/microStore.html?salesId=%s&headerToken=%s", getUserId(), SKApplication.getToken());
    }

    public static String getURL_Multi_Channel() {
        return getFormatUrl("zjyx/multiChannel/index.html?headerToken=%1$s&salesId=%2$s&companyId=%3$s&mobile=1", SKApplication.getToken(), getUserId(), getCompanyId());
    }

    public static String getURL_Online_Store() {
        return getFormatUrl("%s/onlineStore/index.html?headerToken=%s&companyId=%s&salesId=%s&mobile=1", "zjyx", SKApplication.getToken(), getCompanyId(), getUserId());
    }

    public static String getURL_Personal_Card_Default(boolean pc) {
        // When pc is true, mobile=1 is left out; otherwise the same home page is marked as a
        // mobile view.
        if (pc) {
            return HtmlUrlUtils.getFormatUrl("%s/oneEach/home.html?companyId=%s&salesId=%s", "zjyx", HtmlUrlUtils.getCompanyId(), HtmlUrlUtils.getUserId());
        }
        return HtmlUrlUtils.getFormatUrl("%s/oneEach/home.html?companyId=%s&salesId=%s&mobile=1", "zjyx", HtmlUrlUtils.getCompanyId(), HtmlUrlUtils.getUserId());
    }

    public static String getURL_Personal_Card_Multi(boolean pc, String pids) {
        // pids is inserted as given into products, and pc again decides whether mobile=1 is added.
        if (pc) {
            return HtmlUrlUtils.getFormatUrl("%s/oneEach/home.html?companyId=%s&salesId=%s&products=%s", "zjyx", HtmlUrlUtils.getCompanyId(), HtmlUrlUtils.getUserId(), pids);
        }
        return HtmlUrlUtils.getFormatUrl("%s/oneEach/home.html?companyId=%s&salesId=%s&products=%s&mobile=1", "zjyx", HtmlUrlUtils.getCompanyId(), HtmlUrlUtils.getUserId(), pids);
    }

    public static String getURL_Product_Detail(String pid, String companyId, String type, boolean mall) {
        // A null or empty type becomes "default". Each listed type has its own page under
        // zjyx/product named after it, with source "1" when mall is set and empty otherwise. Any
        // other type goes to the generic detail page, with type sent as classModel and
        // mallFlag=corpor added when mall is set. Example: "dianxinMix" with mall false gives
        // zjyx/product/dianxinMix.html?...&source=&appCode=zjyx.
        if (android.text.TextUtils.isEmpty(type)) {
            type = "default";
        }
        switch (type) {
            case "dianxin":
            case "dianxinMix":
            case "dianxinPick":
            case "dianxinBuyPass":
            case "Daoshiwenwen":
            case "default":
            case "dianxinSelf":
            case "newDianxinBuyPass":
                return getFormatUrl("zjyx/product/" + type + ".html?companyId=%s&salesId=%s&pid=%s&source=%s", companyId, getUserId(), pid, !mall ? "" : "1");
            default:
                return getUrl("shuangkuai_app/SimpleProductDetail.html?pid=" + pid + "&user=" + getUserId()
                        + "&classModel=" + type + (mall ? "&mallFlag=corpor" : ""));
        }
    }

    /**
     * 推广数据
     */
    public static String getURL_Promotion_Data() {
        // The API domain is URL-encoded so the page can call back to the same server. getUrl adds
        // no appCode.
        return getUrl("/app/user_promotion_data_page.html?user=" + getUserId() + "&api=" + UrlUtils.encode(ServerRequest.getDomain()));
    }

    public static String getURL_Promotion_EventsInvitation_Detail(String eventId) {
        return getFormatUrl("event/detail.html?eventId=%s&companyId=%s&salesId=%s", eventId, getCompanyId(), getUserId());
    }

    public static String getURL_Promotion_GroupBuying_Detail_For_ClassMode(String groupbuyPid, String companyId, String classMode) {
        return getFormatUrl("groupbuy/detail/" + classMode + ".html?groupbuyPid=%s&companyId=%s&salesId=%s", groupbuyPid, companyId, getUserId());
    }

    public static String getURL_Promotion_GroupBuying_Product_List(String groupbuyPid) {
        return getFormatUrl("groupbuy/list.html?groupbuyId=%s&companyId=%s&salesId=%s", groupbuyPid, getCompanyId(), getUserId());
    }

    /**
     * 推广资讯详情
     */
    public static String getURL_Promotion_News_Detail(String newsId) {
        // The same user id fills both salenumber and uid.
        String salenumber = getUserId();
        String uid = salenumber;
        String salecompany = getCompanyId();

        return getUrl("/spread_news_detail.html?namid=" + newsId + "&salenumber=" + salenumber + "&uid=" + uid + "&salecompany=" + salecompany);
    }

    public static String getURL_Promotion_Poster_Detail() {
        // The URL ends with an empty n= for the caller to append a value.
        return getUrl("/spread_poster_detail.html?n=");
    }

    public static String getURL_Promotion_Seckill_Product_Detail(String seckillPid, String companyId, String classMode) {
        return getFormatUrl("seckill/detail/" + classMode + ".html?seckillPid=%s&companyId=%s&salesId=%s", seckillPid, companyId, getUserId());
    }

    public static String getURL_Promotion_Seckill_Product_List(String seckillPid) {
        return getFormatUrl("seckill/list.html?seckillId=%s&companyId=%s&salesId=%s", seckillPid, getCompanyId(), getUserId());
    }

    /**
     * 报名序列号页面
     */
    public static String getURL_Registration(String orderId) {
        return getUrl("/app/registration_page.html?user=" + getUserId() + "&api=" + UrlUtils.encode(ServerRequest.getDomain()) + "&sn=" + orderId);
    }

    public static String getURL_SK_AwardDetail(String pid, String companyId) {
        return getFormatUrl("shuangkuai_app/redEnvelopes.html?comId=" + companyId + "&user=" + getUserId() + "&pid=" + pid);
    }

    public static String getURL_SK_CouponDetail(String couponId) {
        return getFormatUrl("coupon/detail.html?couponId=%s&companyId=%s&salesId=%s", couponId, getCompanyId(), getUserId());
    }

    public static String getURL_SK_CustomerServices() {
        return getFormatUrl("user/customer/services.html?salesId=%s&salesName=%s&salesPortrait=%s&companyId=%s", getUserId(), getUser().getName(), getUser().getPortrait(), getCompanyId());
    }

    public static String getURL_SK_Live_Room(int id, String salesId) {
        // id is formatted by %s as its decimal text, and no appCode is added.
        return getNoFormatUrl("live/room.html?roomId=%s&salesId=%s", id, salesId);
    }

    public static String getURL_SK_Mall() {
        return getFormatUrl("mall/index.html?companyId=%s&salesId=%s", getCompanyId(), getUserId());
    }

    public static String getURL_SK_Order(String orderId) {
        return getFormatUrl("order/detail.html?orderId=%s&companyId=%s&salesId=%s", orderId, getCompanyId(), getUserId());
    }

    public static String getURL_Site() {
        // Returns null until init has run.
        return URL_Site;
    }

    public static String getURL_Stock_Business() {
        // The phone and the code both come from getUser, so with no session they are the fallback
        // bean's values.
        return getFormatUrl("zjyx/stockBusiness/list.html?salesId=%1$s&companyId=%2$s&salesPhone=%3$s&salesCode=%4$s&mobile=1", getUserId(), getCompanyId(), getUser().getPhone(), getUser().getCode());
    }

    public static String getURL_Stock_Business_Detail(String page, String id) {
        return getFormatUrl("zjyx/stockBusiness/%s.html?configId=%s&salesId=%s&companyId=%s&mobile=1", page, id, getUserId(), getCompanyId());
    }

    public static String getURL_Stock_Business_Detail(String id) {
        // Defaults the page to detail_v2. The JDJBYW and TZXBYW variants pass their own page
        // names.
        return getURL_Stock_Business_Detail("detail_v2", id);
    }

    public static String getURL_Stock_Business_JDJBYW() {
        // b2iBizType lands after appCode because it is appended to the already finished URL.
        return getURL_Stock_Business() + "&b2iBizType=JDJBYW";
    }

    public static String getURL_Stock_Business_JDJBYW_Detail(String id) {
        return getURL_Stock_Business_Detail("jdjbyw", id);
    }

    public static String getURL_Stock_Business_TZXBYW_Detail(String id) {
        return getURL_Stock_Business_Detail("tzxbyw", id);
    }

    public static String getURL_Storage_Share(String storageId) {
        return getFormatUrl("counter/detail.html?counterId=%s&companyId=%s&salesId=%s&salesCode=%s", storageId, getCompanyId(), getUserId(), getUser().getCode());
    }

    /**
     * 基本资料
     *
     * @param pageType 页面模式
     */
    public static String getURL_User_Data(int pageType) {
        // pageType is sent as mode. employee is "1" for users who are not second level and empty
        // for second-level users.
        return getUrl("/app/user_data_page.html?user=" + getUserId() + "&api=" + UrlUtils.encode(ServerRequest.getDomain()) + "&mode=" + pageType + "&employee=" + (getUser().isLevelSecond() ? "" : "1"));
    }

    public static String getURL_Virtual_Network() {
        // Follows the same pattern as getURL_MP, with a form page as the encoded path.
        return getFormatUrl("api/1.0/weixin/app/wxacode/create?appId=WX_FORM_APP_ID_PLACEHOLDER&path=%s", URLEncoder.encode(String.format("/modules/form/index?salesId=%s&companyId=%s&N=true", getUserId(), getCompanyId())), "utf-8");
    }

    public static String getURL_Xiao_Bai() {
        return getFormatUrl("zjyx/xiaobai.html?salesId=%1$s&companyId=%2$s&salesPhone=%3$s&mobile=1", getUserId(), getCompanyId(), getUser().getPhone());
    }


    public static String getURL_Zjyx_Business() {
        return getFormatUrl("%s/business/index.html?salesId=%s&companyId=%s", "zjyx", getUserId(), getCompanyId());
    }

    private static String getUrl(String url) {
        return URL_Site + url;
    }

    /**
     * Never returns null. When there is no user model, or it holds no user, a newly constructed
     * bean stands in, so builders keep working and send that bean's default values.
     */
    private static UserModel.UserBean getUser() {
        UserModel.UserBean user = null;
        if (SKApplication.getUserModel() != null) {
            user = SKApplication.getUserModel().getUser();
        }
        return user == null ? new UserModel.UserBean() : user;
    }

    private static String getUserId() {
        return getUser().getUserid();
    }

    /**
     * 是否测试环境
     *
     * @param isTest
     */
    public static void init(boolean isTest) {
        // A non-empty value stored under RUNTIME_TEST_HTML overrides the base in both modes. The
        // environment only picks the default used when nothing is stored, and an empty stored
        // value also falls back to that default.
        if (isTest) {
            String url = (String) SPUtils.get("RUNTIME_TEST_HTML", TEST_URL);
            if (android.text.TextUtils.isEmpty(url)) {
                URL_Site = TEST_URL;
            } else {
                URL_Site = url;
            }
        } else {
            String url = (String) SPUtils.get("RUNTIME_TEST_HTML", PUBLIC_URL);
            if (android.text.TextUtils.isEmpty(url)) {
                URL_Site = PUBLIC_URL;
            } else {
                URL_Site = url;
            }
        }
        // The slash is added so relative paths such as "mall/index.html" join the base without a
        // separator of their own.
        if (!URL_Site.endsWith("/")) {
            URL_Site += "/";
        }
    }
}
