/*
 * Holds figures for several task batches. Each entry has its batch id and name, accepted and
 * unaccepted counts, finished and unfinished counts, and tar. Nothing here computes tar from the
 * counts or checks that the counts add up.
 */
package cn.zj189.cloudsale.model;

import java.util.List;

/**
 * The figures of each task batch. tar is the finished share in percent.
 */
public class TaskDataListModel {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * Every count defaults to 0 when unset, so 0 and an absent value look alike.
         */
        private int acceptedNum;
        /**
         * An int that can be matched against the int id of TaskBatchModel entries.
         */
        private int batchId;
        private String batchName;
        private int finishNum;
        /**
         * Text, not a number: parse it before any math, e.g. Double.parseDouble("75") gives 75.0,
         * and guard against null or non-numeric text, which throws.
         */
        private String tar;
        private int unacceptNum;
        private int unfinishNum;

        public int getAcceptedNum() {
            return acceptedNum;
        }

        public void setAcceptedNum(int acceptedNum) {
            this.acceptedNum = acceptedNum;
        }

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

        public int getFinishNum() {
            return finishNum;
        }

        public void setFinishNum(int finishNum) {
            this.finishNum = finishNum;
        }

        public String getTar() {
            return tar;
        }

        public void setTar(String tar) {
            this.tar = tar;
        }

        public int getUnacceptNum() {
            return unacceptNum;
        }

        public void setUnacceptNum(int unacceptNum) {
            this.unacceptNum = unacceptNum;
        }

        public int getUnfinishNum() {
            return unfinishNum;
        }

        public void setUnfinishNum(int unfinishNum) {
            this.unfinishNum = unfinishNum;
        }
    }
}
