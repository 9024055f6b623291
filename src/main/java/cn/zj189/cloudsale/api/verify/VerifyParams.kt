/*
 * Builds verification request bodies through three factories, each creating a fresh instance and
 * filling a subset of phone, type and verifyCode. Fields a factory skips stay null, so newSignup
 * and newVerify leave verifyCode null and verify leaves type null.
 */
package cn.zj189.cloudsale.api.verify

class VerifyParams {
    var phone: String? = null
    var type: String? = null
    var verifyCode: String? = null

    companion object {
        fun newSignup(phone: String): VerifyParams {
            val param = VerifyParams()
            param.phone = phone
            param.type = "signup"
            return param
        }

        fun newVerify(type: String?, phone: String): VerifyParams {
            val param = VerifyParams()
            param.phone = phone
            param.type = type
            return param
        }

        fun verify(phone: String, verifyCode: String): VerifyParams {
            val param = VerifyParams()
            param.phone = phone
            param.verifyCode = verifyCode
            return param
        }
    }
}
