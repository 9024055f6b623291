package cn.zj189.cloudsale.api.login

/**
 * A password login sends account and password. A social login puts the open id in account and
 * the access token in password and names the platform in social. The WeChat login sends the open
 * id, the union id and wechat true.
 */
class LoginParams(var account: String?, var password: String?) {
    var social: String? = null
    var unionId: String? = null
    var wechat: Boolean? = null

    constructor(openId: String?, unionId: String?, wechat: Boolean) : this(openId, null) {
        this.unionId = unionId
        this.wechat = wechat
    }
}
