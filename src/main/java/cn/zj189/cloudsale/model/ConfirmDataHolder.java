package cn.zj189.cloudsale.model;

import android.graphics.Bitmap;

/**
 * Holds what the product page hands to the order confirmation: the product to buy, the counter it
 * was bought from, whether it is a group buy and the signed agreement. One instance lives until
 * clear() drops it after the order is placed.
 */
public class ConfirmDataHolder {

    private static ConfirmDataHolder instance;

    private Bitmap agreementImage;
    private BuyModel buyModel;
    private String counterId;
    private String counterName;
    private boolean groupBuy;

    public static synchronized ConfirmDataHolder getInstance() {
        if (instance == null) {
            instance = new ConfirmDataHolder();
        }
        return instance;
    }

    /**
     * Drops the held data; the next getInstance() returns an empty holder.
     */
    public static synchronized void clear() {
        instance = null;
    }

    public Bitmap getAgreementImage() {
        return agreementImage;
    }

    public void setAgreementImage(Bitmap agreementImage) {
        this.agreementImage = agreementImage;
    }

    public BuyModel getBuyModel() {
        return buyModel;
    }

    public void setBuyModel(BuyModel buyModel) {
        this.buyModel = buyModel;
    }

    public String getCounterId() {
        return counterId;
    }

    public void setCounterId(String counterId) {
        this.counterId = counterId;
    }

    public String getCounterName() {
        return counterName;
    }

    public void setCounterName(String counterName) {
        this.counterName = counterName;
    }

    public boolean isGroupBuy() {
        return groupBuy;
    }

    public void setGroupBuy(boolean groupBuy) {
        this.groupBuy = groupBuy;
    }
}
