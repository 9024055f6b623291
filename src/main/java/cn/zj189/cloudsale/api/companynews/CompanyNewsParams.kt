package cn.zj189.cloudsale.api.companynews

/**
 * Body of CompanyNews.request. Nothing builds one yet, so it carries no fields.
 */
class CompanyNewsParams
