/*
 * Holds a message string, an int status and a list of ResultBean entries, each a flat record of
 * forty-two person and company fields with plain getters and setters. Data goes in only through
 * the setters and comes out through the getters. No method checks or converts a value, so nulls
 * and zeros pass straight through. getPortrait is the one getter with logic: it swaps a null or
 * empty portrait for a fixed default image address. Instances share no state, and the accessors
 * may be called in any order.
 */
package cn.zj189.cloudsale.model;

import android.text.TextUtils;

import java.util.List;

/**
 * Fields that are never set keep Java defaults: message and result stay null and status stays 0,
 * so code reading status cannot tell a real zero from a missing value.
 */
public class PartnerModel {

    private String message;
    private int status;
    /**
     * The list is stored and returned by reference, so edits made through getResult change this
     * object's contents; it stays null until setResult is called.
     */
    private List<ResultBean> result;

    public String getMessage() {
        return message;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public int getStatus() {
        return status;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * This class is static nested, so instances can be built without a PartnerModel. Several other
     * model classes reuse the name ResultBean for different shapes, so imports and references must
     * name the right outer class.
     */
    public static class ResultBean {

        private int active;
        private String address;
        private String area;
        private String bankCard;
        private String bossId;
        private String companyId;
        private String companyName;
        private String cookie;
        /**
         * createAt, lastLogin and lastUpdate are ints, capped at 2147483647, whereas
         * ProductModel.ResultBean keeps createAt and lastUpdate as longs.
         */
        private int createAt;
        private String deviceId;
        private String email;
        /**
         * firstLetter and sort are Strings set independently of name; nothing here derives
         * firstLetter from name or keeps the two in step.
         */
        private String firstLetter;
        private int follows;
        /**
         * gender is an int that defaults to 0 when never set, so 0 cannot be told apart from a
         * missing value.
         */
        private int gender;
        private String gradeType;
        /**
         * id and userid are separate fields with separate setters; nothing here keeps them equal
         * or fills one from the other.
         */
        private String id;
        private String induTag;
        private String intro;
        private String ipAddress;
        /**
         * isFriend is a String while the similar isSigned below is an int, so isFriend must be
         * compared with equals rather than ==.
         */
        private String isFriend;
        private int isSigned;
        private int lastLogin;
        private int lastUpdate;
        /**
         * logins, follows and tweets are plain int counters; no method increments them, so they
         * change only through their setters.
         */
        private int logins;
        private String name;
        private String password;
        private String phone;
        private String portrait;
        private String qrcode;
        private String rcToken;
        private String rtcKey;
        private String salt;
        private String sort;
        /**
         * This status belongs to one entry and is independent of the outer PartnerModel.status;
         * nothing here copies one into the other.
         */
        private int status;
        /**
         * sumMoney is an int, so it holds whole units only; a fractional value such as 12.5 cannot
         * be stored here.
         */
        private int sumMoney;
        /**
         * phone, telephone and workPhone are three separate Strings. Unlike portrait, none of them
         * falls back to another when empty.
         */
        private String telephone;
        private int tweets;
        private int type;
        private String userid;
        private String workPhone;
        private String wxId;
        private String zfbId;

        public int getActive() {
            return active;
        }

        public String getAddress() {
            return address;
        }

        public String getArea() {
            return area;
        }

        public String getBankCard() {
            return bankCard;
        }

        public String getBossId() {
            return bossId;
        }

        public String getCompanyId() {
            return companyId;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getCookie() {
            return cookie;
        }

        public int getCreateAt() {
            return createAt;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public String getEmail() {
            return email;
        }

        public String getFirstLetter() {
            return firstLetter;
        }

        public int getFollows() {
            return follows;
        }

        public int getGender() {
            return gender;
        }

        public String getGradeType() {
            return gradeType;
        }

        public String getId() {
            return id;
        }

        public String getInduTag() {
            return induTag;
        }

        public String getIntro() {
            return intro;
        }

        public String getIpAddress() {
            return ipAddress;
        }

        public String getIsFriend() {
            return isFriend;
        }

        public int getIsSigned() {
            return isSigned;
        }

        public int getLastLogin() {
            return lastLogin;
        }

        public int getLastUpdate() {
            return lastUpdate;
        }

        public int getLogins() {
            return logins;
        }

        public String getName() {
            return name;
        }

        public String getPassword() {
            return password;
        }

        public String getPhone() {
            return phone;
        }

        // Falls back to a default image when no portrait is set
        public String getPortrait() {
            // TextUtils.isEmpty is true for both null and a zero-length string, so this getter
            // never returns either one. A single space is not empty, so it is returned as is.
            return TextUtils.isEmpty(portrait)
                    ? "https://static.example/images/default_image.png" : portrait;
        }

        public String getQrcode() {
            return qrcode;
        }

        public String getRcToken() {
            return rcToken;
        }

        public String getRtcKey() {
            return rtcKey;
        }

        public String getSalt() {
            return salt;
        }

        public String getSort() {
            return sort;
        }

        public int getStatus() {
            return status;
        }

        public int getSumMoney() {
            return sumMoney;
        }

        public String getTelephone() {
            return telephone;
        }

        public int getTweets() {
            return tweets;
        }

        public int getType() {
            return type;
        }

        public String getUserid() {
            return userid;
        }

        public String getWorkPhone() {
            return workPhone;
        }

        public String getWxId() {
            return wxId;
        }

        public String getZfbId() {
            return zfbId;
        }

        public void setActive(int active) {
            this.active = active;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public void setBankCard(String bankCard) {
            this.bankCard = bankCard;
        }

        public void setBossId(String bossId) {
            this.bossId = bossId;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public void setCookie(String cookie) {
            this.cookie = cookie;
        }

        public void setCreateAt(int createAt) {
            this.createAt = createAt;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setFirstLetter(String firstLetter) {
            this.firstLetter = firstLetter;
        }

        public void setFollows(int follows) {
            this.follows = follows;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public void setGradeType(String gradeType) {
            this.gradeType = gradeType;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setInduTag(String induTag) {
            this.induTag = induTag;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public void setIpAddress(String ipAddress) {
            this.ipAddress = ipAddress;
        }

        public void setIsFriend(String isFriend) {
            this.isFriend = isFriend;
        }

        public void setIsSigned(int isSigned) {
            this.isSigned = isSigned;
        }

        public void setLastLogin(int lastLogin) {
            this.lastLogin = lastLogin;
        }

        public void setLastUpdate(int lastUpdate) {
            this.lastUpdate = lastUpdate;
        }

        public void setLogins(int logins) {
            this.logins = logins;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        /**
         * The setter stores the raw value, including null or empty. The fallback is applied only
         * when reading, so the field itself still shows that nothing was set.
         */
        public void setPortrait(String portrait) {
            this.portrait = portrait;
        }

        public void setQrcode(String qrcode) {
            this.qrcode = qrcode;
        }

        public void setRcToken(String rcToken) {
            this.rcToken = rcToken;
        }

        public void setRtcKey(String rtcKey) {
            this.rtcKey = rtcKey;
        }

        public void setSalt(String salt) {
            this.salt = salt;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setSumMoney(int sumMoney) {
            this.sumMoney = sumMoney;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }

        public void setTweets(int tweets) {
            this.tweets = tweets;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public void setWorkPhone(String workPhone) {
            this.workPhone = workPhone;
        }

        public void setWxId(String wxId) {
            this.wxId = wxId;
        }

        public void setZfbId(String zfbId) {
            this.zfbId = zfbId;
        }
    }
}
