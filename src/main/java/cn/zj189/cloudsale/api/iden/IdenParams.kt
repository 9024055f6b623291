/*
 * Request bodies for Iden: the outer class serves check, and Yzwh serves yzwhCheck.
 */
package cn.zj189.cloudsale.api.iden

class IdenParams(var cardNum: String, var name: String, var sceneCode: String) {
    class Yzwh
    (var certType: String, var certNum: String)//身份证件类型,证件号码
}
