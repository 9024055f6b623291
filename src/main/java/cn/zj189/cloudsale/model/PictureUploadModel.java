/*
 * Holds the answer to a picture upload: a status code and, under result, the stored picture's URL
 * with a token that goes with it, both as strings.
 */
package cn.zj189.cloudsale.model;

/**
 * Answer of a picture upload: the URL of the picture and a token for it.
 */
public class PictureUploadModel {

    private ResultBean result;
    /**
     * Reads 0 when the answer omits it, since an int field cannot be null.
     */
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

        private String imageUrl;
        private String token;

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }
}
