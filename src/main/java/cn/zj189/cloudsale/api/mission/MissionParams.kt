package cn.zj189.cloudsale.api.mission

/**
 * Bodies of the schedule (mission) detail screen. Property names are the JSON keys.
 */
class MissionParams {

    /**
     * Status of a mission: 0 not yet published, 1 in progress, 2 finished.
     */
    enum class Status(val status: Int, val desc: String) {
        UNPUBLISHED(0, "未发布"),
        ONGOING(1, "进行中"),
        FINISHED(2, "已完成");

        companion object {
            /**
             * Never returns null: an unknown code falls back to UNPUBLISHED, as OrderStatus.parse
             * falls back to its first state.
             */
            fun parse(status: Int): Status {
                return values().firstOrNull { it.status == status } ?: UNPUBLISHED
            }
        }
    }

    var id: String? = null
    var content: String? = null
    var commentId: String? = null

    companion object {
        fun createId(id: String?): MissionParams {
            val params = MissionParams()
            params.id = id
            return params
        }

        fun createAddComment(id: String?, content: String?): MissionParams {
            val params = MissionParams()
            params.id = id
            params.content = content
            return params
        }

        fun createDeleteComment(id: String?, commentId: String?): MissionParams {
            val params = MissionParams()
            params.id = id
            params.commentId = commentId
            return params
        }
    }
}
