/*
 * Retrofit interface for the template and feedback endpoints: each call posts one GuideParams
 * object as its body and emits the parsed reply through an RxJava Observable.
 */
package cn.zj189.cloudsale.api.guide

import cn.zj189.cloudsale.annotation.PathPrefix
import cn.zj189.cloudsale.model.FeedBackModel
import cn.zj189.cloudsale.model.Response
import cn.zj189.cloudsale.model.TemplateModel

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST

@PathPrefix("/livesupervision/")
interface Guide {

    @POST("template/list")
    fun templateList(@Body templateBean: GuideParams.Template): Observable<TemplateModel>

    @POST("feedback/list")
    fun feedBackList(@Body feedBack: GuideParams.FeedBack): Observable<FeedBackModel>

    /**
     * Unlike the two list calls, the reply comes in the generic Response wrapper with a String
     * payload.
     */
    @POST("feedback/upload")
    fun upload(@Body upload: GuideParams.Upload): Observable<Response<String>>
}
