/*
 * Request bodies for Live, with one class per call; Id is used only by materialRemove. Room,
 * Content and Material share the lastTimeStamp and offset fields, and Reward and Pay carry money
 * as a Double.
 */
package cn.zj189.cloudsale.api.live

class LiveParams {
    class Create(var title: String, var roomImage: String, var expireTime: String)
    class Room(var lastTimeStamp: Int, var offset: Int, var salesId: String)
    class Commit(var userId: String, var userName: String, var portrait: String, var roomId:Int, var content:String, var type:String, var timeLength:Int)
    class Content(var lastTimeStamp:Int, var offset:Int, var roomId:Int)
    class Material(var lastTimeStamp: Int, var offset: Int, var sort: String, var roomId: Int, var type: String)
    class Id(var id: Int)
    class Reward(var roomId: Int, var salesId: String, var money: Double, var channel: String)
    class Status(var roomId: Int, var status: Int)
    class Pay(var orderTitle: String, var money: Double, var payeeSalesId: String)
}
