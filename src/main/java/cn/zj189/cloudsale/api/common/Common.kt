package cn.zj189.cloudsale.api.common

import cn.zj189.cloudsale.annotation.PathPrefix
import cn.zj189.cloudsale.model.Response

import io.reactivex.m

import retrofit2.b.a_2
import retrofit2.b.n

@PathPrefix("/common/")
interface Common {
    /**
     * The payload is a single String rather than a list.
     */
    @n("indutags")
    fun indutagList(@a_2 params : CommonParams):m<Response<String>>
}
