/*
 * Retrofit declaration for a company lookup. The fixed business=relation query in the path is
 * kept, and the id and between arguments are appended after it, so id=7 produces
 * companys?business=relation&id=7 followed by the between value.
 */
package cn.zj189.cloudsale.api.report

import cn.zj189.cloudsale.annotation.PathPrefix
import cn.zj189.cloudsale.model.CompanyModel
import cn.zj189.cloudsale.model.Response

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.Query

@PathPrefix("/")
interface Report {
    @GET(value = "companys?business=relation")
    fun getCompany(@Query("id") id: String,
                   @Query("between") between: String): Observable<Response<CompanyModel>>
}
