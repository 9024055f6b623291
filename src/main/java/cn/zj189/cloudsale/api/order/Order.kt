/*
 * Declares the Retrofit order calls under /order/. Each is a POST with a JSON body from
 * OrderParams, and its Observable emits once the server answers. Most single-order calls take
 * OrderParams.Detail, so one sn is enough. The list, detail and settle calls return their models
 * bare, while the editing calls return Response<String> and the two price calculations return
 * Response<CalculateModel>.
 */
package cn.zj189.cloudsale.api.order

import cn.zj189.cloudsale.annotation.PathPrefix
import cn.zj189.cloudsale.model.AdminOrderModel
import cn.zj189.cloudsale.model.CalculateModel
import cn.zj189.cloudsale.model.CompanyDetailModel
import cn.zj189.cloudsale.model.CouponCheckModel
import cn.zj189.cloudsale.model.CustomParamModel
import cn.zj189.cloudsale.model.GroupBuyExtraModel
import cn.zj189.cloudsale.model.GroupBuyMemberModel
import cn.zj189.cloudsale.model.MixRecommendModel
import cn.zj189.cloudsale.model.OrderDetailModel
import cn.zj189.cloudsale.model.OrderHuabeiSettleModel
import cn.zj189.cloudsale.model.OrderModel
import cn.zj189.cloudsale.model.OrderPriceModel
import cn.zj189.cloudsale.model.OrderProcessModel
import cn.zj189.cloudsale.model.OrderRemarkModel
import cn.zj189.cloudsale.model.OrderSettleModel
import cn.zj189.cloudsale.model.OrderTraceModel
import cn.zj189.cloudsale.model.Response

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Paths under admin/ serve the company administrator's order screens.
 */
@PathPrefix("/order/")
interface Order {

    /**
     * The body comes from OrderParams.createList, which pages by page number.
     */
    @POST("list")
    fun orderList(@Body params: OrderParams): Observable<OrderModel>

    @POST("detail")
    fun detail(@Body params: OrderParams.Detail): Observable<OrderDetailModel>

    /**
     * 订单自定义参数
     */
    @POST("params")
    fun getCustomParams(@Body params: OrderParams.Detail): Observable<CustomParamModel>

    /**
     * 订单失败备注
     */
    @POST("remark")
    fun getFailRemark(@Body params: OrderParams.Detail): Observable<OrderRemarkModel>

    @POST("trace")
    fun orderTrace(@Body params: OrderParams.Detail): Observable<OrderTraceModel>

    @POST("process")
    fun orderProcess(@Body params: OrderParams.Detail): Observable<OrderProcessModel>

    /**
     * Takes only the sn, like the other Detail calls; change then sends a price and the sn in a
     * Change body.
     */
    @POST("price/minimum")
    fun minimum(@Body params: OrderParams.Detail): Observable<OrderPriceModel>

    @POST("price/change")
    fun change(@Body params: OrderParams.Change): Observable<Response<String>>

    /**
     * 提醒发货
     */
    @POST("remind")
    fun remind(@Body params: OrderParams.Detail): Observable<Response<String>>

    @POST("close")
    fun close(@Body params: OrderParams.Close): Observable<Response<String>>

    @POST("finish")
    fun finish(@Body params: OrderParams.Detail): Observable<Response<String>>

    /**
     * 修改物流单号
     */
    @POST("logistics/modify")
    fun modifyNo(@Body params: OrderParams.ModifyNo): Observable<Response<String>>

    /**
     * Takes the bare class as createHangDianCharge builds it, so the order is named by orderNo
     * rather than by sn.
     */
    @POST("charge")
    fun charge(@Body params: OrderParams): Observable<Response<String>>

    @POST("coupon/check")
    fun checkCoupon(@Body params: OrderParams.Coupon): Observable<CouponCheckModel>

    /**
     * Shares its Calculate body, built by getCalculate, with groupCalculate; both answer inside
     * the Response wrapper, unlike the settle calls.
     */
    @POST("calculate")
    fun calculate(@Body params: OrderParams.Calculate): Observable<Response<CalculateModel>>

    @POST("groupbuy/calculate")
    fun groupCalculate(@Body params: OrderParams.Calculate): Observable<Response<CalculateModel>>

    /**
     * OrderSettleModel itself carries status and result, so the three settle calls return it bare.
     */
    @POST("settle")
    fun settle(@Body params: OrderParams.Settle): Observable<OrderSettleModel>

    @POST("settle/new")
    fun newSettle(@Body params: OrderParams.NewSettle): Observable<OrderSettleModel>

    /**
     * Unlike settle and newSettle, the group-buy settle sends GroupBuy, which states startGroupBuy
     * as a non-null Boolean.
     */
    @POST("groupbuy/settle")
    fun groupbuySettle(@Body params: OrderParams.GroupBuy): Observable<OrderSettleModel>

    @POST("groupbuy/extra")
    fun groupbuyExtra(@Body params: OrderParams.Detail): Observable<GroupBuyExtraModel>

    @POST("groupbuy/member")
    fun groupbuyMember(@Body params: OrderParams.Member): Observable<GroupBuyMemberModel>

    /**
     * 花呗商户信息
     */
    @POST("huabei/company")
    fun getHuabei(@Body params: OrderParams.CompanyDetail): Observable<CompanyDetailModel>

    /**
     * Mix sends payCredit, price and the installment count exactly as given; OrderParams has no
     * factory for it.
     */
    @POST("huabei/mix")
    fun mixRecommend(@Body params: OrderParams.Mix): Observable<MixRecommendModel>

    /**
     * The installment details travel inside the Huabei body as a nested Settle.InstallmentInfo;
     * createHuabei builds the body.
     */
    @POST("huabei/settle")
    fun huabeiSettle(@Body params: OrderParams.Huabei): Observable<OrderHuabeiSettleModel>

    /**
     * The body comes from createAdminList: a timestamp cursor with offset, rather than the page
     * number that orderList uses.
     */
    @POST("admin/list")
    fun adminOrderList(@Body params: OrderParams): Observable<AdminOrderModel>

    /**
     * Each createModify factory fills one group of Modify fields, so one call edits one group of
     * the order's data.
     */
    @POST("admin/modify")
    fun modifyOrder(@Body params: OrderParams.Modify): Observable<Response<String>>

    /**
     * The body comes from createAudit, which sends the number of the chosen FlowStatus.
     */
    @POST("admin/audit")
    fun auditOrder(@Body params: OrderParams.Audit): Observable<Response<String>>
}
