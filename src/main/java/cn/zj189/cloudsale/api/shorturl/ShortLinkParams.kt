package cn.zj189.cloudsale.api.shorturl

/**
 * Body of ShortLink.gen: the long url to shorten.
 */
class ShortLinkParams(var url: String?)
