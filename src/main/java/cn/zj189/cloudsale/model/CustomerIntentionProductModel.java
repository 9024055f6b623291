/*
 * Holds one product's display and pricing data as mutable fields set and read through paired
 * accessors. Prices and commission are doubles, so sums over several products can pick up binary
 * rounding error.
 */
package cn.zj189.cloudsale.model;

import java.util.ArrayList;

/**
 * A product a customer is interested in, also the row of the product picker.
 */
public class CustomerIntentionProductModel {

    private String adImage;
    private String classModel;
    private double commission;
    private double finalPrice;
    private String id;
    private String imagePath;
    /**
     * Declared as ArrayList rather than List, so a caller of the setter must pass an ArrayList,
     * and the getter hands back the same instance it stores.
     */
    private ArrayList<String> imagePaths;
    /**
     * 1 for a cross-border product.
     */
    private int isTransboundary;
    private String name;

    /**
     * The explicit empty constructor leaves strings null and numbers 0.
     */
    public CustomerIntentionProductModel() {
    }

    public String getAdImage() {
        return adImage;
    }

    public void setAdImage(String adImage) {
        this.adImage = adImage;
    }

    public String getClassModel() {
        return classModel;
    }

    public void setClassModel(String classModel) {
        this.classModel = classModel;
    }

    public double getCommission() {
        return commission;
    }

    public void setCommission(double commission) {
        this.commission = commission;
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

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public ArrayList<String> getImagePaths() {
        return imagePaths;
    }

    public void setImagePaths(ArrayList<String> imagePaths) {
        this.imagePaths = imagePaths;
    }

    /**
     * Returned as an int, not a boolean, so compare it with 1 rather than testing for non-zero,
     * since only 1 is given a meaning.
     */
    public int getIsTransboundary() {
        return isTransboundary;
    }

    public void setIsTransboundary(int isTransboundary) {
        this.isTransboundary = isTransboundary;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
