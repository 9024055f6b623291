package cn.zj189.cloudsale.api.contact

import cn.zj189.cloudsale.annotation.PathPrefix
import cn.zj189.cloudsale.model.ContactModel
import cn.zj189.cloudsale.model.Response

import io.reactivex.m

import retrofit2.b.a_2
import retrofit2.b.n

@PathPrefix("/staff/")
interface Contact {
    /**
     * The request carries only a companyId, and the result is one ContactModel, not a list.
     */
    @n("list")
    fun list(@a_2 params : ContactParams.Company) : m<Response<ContactModel>>
}
