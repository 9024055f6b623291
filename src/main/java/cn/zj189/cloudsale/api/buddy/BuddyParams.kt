/*
 * Holds the buddy-list request body; createBuddyList wraps a non-null keyword into a BuddyList.
 */
package cn.zj189.cloudsale.api.buddy

class BuddyParams {

    class BuddyList(var keyword : String?)

    companion object {
        fun createBuddyList(keyword : String) : BuddyList {
            return BuddyList(keyword)
        }
    }
}
