/*
 * Request body for Poster.list; each of its three numbers may be null.
 */
package cn.zj189.cloudsale.api.poster

class PosterParams(
        var type:Int?,
        var lastTimeStamp:Int?,
        var offset:Int?
)
