package cn.zj189.cloudsale.model;

/**
 * One input of a points rule; paramValue holds the text typed for it.
 */
public class IntegralParamModel {

    private String paramName;
    private String paramValue;

    public String getParamName() {
        return paramName;
    }

    public void setParamName(String paramName) {
        this.paramName = paramName;
    }

    public String getParamValue() {
        return paramValue;
    }

    public void setParamValue(String paramValue) {
        this.paramValue = paramValue;
    }
}
