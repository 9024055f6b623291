/*
 * Retrofit declarations for mission endpoints: listing batches and their customers, report
 * overviews, status lists and follow-up feedback, plus actions such as accepting, finishing and
 * distributing a task. Many paths come in pairs, one under my/ for the current user's view and one
 * without it, such as my/status/list and status/list. Several method names are overloaded, so the
 * compile-time type of the TaskParams body decides both the payload and the path that is hit.
 * Calls that only perform an action return Response<String>, while queries parse a dedicated
 * model.
 */
package cn.zj189.cloudsale.api.task

import cn.zj189.cloudsale.annotation.PathPrefix
import cn.zj189.cloudsale.model.Response
import cn.zj189.cloudsale.model.TaskAddModel
import cn.zj189.cloudsale.model.TaskBatchModel
import cn.zj189.cloudsale.model.TaskCatalogModel
import cn.zj189.cloudsale.model.TaskDataListModel
import cn.zj189.cloudsale.model.TaskDataModel
import cn.zj189.cloudsale.model.TaskDetailModel
import cn.zj189.cloudsale.model.TaskListModel
import cn.zj189.cloudsale.model.TaskPartnerModel
import cn.zj189.cloudsale.model.TaskProgressModel
import cn.zj189.cloudsale.model.TaskStatusModel

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST

@PathPrefix("/mission/")
interface Task {

    /**
     * 我的任务
     */
    @POST("my/batch/list")
    fun batchFilter(@Body request: TaskParams): Observable<TaskBatchModel>

    /**
     * 全部任务
     */
    @POST("batch/list")
    fun batchList(@Body request: TaskParams.Lists): Observable<TaskBatchModel>

    /**
     * 我的任务概览
     */
    @POST("my/report/overview")
    fun myReport(@Body request: TaskParams.MyBatchId): Observable<TaskDataModel>

    /**
     * 我的任务客户列表
     */
    @POST("my/list")
    fun taskDataList(@Body request: TaskParams.BatchId): Observable<TaskListModel>

    /**
     * Uses the same my/list path as the BatchId overload; passing a MineData body selects this
     * declaration instead. The CompanyReport overload of the same name goes to batch/detail/list.
     */
    @POST("my/list")
    fun taskDataList(@Body request: TaskParams.MineData): Observable<TaskListModel>

    /**
     * 全部任务  客户列表
     */
    @POST("list")
    fun batchDataList(@Body request: TaskParams.Lists): Observable<TaskListModel>

    /**
     * 批次客户列表
     */
    @POST("batch/detail/list")
    fun taskDataList(@Body request: TaskParams.CompanyReport): Observable<TaskListModel>

    /**
     * 批次概况
     */
    @POST("report/overview")
    fun report(@Body request: TaskParams.CompanyReport): Observable<TaskDataModel>

    /**
     * The catalog list takes its own Catalog body, and no my/ counterpart of it is declared.
     */
    @POST("catalog/list")
    fun taskCatalog(@Body request: TaskParams.Catalog): Observable<TaskCatalogModel>

    /**
     * 我的任务进行中列表 ---状态列表
     */
    @POST("my/status/list")
    fun taskMineStatus(@Body request: TaskParams.Status): Observable<TaskStatusModel>

    /**
     * Unscoped counterpart of taskMineStatus, sharing its Status body and TaskStatusModel result
     * but without the my/ prefix.
     */
    @POST("status/list")
    fun taskStatus(@Body request: TaskParams.Status): Observable<TaskStatusModel>

    /**
     * 我的任务客户跟进
     */
    @POST("my/feedback/list")
    fun taskProgress(@Body request: TaskParams.Progress): Observable<TaskProgressModel>

    /**
     * 提交客户跟进
     */
    @POST("my/feedback/submit")
    fun submitProgress(@Body request: TaskParams.AddProgress): Observable<Response<String>>

    /**
     * 删除跟进
     */
    @POST("my/feedback/remove")
    fun removeProgress(@Body request: TaskParams.RemoveProgress): Observable<Response<String>>

    /**
     * 完成任务
     */
    @POST("my/feedback/finish")
    fun finish(@Body request: TaskParams.MissionId): Observable<Response<String>>

    /**
     * 领取任务
     */
    @POST("accept")
    fun accept(@Body request: TaskParams.MasterId): Observable<Response<String>>

    /**
     * 获取添加项目的所需参数
     */
    @POST("formparam/list")
    fun taskAdd(@Body request: TaskParams.MasterId): Observable<TaskAddModel>

    /**
     * 我的项目详情
     */
    @POST("my/detail")
    fun myDetail(@Body request: TaskParams.MissionId): Observable<TaskDetailModel>

    /**
     * 项目详情
     */
    @POST("detail")
    fun taskDetail(@Body request: TaskParams.MasterId): Observable<TaskDetailModel>

    /**
     * 销售分配
     */
    @POST("my/distribute")
    fun distribute(@Body request: TaskParams.Distribute): Observable<Response<String>>

    /**
     * Batch variant of distribute: a Distribute2 body picks this overload and the
     * my/distribute/batch path instead of my/distribute.
     */
    @POST("my/distribute/batch")
    fun distribute(@Body request: TaskParams.Distribute2): Observable<Response<String>>

    /**
     * 协作者列表
     */
    @POST("my/partner/list")
    fun getPartners(@Body request: TaskParams.MissionId): Observable<TaskPartnerModel>

    /**
     * 协作者列表
     */
    @POST("my/partner/list")
    fun getPartners(@Body request: TaskParams.BatchId): Observable<TaskPartnerModel>

    /**
     * 获取批次对应公司列表
     */
    @POST("batch/company/list")
    fun getCompanys(@Body request: TaskParams.BatchId): Observable<TaskBatchModel>

    /**
     * 我的进行中任务
     */
    @POST("my/partner/joins/list")
    fun getJoins(@Body batchId: TaskParams.MineList): Observable<TaskListModel>

    /**
     * 报告数据
     */
    @POST("report/overview/list")
    fun reportList(@Body batchId: TaskParams.DataList): Observable<TaskDataListModel>

    /**
     * Posts the same whole TaskParams body to the same my/batch/list path as batchFilter and
     * parses the same TaskBatchModel.
     */
    @POST("my/batch/list")
    fun taskMineList(@Body batchId: TaskParams): Observable<TaskBatchModel>
}
