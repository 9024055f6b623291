/*
 * Collects device and app details as strings and ints behind paired accessors, with no validation
 * or formatting of its own.
 */
package cn.zj189.cloudsale.model;

/**
 * What the app tells the server about the device, sent as request headers.
 */
public class DeviceInfoModel {

    private String agent;
    private String build;
    /**
     * height and width are plain ints with no unit or range check, and 0 means never set as well
     * as a real zero.
     */
    private int height;
    private String model;
    private String network;
    /**
     * Stored as given, and null if never set.
     */
    private String udid;
    /**
     * versionCode is an int and versionName a string, and they are set separately, so nothing
     * keeps them consistent.
     */
    private int versionCode;
    private String versionName;
    private int width;

    /**
     * The explicit no-argument constructor leaves every string null and every int 0.
     */
    public DeviceInfoModel() {
    }

    public String getAgent() {
        return agent;
    }

    public void setAgent(String agent) {
        this.agent = agent;
    }

    public String getBuild() {
        return build;
    }

    public void setBuild(String build) {
        this.build = build;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getNetwork() {
        return network;
    }

    public void setNetwork(String network) {
        this.network = network;
    }

    public String getUdid() {
        return udid;
    }

    public void setUdid(String udid) {
        this.udid = udid;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
