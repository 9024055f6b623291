package cn.zj189.cloudsale.api.mission

import cn.zj189.cloudsale.annotation.PathPrefix
import cn.zj189.cloudsale.model.MissionDetailModel
import cn.zj189.cloudsale.model.Response

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * One schedule (mission) and its comments. The batch missions of Task use /mission/, so these
 * use /schedule/.
 */
@PathPrefix("/schedule/")
interface Mission {

    @POST("detail")
    fun detail(@Body params: MissionParams): Observable<MissionDetailModel>

    @POST("delete")
    fun delete(@Body params: MissionParams): Observable<Response<String>>

    @POST("publish")
    fun publish(@Body params: MissionParams): Observable<Response<String>>

    @POST("comment/add")
    fun addComment(@Body params: MissionParams): Observable<Response<String>>

    @POST("comment/delete")
    fun deleteComment(@Body params: MissionParams): Observable<Response<String>>
}
