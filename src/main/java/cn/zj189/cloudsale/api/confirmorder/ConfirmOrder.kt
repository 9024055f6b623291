package cn.zj189.cloudsale.api.confirmorder

import cn.zj189.cloudsale.annotation.PathPrefix
import cn.zj189.cloudsale.model.ConfirmOrderModel
import cn.zj189.cloudsale.model.Response
import cn.zj189.cloudsale.model.SpecModel

import io.reactivex.m

import retrofit2.b.a_2
import retrofit2.b.n

@PathPrefix("/")
interface ConfirmOrder {

    @n("shared/product/detail")
    fun getDetail(@a_2 params : ConfirmOrderParams.Detail):m<Response<ConfirmOrderModel>>

    /**
     * Returns SpecModel directly, without the Response wrapper that every other endpoint here
     * uses.
     */
    @n("product/spec2")
    fun getSpec(@a_2 params  : ConfirmOrderParams.Spec):m<SpecModel>
}
