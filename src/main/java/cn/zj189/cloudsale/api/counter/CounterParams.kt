package cn.zj189.cloudsale.api.counter

/**
 * The bare class is the (empty) body of the counter list. A counter is one favorites page, named
 * by its favId.
 */
class CounterParams {

    class Detail(var favId: String?, var userId: String?)

    /**
     * Only the non-null properties are changed: name, background (the background image token),
     * image (the counter logo token) and descr.
     */
    class Update(var favId: String?, var name: String?, var background: String?, var image: String?,
                 var descr: String?)

    /**
     * itemIds in their new order; the counter keeps exactly these items.
     */
    class Reset(var favId: String?, var itemIds: List<String>?)

    /**
     * Puts one product on the counters named by favIds.
     */
    class Add(var productId: String?, var favIds: List<String>?)

    /**
     * Takes one product off the counters named by favIds.
     */
    class Remove(var productId: String?, var favIds: List<String>?)
}
