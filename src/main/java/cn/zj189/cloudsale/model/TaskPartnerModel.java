/*
 * Holds a list of partners of a task, each with an id, a name and a portrait string; the accessors
 * only store and return.
 */
package cn.zj189.cloudsale.model;

import java.util.List;

/**
 * The partners of a task.
 */
public class TaskPartnerModel {

    /**
     * Null until set; the order is kept as given, and the getter returns the same list reference.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {

        private String partnerId;
        private String partnerName;
        private String partnerPortrait;

        public String getPartnerId() {
            return partnerId;
        }

        public void setPartnerId(String partnerId) {
            this.partnerId = partnerId;
        }

        public String getPartnerName() {
            return partnerName;
        }

        public void setPartnerName(String partnerName) {
            this.partnerName = partnerName;
        }

        public String getPartnerPortrait() {
            return partnerPortrait;
        }

        public void setPartnerPortrait(String partnerPortrait) {
            this.partnerPortrait = partnerPortrait;
        }
    }
}
