/*
 * Retrofit GET declarations for statistics. Each path fixes a type query, and Retrofit appends the
 * two @Query arguments after it.
 */
package cn.zj189.cloudsale.api.statistics

import cn.zj189.cloudsale.annotation.PathPrefix
import cn.zj189.cloudsale.model.PreviewModel
import cn.zj189.cloudsale.model.ShareProductModel

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.Query

@PathPrefix("/")
interface Statistics {
    @GET("statistics?type=overview")
    fun getPreView(@Query("userId") userId: String,
                   @Query("between") between: String): Observable<PreviewModel>

    /**
     * Keyed by companyId instead of userId, but parsed into the same PreviewModel as getPreView;
     * companyId=3 gives statistics?type=company_overview&companyId=3, then the between value.
     */
    @GET("statistics?type=company_overview")
    fun getCompanyPreView(@Query("companyId") companyId: String,
                          @Query("between") between: String): Observable<PreviewModel>

    @GET("statistics?type=product_share_info")
    fun getShareProduct(@Query("userId") userId: String,
                        @Query("between") between: String): Observable<ShareProductModel>
}
