/*
 * Holds the figures of a single task batch: its name, accepted and unaccepted counts, finished and
 * unfinished counts, and tar. Its ResultBean has the same fields as a TaskDataListModel entry,
 * minus batchId.
 */
package cn.zj189.cloudsale.model;

/**
 * The figures of one task batch. tar is the finished share in percent.
 */
public class TaskDataModel {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * Counts default to 0 when unset.
         */
        private int acceptedNum;
        private String batchName;
        private int finishNum;
        /**
         * Text, not a number: parse before math and guard against null, e.g.
         * Double.parseDouble("40") gives 40.0.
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
