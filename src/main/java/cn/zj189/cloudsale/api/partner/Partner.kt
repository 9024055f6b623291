/*
 * Declares Retrofit endpoints for partner photo upload and deletion, partner details and two
 * partner lists. Each method posts its argument as the request body and returns an RxJava
 * Observable of the parsed reply model.
 */
package cn.zj189.cloudsale.api.partner

import cn.zj189.cloudsale.annotation.PathPrefix
import cn.zj189.cloudsale.model.PartnerDeleteModel
import cn.zj189.cloudsale.model.PartnerDetailModel
import cn.zj189.cloudsale.model.PartnerModel
import cn.zj189.cloudsale.model.PartnerUploadModel
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

@PathPrefix("/")
interface Partner {

    @POST("user/partner/deletephoto")
    fun delete(@Body params: PartnerParams.DeletePic): Observable<PartnerDeleteModel>

    @POST("partner/details")
    fun detail(@Body params: PartnerParams.Detail): Observable<PartnerDetailModel>

    /**
     * list and partnerList take the same PartnerParams body but post it to different paths.
     */
    @POST("doTeam/list")
    fun list(@Body params: PartnerParams): Observable<PartnerModel>

    @POST("partner/list")
    fun partnerList(@Body params: PartnerParams): Observable<PartnerModel>

    @POST("user/partner/uploadphoto")
    fun upload(@Body params: PartnerParams.UploadPic): Observable<PartnerUploadModel>

}
