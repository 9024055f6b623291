/*
 * setCompanyId builds a new Company body rather than setting a field on an existing one.
 */
package cn.zj189.cloudsale.api.contact

class ContactParams {
    class Company(var companyId : String?)

    companion object {
        fun setCompanyId(companyId : String):Company {
            return Company(companyId)
        }
    }
}
