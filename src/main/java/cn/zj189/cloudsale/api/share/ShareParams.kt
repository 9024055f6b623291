/*
 * Builder for share feedback records.
 */
package cn.zj189.cloudsale.api.share

class ShareParams {
    class Feedback {
        companion object {
            /**
             * Fills actionTo, objTitle and objUrl, and leaves objId and objLogo null. The
             * arguments come in the order title, url, then actionTo, not in the order they are
             * assigned.
             */
            fun getFeedback(objTitle: String, objUrl: String, actionTo: String): Feedback {
                val feedback = Feedback()
                feedback.actionTo = (actionTo)
                feedback.objTitle = (objTitle)
                feedback.objUrl = (objUrl)
                return feedback
            }
        }

        var actionTo: String? = null
        var objTitle: String? = null
        var objUrl: String? = null
        var objId: String? = null
        var objLogo: String? = null
    }
}
