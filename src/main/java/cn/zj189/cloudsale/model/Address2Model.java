/*
 * Nested holder for a city list: the outer object keeps one ResultBean, which keeps a list of
 * CitysBean entries, each with a code, an int id and a name.
 */
package cn.zj189.cloudsale.model;

import java.util.List;

/**
 * The city list of a province. Only the result is read; status and message are not.
 */
public class Address2Model {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * Null until set; no empty list is created here.
         */
        private List<CitysBean> citys;

        public List<CitysBean> getCitys() {
            return citys;
        }

        public void setCitys(List<CitysBean> citys) {
            this.citys = citys;
        }

        public static class CitysBean {

            /**
             * The code is kept as text and the id as an int; they are independent fields and
             * nothing here ties one to the other.
             */
            private String code;
            private int id;
            private String name;

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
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
        }
    }
}
