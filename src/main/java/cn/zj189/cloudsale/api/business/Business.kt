package cn.zj189.cloudsale.api.business

import cn.zj189.cloudsale.annotation.PathPrefix
import cn.zj189.cloudsale.model.BusinessCollectionModel
import cn.zj189.cloudsale.model.BusinessDetailModel
import cn.zj189.cloudsale.model.BusinessInfoModel
import cn.zj189.cloudsale.model.CommissionMonthRecordModel
import cn.zj189.cloudsale.model.Response

import io.reactivex.m

import retrofit2.b.a_2
import retrofit2.b.n

@PathPrefix("/business/")
interface Business {

    @n("list")
    fun list(@a_2 params : BusinessParams.BusinessCollection) : m<Response<List<BusinessCollectionModel>>>


    @n("update")
    fun update(@a_2  params : BusinessParams.BusinessInfo):m<Response<BusinessInfoModel>>


    /**
     * Looks up a single order by orderNo, which is the only non-null request field in
     * BusinessParams.
     */
    @n("info/query")
    fun businessDetail(@a_2 params : BusinessParams.BusinessDetail) : m<Response<BusinessDetailModel>>


    /**
     * This relative path and result type are also used by Commission.monthRecord, under a
     * different prefix.
     */
    @n("commission/list")
    fun commisionList(@a_2  params : BusinessParams.BusinessCommission) : m<Response<CommissionMonthRecordModel>>
}
