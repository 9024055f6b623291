/*
 * Retrofit declaration that posts a ShareRecordModel as the body to record a share action,
 * returning only a Response wrapper.
 */
package cn.zj189.cloudsale.api.share

import cn.zj189.cloudsale.annotation.PathPrefix
import cn.zj189.cloudsale.model.Response
import cn.zj189.cloudsale.model.ShareRecordModel

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST

@PathPrefix("/statistics/")
interface Share {
    @POST("action")
    fun up(@Body shareRecord: ShareRecordModel): Observable<Response<String>>
}
