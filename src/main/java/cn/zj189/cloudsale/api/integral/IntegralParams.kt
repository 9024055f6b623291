/*
 * Request bodies for Integral; Rule defaults to lastTimeStamp -1 and offset 20, so callers need
 * not set either.
 */
package cn.zj189.cloudsale.api.integral

import cn.zj189.cloudsale.model.IntegralParamModel

class IntegralParams {
    class Date(var startDay: String, var endDay: String)

    class Rule {
        var lastTimeStamp: Int = -1
        var offset: Int = 20
    }

    class Calculate(var ruleId: Int, var params: List<IntegralParamModel>)
}
