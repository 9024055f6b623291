package cn.zj189.cloudsale.api.profile

import cn.zj189.cloudsale.annotation.PathPrefix
import cn.zj189.cloudsale.model.PortraitModel
import cn.zj189.cloudsale.model.ProfileModel
import cn.zj189.cloudsale.model.Response

import io.reactivex.Observable

import okhttp3.MultipartBody

import retrofit2.http.Body
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

@PathPrefix("/my/")
interface Profile {

    /**
     * The profile of any user, not only the current one.
     */
    @POST("profile")
    fun getProfile(@Body params: ProfileParams.Profile): Observable<ProfileModel>

    /**
     * Changes the current user's profile.
     */
    @POST("profile/modify")
    fun modifyProfile(@Body params: ProfileParams.Modify): Observable<Response<String>>

    /**
     * Multipart upload; the caller builds the part (form field "file").
     */
    @Multipart
    @POST("upload_portrait")
    fun uploadPortrait(@Part portrait: MultipartBody.Part): Observable<PortraitModel>
}
