/*
 * Holds a user's profile answer: a status code and a result bean with the user's contact details,
 * company details, roles, bank cards and photos. Everything here is a plain property. The nested
 * bean's property names must stay aligned with the signed-in user bean it is copied into, because
 * a copy through JSON matches values by name. Renaming a field here without renaming its partner
 * breaks the copy of that value.
 */
package cn.zj189.cloudsale.model;

import java.util.List;

/**
 * The profile of a user.
 */
public class ProfileModel {

    private ResultBean result;
    /**
     * Status code, 0 when unset.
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

    /**
     * The launch copies this into the signed-in UserModel.UserBean by a JSON round trip, so it
     * carries every property the app reads from that bean, under the same names.
     */
    public static class ResultBean {

        /**
         * Address as one string, with no parts split out.
         */
        private String address;
        /**
         * Kept as text; nothing here checks its form.
         */
        private String appLoginBg;
        private String appLoginVideo;
        /**
         * Bank cards as BankcardModel entries, null when unset rather than empty.
         */
        private List<BankcardModel> bankCard;
        private String bossCode;
        /**
         * code, bossCode and innerCode are three separate strings; nothing here ties one to
         * another.
         */
        private String code;
        private String companyDescr;
        private String companyEngName;
        /**
         * Company id kept as a string.
         */
        private String companyId;
        /**
         * Separate from induTag below; each is set on its own.
         */
        private String companyInduTag;
        /**
         * Logo location kept as a string path.
         */
        private String companyLogoPath;
        private String companyName;
        /**
         * Employment type kept as text rather than a number.
         */
        private String employmentType;
        /**
         * Gender as an int; an absent value reads as 0, which cannot be told apart from a 0 that
         * was sent.
         */
        private int gender;
        private String induTag;
        private String innerCode;
        private String intro;
        /**
         * A boolean, so its getter is isLevelSecond while the property name stays levelSecond;
         * false when unset.
         */
        private boolean levelSecond;
        private String name;
        private String phone;
        /**
         * Several photo addresses, separate from the single portrait string.
         */
        private List<String> photoUrls;
        /**
         * Single portrait address as text.
         */
        private String portrait;
        /**
         * Role names as strings; null when unset, so a check for a role needs a null test first.
         */
        private List<String> roles;
        /**
         * The lower-case i in userid is part of the property name, so the matching field in the
         * copy target must use the same spelling.
         */
        private String userid;
        /**
         * Second phone field beside phone; each one is set on its own.
         */
        private String workPhone;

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

        public String getBossCode() {
            return bossCode;
        }

        public void setBossCode(String bossCode) {
            this.bossCode = bossCode;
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

        public String getEmploymentType() {
            return employmentType;
        }

        public void setEmploymentType(String employmentType) {
            this.employmentType = employmentType;
        }

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public String getInduTag() {
            return induTag;
        }

        public void setInduTag(String induTag) {
            this.induTag = induTag;
        }

        public String getInnerCode() {
            return innerCode;
        }

        public void setInnerCode(String innerCode) {
            this.innerCode = innerCode;
        }

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        /**
         * Named with "is", as JavaBeans naming expects for a boolean; tools that copy values by
         * property rely on that naming to find it.
         */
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

        public List<String> getPhotoUrls() {
            return photoUrls;
        }

        public void setPhotoUrls(List<String> photoUrls) {
            this.photoUrls = photoUrls;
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

        public String getWorkPhone() {
            return workPhone;
        }

        public void setWorkPhone(String workPhone) {
            this.workPhone = workPhone;
        }
    }
}
