/*
 * Performs the same latest-version lookup as Debug against a different path, returning an
 * Observable of VersionModel.
 */
package cn.zj189.cloudsale.api.version

import cn.zj189.cloudsale.annotation.BaseUrl
import cn.zj189.cloudsale.model.VersionModel
import io.reactivex.Observable
import retrofit2.http.GET

@BaseUrl("http://api.jappstore.com/")
interface Release {
    @GET("apps/latest/RELEASE_APP_ID?api_token=RELEASE_API_TOKEN")
    fun detect(): Observable<VersionModel>
}
