/*
 * Request bodies of Coupon: the lists' cursor pair, or one coupon id.
 */
package cn.zj189.cloudsale.api.coupon

class CouponParams {

    class CouponList(var lastTimeStamp: Long, var offset: Int)

    class CouponDetail(var couponId: String?)
}
