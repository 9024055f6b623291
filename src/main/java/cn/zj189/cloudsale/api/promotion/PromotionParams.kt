package cn.zj189.cloudsale.api.promotion

/**
 * source "transboundary" asks for the cross-company (cloud) promotions; null for the user's own
 * company.
 */
class PromotionParams(var source: String?) {

    class SeckillProduct(var id: String?)
}
