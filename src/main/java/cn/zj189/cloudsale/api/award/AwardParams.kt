/*
 * Builds award list request bodies that page by last timestamp and offset, in a plain and a cross
 * variant.
 */
package cn.zj189.cloudsale.api.award

class AwardParams {
    class AwardList(var lastTimeStamp: Long, var offset: Int) {
        /**
         * awardList leaves this null; only crossAwardList sets it to "transboundary".
         */
        var source: String? = null
    }

    companion object {

        fun awardList(lastTimeStamp: Long, offset: Int): AwardList {
            return AwardList(lastTimeStamp, offset)
        }

        fun crossAwardList(lastTimeStamp: Long, offset: Int): AwardList {
            return awardList(lastTimeStamp, offset).apply {
                source = "transboundary"
            }
        }
    }
}
