/*
 * Holds a list of AwardsBean entries, each a product with an ad image, commission, final price,
 * company id, its own id, a name and pv; every member is a plain getter or setter.
 */
package cn.zj189.cloudsale.model;

import java.util.List;

/**
 * The products that carry an award.
 */
public class AwardModel {

    private List<AwardsBean> awards;

    public List<AwardsBean> getAwards() {
        return awards;
    }

    public void setAwards(List<AwardsBean> awards) {
        this.awards = awards;
    }

    public static class AwardsBean {

        private String adImage;
        /**
         * Money values are doubles kept as given and never rounded; adding 0.1 and 0.2 gives
         * 0.30000000000000004, so amounts need formatting before they are shown.
         */
        private double commission;
        /**
         * The company is referred to only by its id, as a string.
         */
        private String companyId;
        private double finalPrice;
        private String id;
        private String name;
        /**
         * An int that reads 0 until set.
         */
        private int pv;

        public String getAdImage() {
            return adImage;
        }

        public void setAdImage(String adImage) {
            this.adImage = adImage;
        }

        public double getCommission() {
            return commission;
        }

        public void setCommission(double commission) {
            this.commission = commission;
        }

        public String getCompanyId() {
            return companyId;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public double getFinalPrice() {
            return finalPrice;
        }

        public void setFinalPrice(double finalPrice) {
            this.finalPrice = finalPrice;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getPv() {
            return pv;
        }

        public void setPv(int pv) {
            this.pv = pv;
        }
    }
}
