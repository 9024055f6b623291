/*
 * Carries a message, an int status and a single ResultBean that pairs one partnerId with a list of
 * photo URLs, all moved in and out through plain getters and setters with no checks.
 */
package cn.zj189.cloudsale.model;

import java.util.List;

public class PartnerUploadModel {

    private String message;
    private ResultBean result;
    private int status;

    public String getMessage() {
        return message;
    }

    public ResultBean getResult() {
        return result;
    }

    public int getStatus() {
        return status;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public static class ResultBean {

        private String partnerId;
        /**
         * The list is stored and handed back by reference, and it is null until setPhotoUrls runs,
         * so callers that iterate it must check for null first.
         */
        private List<String> photoUrls;

        public String getPartnerId() {
            return partnerId;
        }

        public List<String> getPhotoUrls() {
            return photoUrls;
        }

        public void setPartnerId(String partnerId) {
            this.partnerId = partnerId;
        }

        public void setPhotoUrls(List<String> photoUrls) {
            this.photoUrls = photoUrls;
        }
    }
}
