/*
 * Carries a temporary object-storage credential under result: key id, key secret, security token
 * and expiry, each a plain string that is set and read as a whole. The expiry stays unparsed text,
 * so comparing it with the clock is left to whoever reads it.
 */
package cn.zj189.cloudsale.model;

/**
 * A temporary key for the object storage.
 */
public class OssTokenModel {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private String accessKeyId;
        private String accessKeySecret;
        /**
         * Null when absent, like every reference field in this class.
         */
        private String expiration;
        private String securityToken;

        public String getAccessKeyId() {
            return accessKeyId;
        }

        public void setAccessKeyId(String accessKeyId) {
            this.accessKeyId = accessKeyId;
        }

        public String getAccessKeySecret() {
            return accessKeySecret;
        }

        public void setAccessKeySecret(String accessKeySecret) {
            this.accessKeySecret = accessKeySecret;
        }

        public String getExpiration() {
            return expiration;
        }

        public void setExpiration(String expiration) {
            this.expiration = expiration;
        }

        public String getSecurityToken() {
            return securityToken;
        }

        public void setSecurityToken(String securityToken) {
            this.securityToken = securityToken;
        }
    }
}
