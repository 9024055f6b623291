/*
 * Request bodies for the Guide calls; both list bodies carry lastTimeStamp and offset, and
 * FeedBack adds a templateId.
 */
package cn.zj189.cloudsale.api.guide

class GuideParams {
    class Template(var lastTimeStamp: Int, var offset: Int)
    class FeedBack(var lastTimeStamp: Int, var offset: Int, var templateId: Int)
    class Upload(var templateId: Int, var location: String, var descr: String, var materials: List<String>)
}
