/*
 * Wraps the answer to an identity card recognition as a code string, a message and a nested data
 * object that carries the recognized id code, the name and the image type.
 */
package cn.zj189.cloudsale.model;

/**
 * Answer of an identity card recognition. imgType 1 is the face side.
 */
public class ZjAuthIdCardRecModel {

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
         * A String, so any letter or leading zero in the code is kept as read.
         */
        private String idCode;
        /**
         * A plain int, so a missing value reads as 0, which is not 1, the face side.
         */
        private int imgType;
        private String realName;

        public String getIdCode() {
            return idCode;
        }

        public void setIdCode(String idCode) {
            this.idCode = idCode;
        }

        public int getImgType() {
            return imgType;
        }

        public void setImgType(int imgType) {
            this.imgType = imgType;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }
    }
}
