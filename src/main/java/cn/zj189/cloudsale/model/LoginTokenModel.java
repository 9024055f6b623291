package cn.zj189.cloudsale.model;

/**
 * Answer of the token refresh: the new token, the same shape as the token of the signed-in user.
 */
public class LoginTokenModel {

    private UserModel.TokenInfoBean result;
    private int status;

    public UserModel.TokenInfoBean getResult() {
        return result;
    }

    public void setResult(UserModel.TokenInfoBean result) {
        this.result = result;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
