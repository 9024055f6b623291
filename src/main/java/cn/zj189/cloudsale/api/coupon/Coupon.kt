/*
 * Declares the Retrofit coupon calls under /coupon/. Each POSTs a CouponParams body and emits one
 * Response-wrapped model. The online list and the cipher list take the same CouponList paging
 * body; detailList takes only a couponId.
 */
package cn.zj189.cloudsale.api.coupon

import cn.zj189.cloudsale.annotation.PathPrefix
import cn.zj189.cloudsale.model.CouponCipherModel
import cn.zj189.cloudsale.model.CouponDetailModel
import cn.zj189.cloudsale.model.CouponListModel
import cn.zj189.cloudsale.model.Response

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST

@PathPrefix("/coupon/")
interface Coupon {

    /**
     * 线上优惠券
     */
    @POST("list")
    fun list(@Body params: CouponParams.CouponList): Observable<Response<CouponListModel>>

    /**
     * 密码券
     */
    @POST("cipher/list")
    fun cipherList(@Body params: CouponParams.CouponList): Observable<Response<CouponCipherModel>>

    /**
     * The codes of one coupon.
     */
    @POST("detail/list")
    fun detailList(@Body params: CouponParams.CouponDetail): Observable<Response<CouponDetailModel>>
}
