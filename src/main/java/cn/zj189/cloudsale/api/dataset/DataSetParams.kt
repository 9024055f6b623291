package cn.zj189.cloudsale.api.dataset

/**
 * Asks for several figures in one request; each Item names one figure of one category.
 */
class DataSetParams(var items: List<Item>?) {

    enum class PlatformOverview(val key: String) {
        INCOME("income"),
        TURNOVER("turnover"),
        SUM_ORDER("sum_order")
    }

    class Item(var category: String?, var key: String?)

    companion object {
        fun create(overview: PlatformOverview): Item {
            return Item("platform_overview", overview.key)
        }

        fun create(vararg items: Item): DataSetParams {
            return DataSetParams(items.toList())
        }
    }
}
