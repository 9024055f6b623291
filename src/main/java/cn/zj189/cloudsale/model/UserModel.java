/*
 * Carries the result of a sign-in together with the token and the user record it returned. The
 * same object is also stored in the preferences and read back from them. The top level holds a
 * message and a status code next to two nested beans: TokenInfoBean holds the access and refresh
 * tokens with their time stamps, and UserBean holds the profile, company and bank card data. Each
 * field is reached only through its getter and setter. Nothing here validates or converts values,
 * so units and nulls are whatever the producer supplied.
 */
package cn.zj189.cloudsale.model;

import java.util.List;

/**
 * The signed-in user with their token, as the login answers it and as it is kept in the
 * preferences.
 */
public class UserModel {

    /**
     * Text that comes with the status; it may be null when the answer carries none.
     */
    private String message;
    /**
     * Status code as an int; an absent value reads as 0, the Java default.
     */
    private int status;
    /**
     * Null until set, so code that reads the token must check it first.
     */
    private TokenInfoBean tokenInfo;
    private UserBean user;

    /**
     * This explicit no-argument constructor is the only one, so instances can be created empty and
     * filled field by field.
     */
    public UserModel() {
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public TokenInfoBean getTokenInfo() {
        return tokenInfo;
    }

    public void setTokenInfo(TokenInfoBean tokenInfo) {
        this.tokenInfo = tokenInfo;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    /**
     * The access token. expireAt may be in seconds or in milliseconds; refreshAt is in
     * milliseconds.
     */
    public static class TokenInfoBean {

        private String accessToken;
        /**
         * Its unit is not fixed, so decide the unit before comparing it with a clock: the same
         * instant in milliseconds is 1000 times its value in seconds.
         */
        private long expireAt;
        /**
         * Held as a long in milliseconds, so it compares directly with System.currentTimeMillis().
         */
        private long refreshAt;
        private String refreshToken;

        /**
         * No-argument constructor, so the bean can be built empty and filled through its setters.
         */
        public TokenInfoBean() {
        }

        public String getAccessToken() {
            return accessToken;
        }

        public void setAccessToken(String accessToken) {
            this.accessToken = accessToken;
        }

        public long getExpireAt() {
            return expireAt;
        }

        public void setExpireAt(long expireAt) {
            this.expireAt = expireAt;
        }

        public long getRefreshAt() {
            return refreshAt;
        }

        public void setRefreshAt(long refreshAt) {
            this.refreshAt = refreshAt;
        }

        public String getRefreshToken() {
            return refreshToken;
        }

        public void setRefreshToken(String refreshToken) {
            this.refreshToken = refreshToken;
        }
    }

    /**
     * The signed-in user. It is also filled from ProfileModel.ResultBean by a JSON round trip, so
     * the shared properties have the same names.
     */
    public static class UserBean {

        private String address;
        private String appLoginBg;
        private String appLoginVideo;
        /**
         * Bank cards as BankcardModel items; the getter returns this same list, so changes made
         * through it change the user.
         */
        private List<BankcardModel> bankCard;
        private String code;
        private String companyDescr;
        private String companyEngName;
        private String companyId;
        private String companyInduTag;
        private String companyLogoPath;
        private String companyName;
        /**
         * False unless set; its getter uses the is-prefix form of the bean convention for
         * booleans.
         */
        private boolean levelSecond;
        private String name;
        private String phone;
        private String portrait;
        /**
         * Role strings; may be null, and the getter returns the stored list itself.
         */
        private List<String> roles;
        /**
         * Held as a String rather than a number, so leading zeros and non-digit characters are
         * kept.
         */
        private String userid;

        public UserBean() {
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getAppLoginBg() {
            return appLoginBg;
        }

        public void setAppLoginBg(String appLoginBg) {
            this.appLoginBg = appLoginBg;
        }

        public String getAppLoginVideo() {
            return appLoginVideo;
        }

        public void setAppLoginVideo(String appLoginVideo) {
            this.appLoginVideo = appLoginVideo;
        }

        public List<BankcardModel> getBankCard() {
            return bankCard;
        }

        public void setBankCard(List<BankcardModel> bankCard) {
            this.bankCard = bankCard;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getCompanyDescr() {
            return companyDescr;
        }

        public void setCompanyDescr(String companyDescr) {
            this.companyDescr = companyDescr;
        }

        public String getCompanyEngName() {
            return companyEngName;
        }

        public void setCompanyEngName(String companyEngName) {
            this.companyEngName = companyEngName;
        }

        public String getCompanyId() {
            return companyId;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public String getCompanyInduTag() {
            return companyInduTag;
        }

        public void setCompanyInduTag(String companyInduTag) {
            this.companyInduTag = companyInduTag;
        }

        public String getCompanyLogoPath() {
            return companyLogoPath;
        }

        public void setCompanyLogoPath(String companyLogoPath) {
            this.companyLogoPath = companyLogoPath;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public boolean isLevelSecond() {
            return levelSecond;
        }

        public void setLevelSecond(boolean levelSecond) {
            this.levelSecond = levelSecond;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getPortrait() {
            return portrait;
        }

        public void setPortrait(String portrait) {
            this.portrait = portrait;
        }

        public List<String> getRoles() {
            return roles;
        }

        public void setRoles(List<String> roles) {
            this.roles = roles;
        }

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }
    }
}
