/*
 * Holds the posts of a live room as a list of LiveResultModel entries; the list is null until
 * setResult stores it.
 */
package cn.zj189.cloudsale.model;

import java.util.List;

/**
 * The posts of a live room.
 */
public class LiveContentModel {

    private List<LiveResultModel> result;

    public List<LiveResultModel> getResult() {
        return result;
    }

    public void setResult(List<LiveResultModel> result) {
        this.result = result;
    }
}
