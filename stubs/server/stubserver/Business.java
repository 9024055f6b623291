package stubserver;

/** Business (/business/...), SalesTalent, Bankcard (/my/card/..., /my/alipay/...), Commission (/my/commission...), Bonus, Coupon, Statistics, Integral, Report, Suggest: leads, income, coupons, statistics and admin. */
final class Business {

    private Business() {
    }

    static void register(StubServer server) {
    }
}
