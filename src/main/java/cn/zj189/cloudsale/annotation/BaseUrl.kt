package cn.zj189.cloudsale.annotation

/**
 * 标记Retrofit.Service的BaseUrl
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class BaseUrl(val value: String)
