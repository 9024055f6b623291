package cn.zj189.cloudsale.model;

/**
 * The JavaScript callbacks a web page names for one pay action: the one to call when the action
 * succeeds, when it fails and when it ends in an error.
 */
public class WebActionModel {

    private String onSuccess;
    private String onFail;
    private String onError;

    public static WebActionModel create(String onSuccess, String onFail, String onError) {
        WebActionModel model = new WebActionModel();
        model.setOnSuccess(onSuccess);
        model.setOnFail(onFail);
        model.setOnError(onError);
        return model;
    }

    public String getOnSuccess() {
        return onSuccess;
    }

    public void setOnSuccess(String onSuccess) {
        this.onSuccess = onSuccess;
    }

    public String getOnFail() {
        return onFail;
    }

    public void setOnFail(String onFail) {
        this.onFail = onFail;
    }

    public String getOnError() {
        return onError;
    }

    public void setOnError(String onError) {
        this.onError = onError;
    }
}
