/*
 * Runnable for an account-forbidden push: it parses the message as JSON and shows the
 * account-disabled dialog with the note field's text, or a fixed default when the message has no
 * note.
 */
package cn.zj189.cloudsale.module.push;

import cn.zj189.cloudsale.util.CommonsUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

/**
 * 账号被禁用时，解析异常信息
 */
class AccountDisableTask implements Runnable {
    final PushIntentService service;
    final String message;

    AccountDisableTask(PushIntentService service, String message) {
        this.service = service;
        this.message = message;
    }

    public void run() {
        JSONObject obj = JSON.parseObject(message);
        CommonsUtils.accountDisableDialog(obj.containsKey("note") ? obj.getString("note") : "账号已被禁用，详情请联系后台管理员");
    }
}
