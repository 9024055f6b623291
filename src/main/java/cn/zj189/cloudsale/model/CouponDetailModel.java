/*
 * Wraps a single CouponModel, null until set, and adds nothing else.
 */
package cn.zj189.cloudsale.model;

/**
 * One coupon, carried inside Response.
 */
public class CouponDetailModel {

    private CouponModel coupon;

    public CouponModel getCoupon() {
        return coupon;
    }

    public void setCoupon(CouponModel coupon) {
        this.coupon = coupon;
    }
}
