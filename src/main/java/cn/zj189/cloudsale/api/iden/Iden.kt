/*
 * Retrofit interface for identity checks: check posts an IdenParams body and yzwhCheck posts its
 * nested Yzwh body, each reply coming back through an RxJava Observable.
 */
package cn.zj189.cloudsale.api.iden

import cn.zj189.cloudsale.annotation.PathPrefix
import cn.zj189.cloudsale.model.IdenCheckModel
import cn.zj189.cloudsale.model.Response
import cn.zj189.cloudsale.model.YzwhCheckModel

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST

@PathPrefix("/")
interface Iden {

    /**
     * 二要素核验
     */
    @POST("credit/zjyx/idencheck")
    fun check(@Body params: IdenParams): Observable<IdenCheckModel>

    /**
     * This reply is wrapped in the generic Response, while check parses straight into
     * IdenCheckModel.
     */
    @POST("credit/zjyx/yzwhcheck")
    fun yzwhCheck(@Body params: IdenParams.Yzwh): Observable<Response<YzwhCheckModel>>
}
