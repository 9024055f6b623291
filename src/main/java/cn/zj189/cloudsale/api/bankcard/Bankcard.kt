package cn.zj189.cloudsale.api.bankcard

import cn.zj189.cloudsale.annotation.PathPrefix
import cn.zj189.cloudsale.model.AlipayBindModel
import cn.zj189.cloudsale.model.BankcardModel
import cn.zj189.cloudsale.model.Response

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * 用户银行卡接口
 */
@PathPrefix("/my/")
interface Bankcard {
    /*绑定银行卡*/
    @POST("card/bind")
    fun bindBankcard(@Body params: BankcardParams): Observable<Response<String>>

    /*删除银行卡/支付宝*/
    @POST("card/unbind")
    fun unBind(@Body params: BankcardParams): Observable<Response<String>>

    /*银行卡/支付宝列表*/
    @POST("card/list")
    fun list(@Body params: BankcardParams): Observable<Response<List<BankcardModel>>>

    /* 获取支付宝授权地址 */
    @POST("alipay/authorize/geturl")
    fun authorizeAlipay(@Body params: BankcardParams.Authorize): Observable<Response<AlipayBindModel>>

    /* 绑定支付宝 */
    @POST("alipay/bind")
    fun bindAlipay(@Body params: BankcardParams): Observable<Response<String>>

}
