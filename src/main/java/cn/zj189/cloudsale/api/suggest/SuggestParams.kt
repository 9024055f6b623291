/*
 * Feedback body whose factory tags the content with a platform prefix: "slow" becomes
 * "Android:slow" with no space, and empty input yields just the prefix.
 */
package cn.zj189.cloudsale.api.suggest

class SuggestParams {
    var content: String? = null

    companion object {
        fun createAndroidFeedback(content: String): SuggestParams {
            val params = SuggestParams()
            params.content = ("Android:" + content)
            return params
        }
    }
}
