/*
 * Declares four Retrofit POST calls that all hit the same api/mono path with a free-form map body.
 * They differ only in the model each response is parsed into, so the map's contents are the only
 * request-side difference.
 */
package cn.zj189.cloudsale.api.zjauth

import cn.zj189.cloudsale.annotation.BaseUrl
import cn.zj189.cloudsale.model.ZjAuthApplyModel
import cn.zj189.cloudsale.model.ZjAuthIdCardRecModel
import cn.zj189.cloudsale.model.ZjAuthIdCompareModel
import cn.zj189.cloudsale.model.ZjAuthIdUploadModel
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

@BaseUrl("https://service.example/cloudsale/mobile/")
interface ZjAuth {
    @POST("api/mono")
    fun apply(@Body params: Map<String, @JvmSuppressWildcards Any>): Observable<ZjAuthApplyModel>
    @POST("api/mono")
    fun idCardRec(@Body params: Map<String, @JvmSuppressWildcards Any>): Observable<ZjAuthIdCardRecModel>
    @POST("api/mono")
    fun compare(@Body params: Map<String, @JvmSuppressWildcards Any>): Observable<ZjAuthIdCompareModel>
    @POST("api/mono")
    fun upload(@Body params: Map<String, @JvmSuppressWildcards Any>): Observable<ZjAuthIdUploadModel>
}
