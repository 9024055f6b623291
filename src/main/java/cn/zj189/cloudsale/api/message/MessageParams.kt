package cn.zj189.cloudsale.api.message

/**
 * Body of the message list. lastTimeStamp -1 starts from the newest message; type -1 means every
 * message type. notice 1 asks for announcements only, 0 for the other messages; personal true
 * restricts the list to messages sent to the current user.
 */
class MessageParams(var lastTimeStamp: Int, var offset: Int, var type: Int, var notice: Int,
                    var personal: Boolean) {

    class Ids(var ids: List<String>?)
}
