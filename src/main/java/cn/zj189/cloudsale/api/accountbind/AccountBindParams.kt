/*
 * Request body for the account bind call; the companion factory fixes catalog to "wechat", so
 * callers supply only the phone, code, openId and token.
 */
package cn.zj189.cloudsale.api.accountbind

/**
 * 绑定用户账号接口请求[Bean]
 */
class AccountBindParams(
        var phone: String,
        var verifyCode: String,
        var openId: String,
        var accessToken: String,
        var catalog: String
) {
    companion object {

        fun newBindWechat(phone: String, verifyCode: String, openId: String, accessToken: String): AccountBindParams {
            return AccountBindParams(phone, verifyCode, openId, accessToken, "wechat")
        }
    }
}
