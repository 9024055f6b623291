package cn.zj189.cloudsale.api.message

import cn.zj189.cloudsale.annotation.PathPrefix
import cn.zj189.cloudsale.model.MessageModel
import cn.zj189.cloudsale.model.Response

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The user's messages. The company news list (CompanyNews) shares this prefix under list.
 */
@PathPrefix("/message/")
interface Message {

    @POST("inbox")
    fun getMessageList(@Body params: MessageParams): Observable<MessageModel>

    /**
     * Marks the given messages read.
     */
    @POST("read")
    fun read(@Body params: MessageParams.Ids): Observable<Response<String>>
}
