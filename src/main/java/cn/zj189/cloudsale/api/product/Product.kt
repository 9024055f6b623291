/*
 * Declares Retrofit endpoints for product classes, paged product lists, brands, packages, a
 * product's parameters, stock, and a lookup by product ids. Each POST sends one of the
 * ProductParams types as its body, and those bodies are normally built by the ProductParams
 * companion factories. Every call returns an Observable of its reply model.
 */
package cn.zj189.cloudsale.api.product

import cn.zj189.cloudsale.annotation.PathPrefix
import cn.zj189.cloudsale.model.CustomerIntentionProductModel
import cn.zj189.cloudsale.model.PackageModel
import cn.zj189.cloudsale.model.ProductBrandModel
import cn.zj189.cloudsale.model.ProductClassModel
import cn.zj189.cloudsale.model.ProductMainClassModel
import cn.zj189.cloudsale.model.ProductModel
import cn.zj189.cloudsale.model.ProductParamModel
import cn.zj189.cloudsale.model.ProductStockModel
import cn.zj189.cloudsale.model.ResponseList
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

@PathPrefix("/")
interface Product {

    @POST("product/mainclass/list")
    fun productMainClassList(@Body params: ProductParams.ProductMainClass): Observable<ProductMainClassModel>

    @POST("product/class/list")
    fun productClassList(@Body params: ProductParams.ProductClass): Observable<ProductClassModel>

    @POST("product/list")
    fun list(@Body params: ProductParams): Observable<ProductModel>

    /**
     * The GET calls take no body, so brands and packages come back without any filter.
     */
    @GET("product/brands")
    fun brand(): Observable<ProductBrandModel>

    @GET("product/packages")
    fun packages(): Observable<PackageModel>

    @POST("product/param")
    fun originalParams(@Body params: ProductParams.ProductId): Observable<ProductParamModel>

    @POST("follow/product/stock")
    fun stock(@Body params: ProductParams.Stock): Observable<ProductStockModel>

    /**
     * Posts a list of product ids and returns the matching products wrapped in a ResponseList.
     */
    @POST("follow/product/query")
    fun queryProductList(@Body params: ProductParams.QueryProduct): Observable<ResponseList<CustomerIntentionProductModel>>
}
