package cn.zj189.cloudsale.model;

/**
 * Answer of a live room post: the stored post.
 */
public class LiveCommitModel {

    private LiveResultModel result;

    public LiveResultModel getResult() {
        return result;
    }

    public void setResult(LiveResultModel result) {
        this.result = result;
    }
}
