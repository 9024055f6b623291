/*
 * Body of the friend confirmation; createConfirmFriend sets memberId, which otherwise stays null.
 */
package cn.zj189.cloudsale.api.friend

class FriendParams {
    var memberId: String? = null

    companion object {
        fun createConfirmFriend(memberId: String?): FriendParams {
            val params = FriendParams()
            params.memberId = memberId
            return params
        }
    }
}
