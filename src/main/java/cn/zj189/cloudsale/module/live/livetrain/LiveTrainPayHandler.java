/*
 * Handles payment result messages for the live-training fragment. For message code 0 it wraps the
 * map in a PayResult, and a success status shows a toast and posts a system reward message to the
 * room.
 */
package cn.zj189.cloudsale.module.live.livetrain;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import cn.zj189.cloudsale.util.UIHelper;

import com.alibaba.fastjson.JSON;

import java.util.Map;

class LiveTrainPayHandler implements Handler.Callback {
    final LiveTrainFragment fragment;

    LiveTrainPayHandler(LiveTrainFragment liveTrainFragment) {
        this.fragment = liveTrainFragment;
    }

    @Override
    public boolean handleMessage(Message message) {
        if (message.what == 0) {
            PayResult payResult = new PayResult((Map) message.obj);
            payResult.getResult();
            String resultStatus = payResult.getResultStatus();
            System.out.println("++=pay" + JSON.toJSONString(payResult));
            // "9000" marks a successful payment
            if (TextUtils.equals(resultStatus, "9000")) {
                UIHelper.showToast("支付成功");
                if (this.fragment.presenter != null) {
                    this.fragment.presenter.commitContent(true, "{\"action\":\"reward\",\"money\":" + this.fragment.giftAmount + "}", "text", 0);
                }
            } else {
                UIHelper.showToast("支付失败");
            }
            return true;
        }
        // Any other message code returns false so that the Handler's own handleMessage can process
        // it.
        return false;
    }
}
