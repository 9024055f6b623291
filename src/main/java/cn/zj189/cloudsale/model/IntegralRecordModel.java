/*
 * Holds the user's points history: a list of log entries, each with a time, a signed amount and a
 * reason, plus a separate int total.
 */
package cn.zj189.cloudsale.model;

import java.util.List;

/**
 * The points the user got, with their sum.
 */
public class IntegralRecordModel {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private List<LogsBean> logs;
        /**
         * Stored apart from logs and never recomputed here, so for logs of +10 and -3 the entries
         * add up to 7 whatever sum holds.
         */
        private int sum;

        public List<LogsBean> getLogs() {
            return logs;
        }

        public void setLogs(List<LogsBean> logs) {
            this.logs = logs;
        }

        public int getSum() {
            return sum;
        }

        public void setSum(int sum) {
            this.sum = sum;
        }

        public static class LogsBean {

            /**
             * Creation time in seconds.
             */
            private long createAt;
            /**
             * Negative when points were spent.
             */
            private int integral;
            private String reason;

            /**
             * Seconds; multiply by 1000 for java.util.Date, so 30 becomes 30000 ms.
             */
            public long getCreateAt() {
                return createAt;
            }

            public void setCreateAt(long createAt) {
                this.createAt = createAt;
            }

            /**
             * Use Math.abs for the size of a spend; the sign alone tells a gain from a spend.
             */
            public int getIntegral() {
                return integral;
            }

            public void setIntegral(int integral) {
                this.integral = integral;
            }

            public String getReason() {
                return reason;
            }

            public void setReason(String reason) {
                this.reason = reason;
            }
        }
    }
}
