/*
 * Wraps one nested result that carries the allowed installment counts. A caller reaches that list
 * through getResult(), which is null until set.
 */
package cn.zj189.cloudsale.model;

import java.util.List;

/**
 * A company's settings; the installment counts it allows are given as strings.
 */
public class CompanyDetailModel {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * These are strings, so a count needs parsing: Integer.parseInt("12") gives 12, and a
         * non-numeric entry throws NumberFormatException.
         */
        private List<String> allowInstallmentNums;

        public List<String> getAllowInstallmentNums() {
            return allowInstallmentNums;
        }

        public void setAllowInstallmentNums(List<String> allowInstallmentNums) {
            this.allowInstallmentNums = allowInstallmentNums;
        }
    }
}
