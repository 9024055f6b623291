/*
 * Wraps a single ResultBean whose only content is a list of ParamModel entries; the wrapper and
 * the list are both null until set, so reading getResult().getCustomParams() needs two null
 * checks.
 */
package cn.zj189.cloudsale.model;

import java.util.List;

/**
 * The custom parameters of an order.
 */
public class CustomParamModel {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private List<ParamModel> customParams;

        public List<ParamModel> getCustomParams() {
            return customParams;
        }

        public void setCustomParams(List<ParamModel> customParams) {
            this.customParams = customParams;
        }
    }
}
