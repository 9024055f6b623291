package cn.zj189.cloudsale.api.push

class PushParams {
    var clientId: String? = null

    companion object {
        /**
         * Binds the push client id of this device to the current user.
         */
        fun createBind(clientId: String?): PushParams {
            val params = PushParams()
            params.clientId = clientId
            return params
        }

        /**
         * Empty body: the server knows the user from the token.
         */
        fun create(): PushParams {
            return PushParams()
        }
    }
}
