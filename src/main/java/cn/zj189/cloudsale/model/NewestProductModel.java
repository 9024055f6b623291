/*
 * A plain holder for two Strings, image and name, both null until set, with getters and setters
 * only.
 */
package cn.zj189.cloudsale.model;

/**
 * A new product tile.
 */
public class NewestProductModel {

    private String image;
    private String name;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
