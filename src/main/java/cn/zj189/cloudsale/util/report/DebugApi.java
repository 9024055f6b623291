/*
 * Declares the same GET as Api, with the same path template and parameters, and differs only in
 * the @BaseUrl host. ReporterUtils picks this interface when ServerRequest.isLocalServer() returns
 * true and passes the same arguments to either one.
 */
package cn.zj189.cloudsale.util.report;

import cn.zj189.cloudsale.annotation.BaseUrl;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

@BaseUrl("http://192.168.1.63:44002/api/logs/")
public interface DebugApi {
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
