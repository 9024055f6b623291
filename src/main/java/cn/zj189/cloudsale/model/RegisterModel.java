/*
 * Holds a registration answer as a status code and a message string, with no payload.
 */
package cn.zj189.cloudsale.model;

/**
 * Answer of a registration.
 */
public class RegisterModel {

    private String message;
    /**
     * Reads 0 when unset.
     */
    private int status;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
