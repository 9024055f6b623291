package cn.zj189.cloudsale.model;

/**
 * A background choice of the business card. name tells where the picture is: "network" and "cache"
 * hold a String path or URL, "module" an Integer drawable id.
 */
public class ChooseBean {

    private String name;
    private Object path;

    public ChooseBean(String name, Object path) {
        this.name = name;
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Object getPath() {
        return path;
    }

    public void setPath(Object path) {
        this.path = path;
    }
}
