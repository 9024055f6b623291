package cn.zj189.cloudsale.api.bonus

import cn.zj189.cloudsale.annotation.PathPrefix
import cn.zj189.cloudsale.model.BonusModel
import cn.zj189.cloudsale.model.Response

import io.reactivex.m

import retrofit2.b.a_2
import retrofit2.b.n

/**
 * Every method here returns a Response holding a single BonusModel, not a list.
 */
@PathPrefix("/user/bonus/")
interface Bonus {
    @n("list")
    fun list(@a_2 params: BonusParams): m<Response<BonusModel>>
}
