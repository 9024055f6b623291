/*
 * Holds the user's counters as a list of FavoritesBean, each with images, text, an id, an int type
 * and its own ItemBean list. ItemBean is also the item type of CounterDetailModel. No method
 * derives or checks a value; every field is only what a caller set.
 */
package cn.zj189.cloudsale.model;

import java.util.List;

/**
 * The counters of the user.
 */
public class CounterModel {

    /**
     * Null until set; the getter returns the list itself.
     */
    private List<FavoritesBean> favorites;

    public List<FavoritesBean> getFavorites() {
        return favorites;
    }

    public void setFavorites(List<FavoritesBean> favorites) {
        this.favorites = favorites;
    }

    /**
     * One counter; its images, description, favId, favName and items are each null until set.
     */
    public static class FavoritesBean {

        private String bgImage;
        private String descr;
        private String favId;
        private String favName;
        /**
         * Each counter owns its own list, and the getter returns that list, not a copy.
         */
        private List<ItemBean> items;
        private String logoImage;
        /**
         * An int, so a fresh bean reads 0, which cannot be told apart from a real type of 0.
         */
        private int type;

        public FavoritesBean() {
        }

        public String getBgImage() {
            return bgImage;
        }

        public void setBgImage(String bgImage) {
            this.bgImage = bgImage;
        }

        public String getDescr() {
            return descr;
        }

        public void setDescr(String descr) {
            this.descr = descr;
        }

        public String getFavId() {
            return favId;
        }

        public void setFavId(String favId) {
            this.favId = favId;
        }

        public String getFavName() {
            return favName;
        }

        public void setFavName(String favName) {
            this.favName = favName;
        }

        public List<ItemBean> getItems() {
            return items;
        }

        public void setItems(List<ItemBean> items) {
            this.items = items;
        }

        public String getLogoImage() {
            return logoImage;
        }

        public void setLogoImage(String logoImage) {
            this.logoImage = logoImage;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    /**
     * Static nested, so items can be built and used in CounterDetailModel without any
     * FavoritesBean.
     */
    public static class ItemBean {

        private String adImage;
        /**
         * bizType and productType are Strings, separate from the int type of FavoritesBean;
         * nothing here limits their values.
         */
        private String bizType;
        private String classModel;
        /**
         * A double, so binary rounding applies: 0.1 * 3 yields 0.30000000000000004 rather than
         * 0.3.
         */
        private double finalPrice;
        private String imagePath;
        /**
         * 0 for a plain product, 1 for a cross-border one. It is an Integer because a missing value
         * must stay null.
         */
        private Integer isTransboundary;
        private String itemId;
        private String itemName;
        private String productType;

        public String getAdImage() {
            return adImage;
        }

        public void setAdImage(String adImage) {
            this.adImage = adImage;
        }

        public String getBizType() {
            return bizType;
        }

        public void setBizType(String bizType) {
            this.bizType = bizType;
        }

        public String getClassModel() {
            return classModel;
        }

        public void setClassModel(String classModel) {
            this.classModel = classModel;
        }

        public double getFinalPrice() {
            return finalPrice;
        }

        public void setFinalPrice(double finalPrice) {
            this.finalPrice = finalPrice;
        }

        public String getImagePath() {
            return imagePath;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        /**
         * Unboxing a null result, as in int t = getIsTransboundary(), throws NullPointerException,
         * while Integer.valueOf(1).equals(getIsTransboundary()) just yields false.
         */
        public Integer getIsTransboundary() {
            return isTransboundary;
        }

        public void setIsTransboundary(Integer isTransboundary) {
            this.isTransboundary = isTransboundary;
        }

        public String getItemId() {
            return itemId;
        }

        public void setItemId(String itemId) {
            this.itemId = itemId;
        }

        public String getItemName() {
            return itemName;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public String getProductType() {
            return productType;
        }

        public void setProductType(String productType) {
            this.productType = productType;
        }
    }
}
