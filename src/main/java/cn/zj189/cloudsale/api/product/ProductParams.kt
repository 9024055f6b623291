/*
 * Builds request bodies for the Product endpoints. The outer class holds the name, company, class,
 * paging, sort and source fields for product/list, and the companion factories fill them in.
 * Several factories read the company id from the logged-in user through SKApplication, so they
 * need that user to exist. Nested classes carry the smaller bodies for class lists, stock and id
 * lookups.
 */
package cn.zj189.cloudsale.api.product

import cn.zj189.cloudsale.SKApplication

class ProductParams {

    /**
     * Sorts are sent as the enum ordinal in text, so reordering or inserting constants changes
     * what the server receives; DEFAULT is "0", SALES is "3" and NEW is "6".
     */
    enum class SortType {
        DEFAULT, //默认
        PRICE_ASC, //价格升序
        PRICE_DESC, //价格降序
        SALES, //销量
        COMMISSION_ASC,
        COMMISSION_DESC,
        NEW //最新
    }

    var companyId: String? = null
    var classId: String? = null
    var classCode: String? = null
    var name: String? = null
    var page: Int? = 0
    var size: Int? = 0
    /**
     * Filled from SortType.ordinal.toString() or from a literal digit matching an ordinal.
     */
    var sorttype: String? = null
    /**
     * Set from a boolean as 1 or 0 by the factories.
     */
    var isRecommend: Int? = 0
    /**
     * Stays 0 except in the two Huabei factories, which set it to 5.
     */
    var type: Int? = 0
    var brandId: Int? = null
    var entr: Int? = 0
    /**
     * Stays null unless a factory sets "transboundary" or "all".
     */
    var source: String? = null

    class ProductId(var productId: String?)

    class ProductClass {
        var companyId: String? = null
    }

    class ProductMainClass

    class QueryProduct {
        var productIds: List<String>? = null
    }

    class Stock {
        var productId: String? = null
    }

    class Normal

