/*
 * Retrofit service tagged with the /message/ prefix whose request posts a CompanyNewsParams body
 * and emits one wrapped CompanyNewsModel.
 */
package cn.zj189.cloudsale.api.companynews

import cn.zj189.cloudsale.annotation.PathPrefix
import cn.zj189.cloudsale.model.CompanyNewsModel
import cn.zj189.cloudsale.model.Response

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * 消息列表
 */
@PathPrefix("/message/")
interface CompanyNews {
    @POST("list")
    fun request(@Body params : CompanyNewsParams): Observable<Response<CompanyNewsModel>>
}
