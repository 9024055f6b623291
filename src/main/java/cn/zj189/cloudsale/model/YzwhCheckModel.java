/*
 * Plain data holder for a check response: a count, a result code and message, and a list of
 * phone-number entries, each with actionType, gPartyId, lanId and phoneNum. Every value, count
 * included, is stored as a String, so callers parse numbers themselves. Nothing is validated, and
 * a field reads null until its setter runs.
 */
package cn.zj189.cloudsale.model;

import java.util.List;

public class YzwhCheckModel {

    private String count;
    private String result_code;
    private String result_msg;
    private List<PhoneNumlistBean> phoneNumlist;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getResult_code() {
        return result_code;
    }

    public void setResult_code(String result_code) {
        this.result_code = result_code;
    }

    public String getResult_msg() {
        return result_msg;
    }

    public void setResult_msg(String result_msg) {
        this.result_msg = result_msg;
    }

    public List<PhoneNumlistBean> getPhoneNumlist() {
        return phoneNumlist;
    }

    public void setPhoneNumlist(List<PhoneNumlistBean> phoneNumlist) {
        this.phoneNumlist = phoneNumlist;
    }

    /**
     * One entry of the phone-number list. Like the outer class, it only stores and returns the
     * strings it is given.
     */
    public static class PhoneNumlistBean {

        private String actionType;
        private String gPartyId;
        private String lanId;
        private String phoneNum;

        public String getActionType() {
            return actionType;
        }

        public void setActionType(String actionType) {
            this.actionType = actionType;
        }

        public String getGPartyId() {
            return gPartyId;
        }

        public void setGPartyId(String gPartyId) {
            this.gPartyId = gPartyId;
        }

        public String getLanId() {
            return lanId;
        }

        public void setLanId(String lanId) {
            this.lanId = lanId;
        }

        public String getPhoneNum() {
            return phoneNum;
        }

        public void setPhoneNum(String phoneNum) {
            this.phoneNum = phoneNum;
        }
    }
}
