/*
 * Retrofit service tagged with the /user/bonus/ prefix whose list posts a BonusParams body and
 * emits one wrapped BonusModel.
 */
package cn.zj189.cloudsale.api.bonus

import cn.zj189.cloudsale.annotation.PathPrefix
import cn.zj189.cloudsale.model.BonusModel
import cn.zj189.cloudsale.model.Response

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST

@PathPrefix("/user/bonus/")
interface Bonus {
    @POST("list")
    fun list(@Body params: BonusParams): Observable<Response<BonusModel>>
}
