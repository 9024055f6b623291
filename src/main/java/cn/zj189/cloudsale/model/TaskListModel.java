/*
 * Holds a list of tasks. Each task has ids for itself and its mission master, and names for the
 * task, the master, the catalog, the company and the user. It also has a creation time in seconds
 * and a status given both as an int and as a name. The accessors only store and return values.
 */
package cn.zj189.cloudsale.model;

import java.util.List;

/**
 * The tasks.
 */
public class TaskListModel {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {

        private String catalogName;
        private String companyName;
        /**
         * Creation time in seconds.
         */
        private long createAt;
        /**
         * A String id, unlike the int ids of batches and catalogs.
         */
        private String id;
        private String missionMasterId;
        private String missionMasterName;
        private String name;
        /**
         * The int and statusName are stored apart; nothing here keeps them in step.
         */
        private int status;
        private String statusName;
        private String userName;

        public String getCatalogName() {
            return catalogName;
        }

        public void setCatalogName(String catalogName) {
            this.catalogName = catalogName;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        /**
         * Seconds: multiply by 1000L for a java.util.Date, e.g. 120 becomes 120000.
         */
        public long getCreateAt() {
            return createAt;
        }

        public void setCreateAt(long createAt) {
            this.createAt = createAt;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getMissionMasterId() {
            return missionMasterId;
        }

        public void setMissionMasterId(String missionMasterId) {
            this.missionMasterId = missionMasterId;
        }

        public String getMissionMasterName() {
            return missionMasterName;
        }

        public void setMissionMasterName(String missionMasterName) {
            this.missionMasterName = missionMasterName;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getStatusName() {
            return statusName;
        }

        public void setStatusName(String statusName) {
            this.statusName = statusName;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }
}
