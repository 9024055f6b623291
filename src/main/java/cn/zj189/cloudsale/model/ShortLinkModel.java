/*
 * Holds a short link answer as an int code plus a data block that carries the url; the accessors
 * only store and return.
 */
package cn.zj189.cloudsale.model;

/**
 * Answer of the short link service; code 0 is success.
 */
public class ShortLinkModel {

    private int code;
    /**
     * Check code before reading data, which may be null; note that code also defaults to 0 when it
     * was never set.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
