/*
 * Retrofit POST to list under the /award/ prefix; it takes an AwardParams.AwardList body and emits
 * a Response carrying AwardModel.
 */
package cn.zj189.cloudsale.api.award

import cn.zj189.cloudsale.annotation.PathPrefix
import cn.zj189.cloudsale.model.AwardModel
import cn.zj189.cloudsale.model.Response

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST

@PathPrefix("/award/")
interface Award {
    @POST("list")
    fun list(@Body params: AwardParams.AwardList): Observable<Response<AwardModel>>
}
