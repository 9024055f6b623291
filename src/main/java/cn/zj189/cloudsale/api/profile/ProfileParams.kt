package cn.zj189.cloudsale.api.profile

class ProfileParams {

    class Profile(var userId: String?)

    /**
     * Only the properties set through the builder are sent, so one call changes one field.
     */
    class Modify {
        var name: String? = null
        var innerCode: String? = null
        var code: String? = null
        var workPhone: String? = null
        var gender: Int? = null
        var induTag: String? = null
        var address: String? = null
        var intro: String? = null

        class ProfileParamsBuilder {
            private val modify = Modify()

            fun setName(name: String?): ProfileParamsBuilder {
                modify.name = name
                return this
            }

            fun setInnerCode(innerCode: String?): ProfileParamsBuilder {
                modify.innerCode = innerCode
                return this
            }

            fun setCode(code: String?): ProfileParamsBuilder {
                modify.code = code
                return this
            }

            fun setWorkPhone(workPhone: String?): ProfileParamsBuilder {
                modify.workPhone = workPhone
                return this
            }

            fun setGender(gender: Int): ProfileParamsBuilder {
                modify.gender = gender
                return this
            }

            fun setInduTag(induTag: String?): ProfileParamsBuilder {
                modify.induTag = induTag
                return this
            }

            fun setAddress(address: String?): ProfileParamsBuilder {
                modify.address = address
                return this
            }

            fun setIntro(intro: String?): ProfileParamsBuilder {
                modify.intro = intro
                return this
            }

            fun build(): Modify {
                return modify
            }
        }
    }
}
