/*
 * Holds a mission push: the batch it belongs to, the ids of the mission master and of the mission
 * detail, the detail itself and a remark. The master id appears both at the top level and inside
 * missionDetail, and nothing here keeps the two copies equal, so readers should take it from one
 * place.
 */
package cn.zj189.cloudsale.model;

/**
 * A mission push.
 */
public class PushMessageMissionModel {

    /**
     * batchId is an int while the mission ids are longs.
     */
    private int batchId;
    private String batchName;
    private MissionDetailBean missionDetail;
    /**
     * Both mission ids are longs and read 0 when unset.
     */
    private long missionDetailId;
    private long missionMasterId;
    /**
     * Null when the push has no remark, so remark needs a null check before afterStateValue is
     * read.
     */
    private RemarkBean remark;

    public int getBatchId() {
        return batchId;
    }

    public void setBatchId(int batchId) {
        this.batchId = batchId;
    }

    public String getBatchName() {
        return batchName;
    }

    public void setBatchName(String batchName) {
        this.batchName = batchName;
    }

    public MissionDetailBean getMissionDetail() {
        return missionDetail;
    }

    public void setMissionDetail(MissionDetailBean missionDetail) {
        this.missionDetail = missionDetail;
    }

    public long getMissionDetailId() {
        return missionDetailId;
    }

    public void setMissionDetailId(long missionDetailId) {
        this.missionDetailId = missionDetailId;
    }

    public long getMissionMasterId() {
        return missionMasterId;
    }

    public void setMissionMasterId(long missionMasterId) {
        this.missionMasterId = missionMasterId;
    }

    public RemarkBean getRemark() {
        return remark;
    }

    public void setRemark(RemarkBean remark) {
        this.remark = remark;
    }

    public static class MissionDetailBean {

        /**
         * Id of this detail as a long.
         */
        private long id;
        private long missionMasterId;
        /**
         * The master name comes with the detail; the top level carries only the batch name.
         */
        private String missionMasterName;
        /**
         * Status code of the detail as an int, 0 when unset.
         */
        private int status;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public long getMissionMasterId() {
            return missionMasterId;
        }

        public void setMissionMasterId(long missionMasterId) {
            this.missionMasterId = missionMasterId;
        }

        public String getMissionMasterName() {
            return missionMasterName;
        }

        public void setMissionMasterName(String missionMasterName) {
            this.missionMasterName = missionMasterName;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }

    public static class RemarkBean {

        /**
         * "0" when the mission is not done yet.
         */
        private String afterStateValue;
        /**
         * Remark text, null when unset.
         */
        private String content;

        public String getAfterStateValue() {
            return afterStateValue;
        }

        public void setAfterStateValue(String afterStateValue) {
            this.afterStateValue = afterStateValue;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
