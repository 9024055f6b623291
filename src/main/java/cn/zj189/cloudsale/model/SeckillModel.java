/*
 * Holds a list of seckill campaign entries that carry only an id; the list stays null until set,
 * and the getter returns the same reference that was set.
 */
package cn.zj189.cloudsale.model;

import java.util.List;

/**
 * The seckill campaigns.
 */
public class SeckillModel {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {

        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
