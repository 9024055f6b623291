package cn.zj189.cloudsale.api.iden

import cn.zj189.cloudsale.annotation.PathPrefix
import cn.zj189.cloudsale.model.IdenCheckModel
import cn.zj189.cloudsale.model.Response
import cn.zj189.cloudsale.model.YzwhCheckModel

import io.reactivex.m

import retrofit2.b.a_2
import retrofit2.b.n

/**
 * The prefix is only the root, so each path below spells out its full credit/zjyx segment.
 */
@PathPrefix("/")
interface Iden {

    /**
     * 二要素核验
     */
    @n("credit/zjyx/idencheck")
    fun check(@a_2 params: IdenParams): m<IdenCheckModel>

    /**
     * Unlike check, this result is wrapped in Response.
     */
    @n("credit/zjyx/yzwhcheck")
    fun yzwhCheck(@a_2 params: IdenParams.Yzwh): m<Response<YzwhCheckModel>>
}
