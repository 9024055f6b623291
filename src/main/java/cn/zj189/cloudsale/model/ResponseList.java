package cn.zj189.cloudsale.model;

import java.util.List;

/**
 * The envelope of an answer whose payload is a list. status 0 means success.
 *
 * @param <T> the type of the list elements
 */
public class ResponseList<T> {

    private int status;
    private List<T> result;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<T> getResult() {
        return result;
    }

    public void setResult(List<T> result) {
        this.result = result;
    }
}
