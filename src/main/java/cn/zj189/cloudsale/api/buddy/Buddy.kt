package cn.zj189.cloudsale.api.buddy

import cn.zj189.cloudsale.annotation.PathPrefix
import cn.zj189.cloudsale.model.BuddyModel
import cn.zj189.cloudsale.model.Response

import io.reactivex.m

import retrofit2.b.a_2
import retrofit2.b.n

@PathPrefix("/buddy/")
interface Buddy {
    /**
     * Filters by a keyword, unlike Business.list, which takes paging values instead.
     */
    @n("list")
    fun buddyList(@a_2 params : BuddyParams.BuddyList):m<Response<List<BuddyModel>>>
}
