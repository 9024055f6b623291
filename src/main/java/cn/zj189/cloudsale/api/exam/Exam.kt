/*
 * Declares the Retrofit training calls under /exam/, POSTing ExamParams bodies. The lists and
 * detail calls return their models bare, start and commit return Response<String>, and comment
 * answers with the course detail. Courses, papers and comments are paged by the same lastTimeStamp
 * and offset pair, while the detail, start and answer calls need only an id.
 */
package cn.zj189.cloudsale.api.exam

import cn.zj189.cloudsale.annotation.PathPrefix
import cn.zj189.cloudsale.model.ExamAnswerDetailModel
import cn.zj189.cloudsale.model.ExamCommentModel
import cn.zj189.cloudsale.model.ExamCourseDetailModel
import cn.zj189.cloudsale.model.ExamCourseModel
import cn.zj189.cloudsale.model.ExamCoursePaperDetailModel
import cn.zj189.cloudsale.model.ExamCoursePaperModel
import cn.zj189.cloudsale.model.Response

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Training courses, their exam papers and comments.
 */
@PathPrefix("/exam/")
interface Exam {

    @POST("course/list")
    fun courseList(@Body params: ExamParams.Course): Observable<ExamCourseModel>

    @POST("course/detail")
    fun courseDetail(@Body params: ExamParams.CourseId): Observable<ExamCourseDetailModel>

    /**
     * Papers of one course, paged by the same pair as courseList.
     */
    @POST("paper/list")
    fun paperList(@Body params: ExamParams.Paper): Observable<ExamCoursePaperModel>

    @POST("paper/detail")
    fun paperDetail(@Body params: ExamParams.PaperId): Observable<ExamCoursePaperDetailModel>

    /**
     * Records that the user started the paper.
     */
    @POST("paper/start")
    fun start(@Body params: ExamParams.PaperId): Observable<Response<String>>

    /**
     * Sends the paperId together with every answer as an ExamCommitModel entry.
     */
    @POST("paper/commit")
    fun commit(@Body params: ExamParams.Commit): Observable<Response<String>>

    /**
     * Keyed by paperId, the same body that paperDetail and start use.
     */
    @POST("answer/detail")
    fun answerDetail(@Body params: ExamParams.PaperId): Observable<ExamAnswerDetailModel>

    @POST("comment/list")
    fun commentList(@Body params: ExamParams.Answer): Observable<ExamCommentModel>

    /**
     * Answers with the course detail after the comment was added.
     */
    @POST("comment/add")
    fun comment(@Body params: ExamParams.Comment): Observable<ExamCourseDetailModel>
}
