/*
 * Stores its view and registers itself on it through setPresenter; it has no other behaviour.
 */
package cn.zj189.cloudsale.module.coupon;

public class CouponPresenterImpl implements CouponPresenter
{
    private CouponView view;

    public CouponPresenterImpl(CouponView view)
    {
        this.view = view;
        view.setPresenter(this);
    }
}
