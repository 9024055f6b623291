package cn.zj189.cloudsale.api.dev

import cn.zj189.cloudsale.annotation.PathPrefix
import cn.zj189.cloudsale.model.OssTokenModel
import cn.zj189.cloudsale.model.RelatedSchoolModel

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.Query

/**
 * GET calls with no body; getSchool sends its two filters as queries.
 */
@PathPrefix("/")
interface Dev {

    /**
     * Temporary credentials for the OSS upload client.
     */
    @GET("aliyun/oss/token")
    fun getOssToken(): Observable<OssTokenModel>

    /**
     * The schools of one city, for the related-school picker.
     */
    @GET("schools")
    fun getSchool(@Query("provinceId") provinceId: Int, @Query("cityCode") cityCode: String?): Observable<RelatedSchoolModel>
}
