package cn.zj189.cloudsale.model;

/**
 * A tile of the toolbox. clazz is the full name of the Activity the tile opens.
 */
public class ManagerBean {

    private String clazz;
    private String icon;
    private String name;

    public ManagerBean(String name, String icon, String clazz) {
        this.name = name;
        this.icon = icon;
        this.clazz = clazz;
    }

    public String getClazz() {
        return clazz;
    }

    public void setClazz(String clazz) {
        this.clazz = clazz;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
