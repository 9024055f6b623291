package cn.zj189.cloudsale.api.order

/**
 * Audit flow of an order, keyed by the numeric flowStatus of the order. Code 0 means the order has
 * no audit flow; it and every other unlisted code parse to UNKNOWN.
 */
enum class FlowStatus(val status: Int, val descr: String) {
    WAIT_SUBMIT(1, "待提交审核"),
    WAIT_CHECK(2, "待审核"),
    FAIL(3, "审核失败"),
    PASS(4, "审核通过"),
    UNKNOWN(-1, "");

    companion object {
        fun parse(status: Int): FlowStatus {
            return values().firstOrNull { it.status == status } ?: UNKNOWN
        }
    }
}
