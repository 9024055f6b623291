package cn.zj189.cloudsale.model;

/**
 * A bank card or Alipay account of the user. type 1 is a bank card and type 2 an Alipay account.
 */
public class BankcardModel {

    private String account;
    private String bankName;
    private int type;
    private String userName;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