    companion object {

        /**
         * With platform true the company id is the literal "platform"; otherwise it stays null.
         */
        fun createProductClass(platform: Boolean): ProductClass {
            val pc = ProductClass()
            if (platform) pc.companyId = "platform"
            return pc
        }

        fun createProductMainClass(): ProductMainClass {
            val mc = ProductMainClass()
            return mc
        }

        /**
         * Searches the user's company by name with sort "0", which is DEFAULT. classId is an empty
         * string rather than null.
         */
        fun searchNormal(name: String): ProductParams {
            val par = ProductParams()
            par.name = name
            par.page = 1
            // With page 1 and size 32767, the largest Short value, one request covers up to 32767
            // matches.
            par.size = 32767
            par.sorttype = "0"
            par.isRecommend = 0
            // Throws or fails here if no logged-in user model is available, depending on what
            // SKApplication returns.
            val loginInfo = SKApplication.getUserModel()
            val user = loginInfo.getUser()
            par.companyId = user.getCompanyId()
            par.classId = ""
            return par
        }

        /**
         * Identical to searchNormal except that source is "transboundary".
         */
        fun searchCloud(name: String): ProductParams {
            val par = ProductParams()
            par.name = name
            par.page = 1
            par.size = 32767
            par.sorttype = "0"
            par.isRecommend = 0
            val loginInfo = SKApplication.getUserModel()
            val user = loginInfo.getUser()
            par.companyId = user.getCompanyId()
            par.classId = ""
            par.source = "transboundary"
            return par
        }

        fun createQueryProduct(ids: List<String>): QueryProduct {
            val product = QueryProduct()
            product.productIds = ids
            return product
        }

        fun createStock(productId: String): Stock {
            val stock = Stock()
            stock.productId = productId
            return stock
        }

        fun createNormal(): Normal {
            return Normal()
        }

        /**
         * Base for the paged list factories: size is fixed at 30, sort is the ordinal, and the
         * recommend flag becomes 1 or 0. For example, createList("tv", 2, PRICE_DESC, false, "c1",
         * "k") gives page 2, size 30, sorttype "2" and isRecommend 0.
         */
        fun createList(name: String, page: Int, sortType: SortType, isRecommend: Boolean, companyId: String, classId: String, entr: Int? = 0): ProductParams {
            val par = ProductParams()
            par.name = name
            par.page = page
            par.size = 30
            par.sorttype = sortType.ordinal.toString()
            par.isRecommend = if (isRecommend) 1 else 0
            par.companyId = companyId
            par.classId = classId
            par.entr = entr
            return par
        }

        /**
         * Same as createList but filters by classCode instead of classId, and entr keeps its
         * default of 0.
         */
        fun createMainClassList(name: String, page: Int, sortType: SortType, isRecommend: Boolean, companyId: String, classCode: String): ProductParams {
            val par = ProductParams()
            par.name = name
            par.page = page
            par.size = 30
            par.sorttype = sortType.ordinal.toString()
            par.isRecommend = if (isRecommend) 1 else 0
            par.companyId = companyId
            par.classCode = classCode
            return par
        }

        /**
         * Reuses createList so paging and sorting match; only source is added.
         */
        fun createOtherSource(name: String, page: Int, sortType: SortType, isRecommend: Boolean, companyId: String, classId: String): ProductParams {
            val par = ProductParams.createList(name, page, sortType, isRecommend, companyId, classId)
            par.source = "transboundary"
            return par
        }

        /**
         * Reuses createList and sets source to "all".
         */
        fun createAllSource(name: String, page: Int, sortType: SortType, isRecommend: Boolean, companyId: String, classId: String): ProductParams {
            val par = ProductParams.createList(name, page, sortType, isRecommend, companyId, classId)
            par.source = "all"
            return par
        }

        /**
         * Page 1 of recommended products sorted by SALES ("3"), with an empty name and class.
         */
        fun createRecommend(companyId: String): ProductParams {
            return ProductParams.createList("", 1, ProductParams.SortType.SALES, true, companyId, "")
        }

        /**
         * createRecommend plus a class id and source "transboundary".
         */
        fun createOrderRecommend(companyId: String, classId: String): ProductParams {
            val par = ProductParams.createList("", 1, SortType.SALES, true, companyId, classId)
            par.source = "transboundary"
            return par
        }

        /**
         * Up to 32767 products of type 5 for one brand in the user's company, sorted DEFAULT
         * ("0").
         */
        fun createHuabei(brandId: Int): ProductParams {
            val par = ProductParams()
            par.name = ""
            par.page = 1
            par.size = 32767
            par.sorttype = SortType.DEFAULT.ordinal.toString()
            par.isRecommend = 0
            val user1 = SKApplication.getUserModel()
            val user = user1.getUser()
            par.companyId = user.getCompanyId()
            par.classId = ""
            par.type = 5
            par.brandId = brandId
            return par
        }

        /**
         * Like createHuabei but takes the company id as an argument and sets no brand; the literal
         * "6" equals the ordinal of NEW.
         */
        fun createHuaBeiList(companyId: String): ProductParams {
            val par = ProductParams()
            par.name = ""
            par.page = 1
            par.size = 32767
            par.sorttype = "6"
            par.isRecommend = 0
            par.companyId = companyId
            par.classId = ""
            par.type = 5
            return par
        }

        /**
         * Returns the top 3 recommended products of the user's company, sorted by SALES.
         */
        fun homeRecommend(): ProductParams {
            val par = ProductParams()
            par.name = ""
            par.page = 1
            par.size = 3
            par.sorttype = SortType.SALES.ordinal.toString()
            par.isRecommend = 1
            val user1 = SKApplication.getUserModel()
            val user = user1.getUser()
            par.companyId = user.getCompanyId()
            par.classId = ""
            return par
        }

        /**
         * Returns a single product, because size is 1 and the sort is NEW ("6").
         */
        fun homeNew(): ProductParams {
            val par = ProductParams()
            par.name = ""
            par.page = 1
            par.size = 1
            par.sorttype = SortType.NEW.ordinal.toString()
            par.isRecommend = 0
            val user1 = SKApplication.getUserModel()
            val user = user1.getUser()
            par.companyId = user.getCompanyId()
            par.classId = ""
            return par
        }

        /**
         * Returns five recommended products sorted by SALES. When isPrimition is false, source
         * stays null.
         */
        fun MallRecommend(isPrimition: Boolean): ProductParams {
            val par = ProductParams()
            par.name = ""
            par.page = 1
            par.size = 5
            par.sorttype = SortType.SALES.ordinal.toString()
            par.isRecommend = 1
            val user1 = SKApplication.getUserModel()
            val user = user1.getUser()
            par.companyId = user.getCompanyId()
            par.classId = ""
            if (isPrimition) {
                par.source = "transboundary"
            }
            return par

        }
    }
}
