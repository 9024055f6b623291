/*
 * Retrofit service tagged with the /staff/ prefix whose list posts a company id body and emits one
 * wrapped ContactModel.
 */
package cn.zj189.cloudsale.api.contact

import cn.zj189.cloudsale.annotation.PathPrefix
import cn.zj189.cloudsale.model.ContactModel
import cn.zj189.cloudsale.model.Response

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST

@PathPrefix("/staff/")
interface Contact {
    @POST("list")
    fun list(@Body params : ContactParams.Company) : Observable<Response<ContactModel>>
}
