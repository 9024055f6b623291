/*
 * Holds one partner record as a mutable bean: each private field is reached only through a
 * matching getter and setter that read or assign it directly, with no checks, defaults or derived
 * values. Nothing here fixes an order of calls, so fields may be set in any order and read at any
 * time. A String field reads null and an int field reads 0 until its setter runs. Instances share
 * no state with each other and the class holds no locking, so one instance written from several
 * threads needs coordination by its callers.
 */
package cn.zj189.cloudsale.model;

/**
 *     伙伴实体模型
 */
public class BuddyModel {

    /**
     * Text identifier of the partner, held as a String, unlike the int id of the business models
     * in this package, so ids from the two kinds of model cannot be compared without conversion.
     */
    private String id;
    private String deviceId;
    private String ipAddress;
    /**
     * Cookie, password and salt are held exactly as given, since no setter here changes them; a
     * value read back is always the value last set, or null if never set.
     */
    private String cookie;
    private String userid;
    private String password;
    private String salt;
    private String name;
    /**
     * type, gender, status and the other int codes have no named constants in this class and the
     * setters accept any int, so which numbers are meaningful is not decided here; an unset code
     * reads 0.
     */
    private int type;
    private int gender;
    private String phone;
    private String telephone;
    private String email;
    private String address;
    private String companyId;
    private String companyName;
    private String area;
    /**
     * The counters logins, follows and tweets are plain ints that their setters overwrite; nothing
     * here increments them or keeps them non-negative.
     */
    private int logins;
    private String qrcode;
    private String intro;
    private int follows;
    private int tweets;
    private int active;
    private String sort;
    private int status;
    private String rcToken;
    private String rtcKey;
    /**
     * createAt, lastUpdate and lastLogin are ints, whereas the business models in this package
     * hold createAt and lastUpdate as long, so copying from those models needs a narrowing cast
     * that keeps only the low 32 bits.
     */
    private int createAt;
    private int lastUpdate;
    private String induTag;
    private String portrait;
    /**
     * sumMoney is an int and holds whole units only; a fractional amount must be rounded or scaled
     * before setSumMoney, since the setter takes no other form.
     */
    private int sumMoney;
    private int lastLogin;
    private String wxId;
    private String zfbId;
    private String bankCard;
    private String gradeType;
    private String workPhone;
    private String bossId;
    /**
     * isFriend is a String while isSigned is an int, so the two flags are read differently:
     * isFriend needs equals and may be null, isSigned compares with == and defaults to 0.
     */
    private String isFriend;
    private String firstLetter;
    private int isSigned;

    /**
     * Each getter returns the field as stored, with no formatting.
     */
    public String getId() {
        return id;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public String getCookie() {
        return cookie;
    }

    public String getUserid() {
        return userid;
    }

    public String getPassword() {
        return password;
    }

    public String getSalt() {
        return salt;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public int getGender() {
        return gender;
    }

    public String getPhone() {
        return phone;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getEmail() {
        return email;
    }

    public String getAddress() {
        return address;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getArea() {
        return area;
    }

    public int getLogins() {
        return logins;
    }

    public String getQrcode() {
        return qrcode;
    }

    public String getIntro() {
        return intro;
    }

    public int getFollows() {
        return follows;
    }

    public int getTweets() {
        return tweets;
    }

    public int getActive() {
        return active;
    }

    public String getSort() {
        return sort;
    }

    public int getStatus() {
        return status;
    }

    public String getRcToken() {
        return rcToken;
    }

    public String getRtcKey() {
        return rtcKey;
    }

    public int getCreateAt() {
        return createAt;
    }

    public int getLastUpdate() {
        return lastUpdate;
    }

    public String getInduTag() {
        return induTag;
    }

    public String getPortrait() {
        return portrait;
    }

    public int getSumMoney() {
        return sumMoney;
    }

    public int getLastLogin() {
        return lastLogin;
    }

    public String getWxId() {
        return wxId;
    }

    public String getZfbId() {
        return zfbId;
    }

    public String getBankCard() {
        return bankCard;
    }

    public String getGradeType() {
        return gradeType;
    }

    public String getWorkPhone() {
        return workPhone;
    }

    public String getBossId() {
        return bossId;
    }

    public String getIsFriend() {
        return isFriend;
    }

    public String getFirstLetter() {
        return firstLetter;
    }

    public int getIsSigned() {
        return isSigned;
    }

    /**
     * Each setter assigns its argument directly, accepts null, empty or any int without checks,
     * overwrites any earlier value and leaves every other field untouched, so a record can be
     * updated one field at a time.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public void setCookie(String cookie) {
        this.cookie = cookie;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setSalt(String salt) {
        this.salt = salt;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setLogins(int logins) {
        this.logins = logins;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setFollows(int follows) {
        this.follows = follows;
    }

    public void setTweets(int tweets) {
        this.tweets = tweets;
    }

    public void setActive(int active) {
        this.active = active;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setRcToken(String rcToken) {
        this.rcToken = rcToken;
    }

    public void setRtcKey(String rtcKey) {
        this.rtcKey = rtcKey;
    }

    public void setCreateAt(int createAt) {
        this.createAt = createAt;
    }

    public void setLastUpdate(int lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    public void setInduTag(String induTag) {
        this.induTag = induTag;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public void setSumMoney(int sumMoney) {
        this.sumMoney = sumMoney;
    }

    public void setLastLogin(int lastLogin) {
        this.lastLogin = lastLogin;
    }

    public void setWxId(String wxId) {
        this.wxId = wxId;
    }

    public void setZfbId(String zfbId) {
        this.zfbId = zfbId;
    }

    public void setBankCard(String bankCard) {
        this.bankCard = bankCard;
    }

    public void setGradeType(String gradeType) {
        this.gradeType = gradeType;
    }

    public void setWorkPhone(String workPhone) {
        this.workPhone = workPhone;
    }

    public void setBossId(String bossId) {
        this.bossId = bossId;
    }

    /**
     * Takes a String rather than a boolean, so any text, including null or an empty string, is
     * stored for this flag.
     */
    public void setIsFriend(String isFriend) {
        this.isFriend = isFriend;
    }

    public void setFirstLetter(String firstLetter) {
        this.firstLetter = firstLetter;
    }

    public void setIsSigned(int isSigned) {
        this.isSigned = isSigned;
    }
}
