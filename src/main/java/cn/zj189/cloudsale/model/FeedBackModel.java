/*
 * Holds supervision feedback as a list of entries, each with a creation time, a description, a
 * location, a list of material strings and the name and portrait of a salesperson; result stays
 * null until setResult stores a list.
 */
package cn.zj189.cloudsale.model;

import java.util.List;

/**
 * The supervision feedback on a template.
 */
public class FeedBackModel {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * Creation time in seconds.
         */
        private long createAt;
        private String descr;
        private String location;
        /**
         * The list is stored and returned by reference, so changes made through getMaterials show
         * in this entry.
         */
        private List<String> materials;
        /**
         * Name and portrait of the same salesperson, kept as two separate strings.
         */
        private String salesName;
        private String salesPortrait;

        /**
         * Seconds, not milliseconds: multiply by 1000 before building a java.util.Date, so 90
         * becomes 90000 ms.
         */
        public long getCreateAt() {
            return createAt;
        }

        public void setCreateAt(long createAt) {
            this.createAt = createAt;
        }

        public String getDescr() {
            return descr;
        }

        public void setDescr(String descr) {
            this.descr = descr;
        }

        public String getLocation() {
            return location;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public List<String> getMaterials() {
            return materials;
        }

        public void setMaterials(List<String> materials) {
            this.materials = materials;
        }

        public String getSalesName() {
            return salesName;
        }

        public void setSalesName(String salesName) {
            this.salesName = salesName;
        }

        public String getSalesPortrait() {
            return salesPortrait;
        }

        public void setSalesPortrait(String salesPortrait) {
            this.salesPortrait = salesPortrait;
        }
    }
}
