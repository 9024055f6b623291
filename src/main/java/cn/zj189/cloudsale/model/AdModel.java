package cn.zj189.cloudsale.model;

/**
 * An advertisement image, carried inside Response as a list.
 */
public class AdModel {

    private String imagePath;

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }
}
