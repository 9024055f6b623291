package cn.zj189.cloudsale.model;

import java.util.List;

/**
 * A list of coupons, carried inside Response.
 */
public class CouponListModel {

    private List<CouponModel> coupons;

    public List<CouponModel> getCoupons() {
        return coupons;
    }

    public void setCoupons(List<CouponModel> coupons) {
        this.coupons = coupons;
    }
}
