/*
 * Groups plain parameter holder classes for task, batch, progress and distribution calls. Each has
 * only mutable properties set through its constructor and no logic beyond defaults. Catalog and
 * Status carry no fields at all.
 */
package cn.zj189.cloudsale.api.task

import cn.zj189.cloudsale.model.ParamModel

class TaskParams {
    class DataList(var batchName: String?, var sort: String?,var companyId:String?)
    class Catalog
    class MasterId(var missionMasterId: String?)
    class MissionId(var missionId: String?)
    class BatchId(var batchId: String?)
    class MyBatchId(var batchId: String?, var startDay: String?, var endDay: String?) //查询批次 任务数量
    class AddProgress(var missionId: String?, var memo: String?, var feedbackName: String?, var fieldinfos: List<ParamModel>?)
    class Progress(var missionId: String?, var status: Int?) {
        var lastTimeStamp: Int
        var offset: Int
        /**
         * Every Progress starts with lastTimeStamp -1 and offset 32767, whatever the caller
         * passes, since neither is a constructor parameter.
         */
        init {
            lastTimeStamp = -1
            offset = 32767
        }
    }
    class Distribute(var missionId: String?, var partnerIds: List<String>?)
    class Distribute2(var partnerId: String?, var missionIds: List<String>?)
    class RemoveProgress(var feedbackId: Int)
    class Lists(var catalogId: Int, var status: Int, var lastTimeStamp: Int, var offset: Int) {
        var batchId: Int? = null

        /**
         * Passes the four shared values to the primary constructor, then sets batchId; an instance
         * built through the primary constructor keeps batchId null.
         */
        constructor(batchId: Int?, catalogId: Int, status: Int, lastTimeStamp: Int, offset: Int) : this(catalogId, status, lastTimeStamp, offset) {
            this.batchId = batchId
        }
    }
    class MineList(var status: Int, var lastTimeStamp: Int, var offset: Int)
    class MineData(var batchId: String?, var status: Int)
    class CompanyReport(var batchId: String?, var companyId: String?)
    class Status
}
