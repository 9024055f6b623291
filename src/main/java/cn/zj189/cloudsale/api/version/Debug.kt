/*
 * Declares one Retrofit GET that fetches the latest app version record as an Observable of
 * VersionModel.
 */
package cn.zj189.cloudsale.api.version

import cn.zj189.cloudsale.annotation.BaseUrl
import cn.zj189.cloudsale.model.VersionModel
import io.reactivex.Observable
import retrofit2.http.GET

@BaseUrl("http://api.jappstore.com/")
interface Debug {
    @GET("apps/latest/DEBUG_APP_ID?api_token=DEBUG_API_TOKEN")
    fun detect(): Observable<VersionModel>
}
