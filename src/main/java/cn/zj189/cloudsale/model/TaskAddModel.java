package cn.zj189.cloudsale.model;

import java.util.List;

/**
 * The fields to fill in when adding to a task.
 */
public class TaskAddModel {

    private List<ParamModel> result;

    public List<ParamModel> getResult() {
        return result;
    }

    public void setResult(List<ParamModel> result) {
        this.result = result;
    }
}
