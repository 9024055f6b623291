/*
 * Request bodies for the Partner calls; the outer class, used by both list calls, has no fields of
 * its own.
 */
package cn.zj189.cloudsale.api.partner

class PartnerParams {
    class UploadPic(var partnerId: String?, var photoTokens: List<String>?)
    class DeletePic(var partnerId: String?, var photoUrl: String?)
    class Detail(var userId: String?)
}
