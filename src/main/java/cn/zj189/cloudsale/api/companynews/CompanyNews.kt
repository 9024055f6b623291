package cn.zj189.cloudsale.api.companynews

import cn.zj189.cloudsale.annotation.PathPrefix
import cn.zj189.cloudsale.model.CompanyNewsModel
import cn.zj189.cloudsale.model.Response

import io.reactivex.m

import retrofit2.b.a_2
import retrofit2.b.n

/**
 * 消息列表
 */
@PathPrefix("/message/")
interface CompanyNews {
    /**
     * The result is a single CompanyNewsModel inside Response, not a list.
     */
    @n("list")
    fun request(@a_2 params : CompanyNewsParams): m<Response<CompanyNewsModel>>
}
