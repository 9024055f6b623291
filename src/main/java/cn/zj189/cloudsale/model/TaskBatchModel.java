/*
 * Holds a list of task batches. Each batch has a batch name, a catalog name, a company id and
 * name, an end time in seconds and an int id. The accessors only store and return values.
 */
package cn.zj189.cloudsale.model;

import java.util.List;

/**
 * The task batches.
 */
public class TaskBatchModel {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {

        private String batchName;
        private String catalogName;
        private String companyId;
        private String companyName;
        /**
         * End time in seconds.
         */
        private long endTime;
        /**
         * An int, like batchId in TaskDataListModel, while many other ids in these models are
         * Strings; it defaults to 0 when unset.
         */
        private int id;

        public String getBatchName() {
            return batchName;
        }

        public void setBatchName(String batchName) {
            this.batchName = batchName;
        }

        public String getCatalogName() {
            return catalogName;
        }

        public void setCatalogName(String catalogName) {
            this.catalogName = catalogName;
        }

        public String getCompanyId() {
            return companyId;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        /**
         * Seconds: multiply by 1000L before making a java.util.Date, e.g. 60 becomes 60000.
         */
        public long getEndTime() {
            return endTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
