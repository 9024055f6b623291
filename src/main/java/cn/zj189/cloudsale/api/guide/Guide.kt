package cn.zj189.cloudsale.api.guide

import cn.zj189.cloudsale.annotation.PathPrefix
import cn.zj189.cloudsale.model.FeedBackModel
import cn.zj189.cloudsale.model.Response
import cn.zj189.cloudsale.model.TemplateModel

import io.reactivex.m

import retrofit2.b.a_2
import retrofit2.b.n

/**
 * The prefix ends in a slash, so every path below is written without a leading one.
 */
@PathPrefix("/livesupervision/")
interface Guide {

    @n("template/list")
    fun templateList(@a_2 templateBean: GuideParams.Template): m<TemplateModel>

    @n("feedback/list")
    fun feedBackList(@a_2 feedBack: GuideParams.FeedBack): m<FeedBackModel>

    /**
     * Unlike the two list calls, upload returns a generic Response<String> rather than its own
     * model.
     */
    @n("feedback/upload")
    fun upload(@a_2 upload: GuideParams.Upload): m<Response<String>>
}
