/*
 * Describes one parameter by its code, name and type, and holds the value entered for it along
 * with an upper limit and a required flag. Every field is a plain property with no checks.
 */
package cn.zj189.cloudsale.model;

/**
 * A parameter of a product, an order or a task: its code, name, type and the value entered.
 */
public class ParamModel {

    /**
     * Upper limit kept as text; nothing here parses it or compares paramValue against it.
     */
    private String maxValue;
    private String paramCode;
    private String paramName;
    private String paramType;
    private String paramValue;
    /**
     * 1 when a value is required.
     */
    private int required;

    /**
     * Leaves the strings null and required at 0, so a new parameter reads as optional until
     * setRequired(1) is called.
     */
    public ParamModel() {
    }

    public String getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(String maxValue) {
        this.maxValue = maxValue;
    }

    public String getParamCode() {
        return paramCode;
    }

    public void setParamCode(String paramCode) {
        this.paramCode = paramCode;
    }

    public String getParamName() {
        return paramName;
    }

    public void setParamName(String paramName) {
        this.paramName = paramName;
    }

    public String getParamType() {
        return paramType;
    }

    public void setParamType(String paramType) {
        this.paramType = paramType;
    }

    public String getParamValue() {
        return paramValue;
    }

    public void setParamValue(String paramValue) {
        this.paramValue = paramValue;
    }

    public int getRequired() {
        return required;
    }

    public void setRequired(int required) {
        this.required = required;
    }
}
