/*
 * Retrofit service tagged with the /buddy/ prefix whose buddyList posts a keyword body and emits a
 * wrapped list of BuddyModel.
 */
package cn.zj189.cloudsale.api.buddy

import cn.zj189.cloudsale.annotation.PathPrefix
import cn.zj189.cloudsale.model.BuddyModel
import cn.zj189.cloudsale.model.Response

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST

@PathPrefix("/buddy/")
interface Buddy {
    @POST("list")
    fun buddyList(@Body params : BuddyParams.BuddyList):Observable<Response<List<BuddyModel>>>
}
