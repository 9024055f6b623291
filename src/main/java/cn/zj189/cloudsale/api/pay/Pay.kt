/*
 * Declares Retrofit endpoints that request payment QR codes and query an order. Each posts a
 * PayParams body and returns an Observable of the parsed reply model.
 */
package cn.zj189.cloudsale.api.pay

import cn.zj189.cloudsale.annotation.PathPrefix
import cn.zj189.cloudsale.model.PayOldQrCodeModel
import cn.zj189.cloudsale.model.PayQrCode2Model
import cn.zj189.cloudsale.model.PayQrCodeModel
import cn.zj189.cloudsale.model.PayQueryModel
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

@PathPrefix("/")
interface Pay {

    @POST("pay/huabei")
    fun getQrCode(@Body params: PayParams): Observable<PayQrCodeModel>

    @POST("pay/unifiedorder")
    fun getOldQrCode(@Body params: PayParams.Old): Observable<PayOldQrCodeModel>

    /**
     * Same path and body as getOldQrCode; only the model the reply is parsed into differs.
     */
    @POST("pay/unifiedorder")
    fun getOldQrCode2(@Body params: PayParams.Old): Observable<PayQrCode2Model>

    @POST("alipay/order/query")
    fun query(@Body params: PayParams.Query): Observable<PayQueryModel>
}
