/*
 * Mutable holder of one photo with an int id, a name and a url; the no-argument constructor leaves
 * id at 0 and both strings null.
 */
package cn.zj189.cloudsale.model;

/**
 * A photo attached to an order by the admin.
 */
public class AdminOrderPhotoModel {

    private int id;
    private String name;
    private String url;

    public AdminOrderPhotoModel() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
