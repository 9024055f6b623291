/*
 * Describes one counter by its images, description, name and items. The items reuse
 * CounterModel.ItemBean, so they have the same type as the items inside
 * CounterModel.FavoritesBean.
 */
package cn.zj189.cloudsale.model;

import java.util.List;

/**
 * A counter (product collection) with its items.
 */
public class CounterDetailModel {

    private String bgImage;
    private String descr;
    private List<CounterModel.ItemBean> items;
    private String logoImage;
    /**
     * FavoritesBean names itself through favName; this class carries the name here instead and has
     * no id or type field.
     */
    private String storageName;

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

    public List<CounterModel.ItemBean> getItems() {
        return items;
    }

    public void setItems(List<CounterModel.ItemBean> items) {
        this.items = items;
    }

    public String getLogoImage() {
        return logoImage;
    }

    public void setLogoImage(String logoImage) {
        this.logoImage = logoImage;
    }

    public String getStorageName() {
        return storageName;
    }

    public void setStorageName(String storageName) {
        this.storageName = storageName;
    }
}
