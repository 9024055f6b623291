package cn.zj189.cloudsale.api.push

import cn.zj189.cloudsale.annotation.PathPrefix
import cn.zj189.cloudsale.model.Response

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST

@PathPrefix("/push/")
interface Push {

    @POST("bind")
    fun bind(@Body params: PushParams): Observable<Response<String>>

    /**
     * Stops pushes to the current user on this device.
     */
    @POST("offline")
    fun offline(@Body params: PushParams): Observable<Response<String>>
}
