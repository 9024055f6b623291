/*
 * Declares the Retrofit calls for product counters. Each call POSTs its CounterParams body under
 * the /counter/ prefix and emits the server's Response wrapper once, as an RxJava Observable. list
 * and detail carry models; the four editing calls carry only a string result.
 */
package cn.zj189.cloudsale.api.counter

import cn.zj189.cloudsale.annotation.PathPrefix
import cn.zj189.cloudsale.model.CounterDetailModel
import cn.zj189.cloudsale.model.CounterModel
import cn.zj189.cloudsale.model.Response

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * 柜台: the current user's product counters.
 */
@PathPrefix("/counter/")
interface Counter {

    @POST("list")
    fun list(@Body params: CounterParams): Observable<Response<CounterModel>>

    @POST("detail")
    fun detail(@Body params: CounterParams.Detail): Observable<Response<CounterDetailModel>>

    @POST("update")
    fun update(@Body params: CounterParams.Update): Observable<Response<String>>

    @POST("reset")
    fun reset(@Body params: CounterParams.Reset): Observable<Response<String>>

    @POST("product/add")
    fun add(@Body params: CounterParams.Add): Observable<Response<String>>

    @POST("product/remove")
    fun remove(@Body params: CounterParams.Remove): Observable<Response<String>>
}
