package cn.zj189.cloudsale.model;

/**
 * The envelope of every answer of the server: status 0 means success, any other status is an
 * error whose text is in message. result carries the payload and may be null on an error.
 *
 * @param <T> the type of the payload
 */
public class Response<T> {

    private int status;
    private String message;
    private T result;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }
}
