/*
 * A Handler callback for the page fragment that consumes no message; returning false passes each
 * one on to the Handler's own handleMessage.
 */
package cn.zj189.cloudsale.module.countermanager;

import android.os.Handler;
import android.os.Message;

class FragmentMessageCallback implements Handler.Callback {

    final CounterManagerPageFragment fragment;

    FragmentMessageCallback(CounterManagerPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean handleMessage(Message message) {
        return false;
    }
}
