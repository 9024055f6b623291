/*
 * Holds the answer to a portrait upload as a status code plus a result carrying the new portrait's
 * URL.
 */
package cn.zj189.cloudsale.model;

/**
 * Answer of a portrait upload.
 */
public class PortraitModel {

    private ResultBean result;
    private int status;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public static class ResultBean {

        /**
         * The underscore name gives the property name portrait_url, unlike the camel case used
         * elsewhere.
         */
        private String portrait_url;

        public String getPortrait_url() {
            return portrait_url;
        }

        public void setPortrait_url(String portrait_url) {
            this.portrait_url = portrait_url;
        }
    }
}
