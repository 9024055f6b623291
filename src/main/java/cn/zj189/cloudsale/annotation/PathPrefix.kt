package cn.zj189.cloudsale.annotation

/**
 * 标记Retrofit.Service的router前缀
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class PathPrefix(val value: String)
