package cn.zj189.cloudsale.api.dataset

import cn.zj189.cloudsale.annotation.PathPrefix
import cn.zj189.cloudsale.model.DataSetModel

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Statistics figures; the result holds one name/value pair per requested item, in request order.
 */
@PathPrefix("/dataset/")
interface DataSet {
    @POST("query")
    fun request(@Body params: DataSetParams): Observable<DataSetModel>
}
