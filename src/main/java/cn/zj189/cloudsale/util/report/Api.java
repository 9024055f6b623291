/*
 * Retrofit service for the production log endpoint. It has one GET that carries the creator id and
 * action in the path and the report fields as the query, and returns an RxJava Observable. Path
 * and query values are marked encoded, so Retrofit sends them unescaped.
 */
package cn.zj189.cloudsale.util.report;

import cn.zj189.cloudsale.annotation.BaseUrl;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

@BaseUrl("https://report.example/cloudsale/mobile/report-system/api/logs/")
public interface Api {
    /**
     * 创建操作记录
     *
     * @param creatorId 创建人id
     * @param action    操作类型
     * @param options   选项
     */
    @GET("cn_zj189_cloudsale/insert/{creatorId}/{action}")
    Observable<Object> create(@Path(value = "creatorId", encoded = true) String creatorId,
                              @Path(value = "action", encoded = true) String action,
                              @QueryMap(encoded = true) Map<String, String> options);
}
