package cn.zj189.cloudsale.rxjava;

import android.text.TextUtils;

import java.lang.reflect.Method;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import retrofit2.HttpException;

/**
 * 请求回调基类
 * <p>
 * showLoading: call the showLoading hook when the request starts and hideLoading when it ends.
 * specialHandle: the whole answer goes to specialHandler, which reads the status itself; otherwise
 * it goes to _onNext. A failed request sets {@link #message} and calls _onError.
 */
public abstract class RxSubscriber<T> implements Observer<T> {

    private final boolean showLoading;
    private final boolean specialHandle;

    /**
     * The error text: the server message of an answer whose status is not 0, or a text for a
     * failed request.
     */
    protected String message;

    public RxSubscriber(boolean showLoading, boolean specialHandle) {
        this.showLoading = showLoading;
        this.specialHandle = specialHandle;
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (showLoading) {
            showLoading();
        }
    }

    @Override
    public void onNext(T t) {
        readMessage(t);
        if (specialHandle) {
            specialHandler(t);
        } else {
            _onNext(t);
        }
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof ConnectException || e instanceof UnknownHostException) {
            message = "网络连接失败，请检查网络";
        } else if (e instanceof SocketTimeoutException) {
            message = "网络连接超时，请稍后重试";
        } else if (e instanceof HttpException) {
            message = "服务器繁忙，请稍后重试";
        } else {
            message = "请求失败，请稍后重试";
        }
        if (showLoading) {
            hideLoading();
        }
        _onError();
    }

    @Override
    public void onComplete() {
        if (showLoading) {
            hideLoading();
        }
    }

    protected void showLoading() {
    }

    protected void hideLoading() {
    }

    /**
     * Receives the answer instead of _onNext when the subscriber was made with specialHandle.
     */
    protected void specialHandler(T t) {
    }

    protected abstract void _onNext(T t);

    protected abstract void _onError();

    /**
     * Answers are Response or models of the same shape (status, message, result); a status other
     * than 0 puts the server message into {@link #message}.
     */
    private void readMessage(T t) {
        if (t == null) {
            return;
        }
        try {
            Method getStatus = t.getClass().getMethod("getStatus");
            Object status = getStatus.invoke(t);
            if (status instanceof Integer && (Integer) status != 0) {
                Object text = t.getClass().getMethod("getMessage").invoke(t);
                message = text instanceof String && !TextUtils.isEmpty((String) text)
                        ? (String) text : "请求失败，请稍后重试";
            }
        } catch (Exception e) {
            // Not an answer with a status: nothing to read.
        }
    }
}
