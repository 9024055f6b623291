/*
 * Declares one upload call that posts a RequestBody the caller builds itself, since Retrofit sends
 * a RequestBody as given.
 */
package cn.zj189.cloudsale.api.picture

import cn.zj189.cloudsale.annotation.PathPrefix
import cn.zj189.cloudsale.model.PictureUploadModel
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

@PathPrefix("/picture/")
interface Picture {

    @POST("upload")
    fun upload(@Body params: RequestBody): Observable<PictureUploadModel>
}
