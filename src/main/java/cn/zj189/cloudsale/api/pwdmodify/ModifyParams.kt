package cn.zj189.cloudsale.api.pwdmodify

class ModifyParams {
    var account: String? = null
    var oldPassword: String? = null
    var password: String? = null
    var verifyCode: String? = null

    companion object {
        /**
         * Change by the logged-in user: the old and the new password.
         */
        fun createModify(oldPassword: String?, newPassword: String?): ModifyParams {
            val params = ModifyParams()
            params.oldPassword = oldPassword
            params.password = newPassword
            return params
        }

        /**
         * Reset of a forgotten password: the account's phone, the new password and the SMS code.
         */
        fun createForget(phone: String?, password: String?, verifyCode: String?): ModifyParams {
            val params = ModifyParams()
            params.account = phone
            params.password = password
            params.verifyCode = verifyCode
            return params
        }
    }
}
