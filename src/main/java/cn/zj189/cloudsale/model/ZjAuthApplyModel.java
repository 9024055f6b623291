/*
 * Wraps the answer to an identity application as a code string, a message and a nested data
 * object; data stays null until set, so check it for null before reading data.id.
 */
package cn.zj189.cloudsale.model;

/**
 * Answer of an identity application; data.id is the number of the application.
 */
public class ZjAuthApplyModel {

    private String code;
    private DataBean data;
    private String msg;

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

    public static class DataBean {

        /**
         * The id is a String, not a number.
         */
        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
