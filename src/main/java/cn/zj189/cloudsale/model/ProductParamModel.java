/*
 * Holds a product's parameters as a list of ParamModel entries under result, null when unset.
 */
package cn.zj189.cloudsale.model;

import java.util.List;

/**
 * The parameters of a product.
 */
public class ProductParamModel {

    private List<ParamModel> result;

    public List<ParamModel> getResult() {
        return result;
    }

    public void setResult(List<ParamModel> result) {
        this.result = result;
    }
}
