/*
 * Plain data holder for a response: a top-level code and msg, a finer subCode and subMsg, and a
 * nested data object with the detailed results. All values are Strings, scores included, so any
 * numeric comparison needs parsing first. The class performs no checks, and data stays null until
 * setData is called, so callers reading nested fields must test it first.
 */
package cn.zj189.cloudsale.model;

public class ZjAuthIdCompareModel {

    private String code;
    private DataBean data;
    private String msg;
    private String subCode;
    private String subMsg;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getSubCode() {
        return subCode;
    }

    public void setSubCode(String subCode) {
        this.subCode = subCode;
    }

    public String getSubMsg() {
        return subMsg;
    }

    public void setSubMsg(String subMsg) {
        this.subMsg = subMsg;
    }

    /**
     * Detailed results in three groups: ocrResult1 with its message and ocrScore1, ocrResult2 with
     * its message and ocrScore2, and picResult with its message and picScore. Each result keeps
     * its explanation in the matching Message field. Every score is a raw string in whatever
     * format the sender supplied, and nothing here converts or compares them.
     */
    public static class DataBean {

        private String ocrResult1;
        private String ocrResult1Message;
        private String ocrResult2;
        private String ocrResult2Message;
        private String ocrScore1;
        private String ocrScore2;
        private String picResult;
        private String picResultMessage;
        private String picScore;

        public String getOcrResult1() {
            return ocrResult1;
        }

        public void setOcrResult1(String ocrResult1) {
            this.ocrResult1 = ocrResult1;
        }

        public String getOcrResult1Message() {
            return ocrResult1Message;
        }

        public void setOcrResult1Message(String ocrResult1Message) {
            this.ocrResult1Message = ocrResult1Message;
        }

        public String getOcrResult2() {
            return ocrResult2;
        }

        public void setOcrResult2(String ocrResult2) {
            this.ocrResult2 = ocrResult2;
        }

        public String getOcrResult2Message() {
            return ocrResult2Message;
        }

        public void setOcrResult2Message(String ocrResult2Message) {
            this.ocrResult2Message = ocrResult2Message;
        }

        public String getOcrScore1() {
            return ocrScore1;
        }

        public void setOcrScore1(String ocrScore1) {
            this.ocrScore1 = ocrScore1;
        }

        public String getOcrScore2() {
            return ocrScore2;
        }

        public void setOcrScore2(String ocrScore2) {
            this.ocrScore2 = ocrScore2;
        }

        public String getPicResult() {
            return picResult;
        }

        public void setPicResult(String picResult) {
            this.picResult = picResult;
        }

        public String getPicResultMessage() {
            return picResultMessage;
        }

        public void setPicResultMessage(String picResultMessage) {
            this.picResultMessage = picResultMessage;
        }

        public String getPicScore() {
            return picScore;
        }

        public void setPicScore(String picScore) {
            this.picScore = picScore;
        }
    }
}
