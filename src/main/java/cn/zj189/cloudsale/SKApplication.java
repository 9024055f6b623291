package cn.zj189.cloudsale;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import cn.zj189.cloudsale.model.UserModel;
import cn.zj189.cloudsale.rxjava.RxManager;
import cn.zj189.cloudsale.util.RuntimeEnvironmentUtils;
import cn.zj189.cloudsale.util.SPUtils;
import cn.zj189.cloudsale.util.TaskManager;
import cn.zj189.cloudsale.util.UserUtils;

import java.util.Stack;

/**
 * 应用入口：初始化偏好设置与运行环境，跟踪活动堆栈，并提供当前用户与令牌。
 */
public class SKApplication extends Application {

    /**
     * Name of the SharedPreferences file behind SPUtils.
     */
    private static final String SP_NAME = "cloudsale";

    private static SKApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // SPUtils first: RuntimeEnvironmentUtils reads the RUNTIME_TEST preferences while parsing.
        SPUtils.init(this, SP_NAME);
        registerActivityLifecycleCallbacks(new ActivityTracker());
        // Reads assets/runtime.xml, starts Bugly and sets the server domain.
        RuntimeEnvironmentUtils.init(this, null);
    }

    public static SKApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance.getApplicationContext();
    }

    /**
     * The stored user, or null when nobody is logged in (UserUtils then starts the login screen).
     */
    public static UserModel getUserModel() {
        return UserUtils.getUser();
    }

    /**
     * Stores the user in memory and in preferences; null logs the user out.
     */
    public static void setUserModel(UserModel userModel) {
        UserUtils.setUser(userModel);
    }

    /**
     * The access token, or "" without one: RequestFixInterceptor sends it as a header, which
     * takes no null.
     */
    public static String getToken() {
        String token = UserUtils.getToken();
        return token == null ? "" : token;
    }

    public static UserModel.TokenInfoBean getTokenInfo() {
        return UserUtils.getTokenInfo();
    }

    /**
     * The top of the tracked activity stack, or null when no activity is alive.
     */
    public static Activity getCurrentActivity() {
        Stack<Activity> stack = TaskManager.getInstance().getStack();
        return stack.isEmpty() ? null : stack.lastElement();
    }

    /**
     * Called when the main screen is destroyed: drops the requests that are bound to no screen.
     */
    public static void release() {
        RxManager.getInstance().clear();
    }

    /**
     * The logged-in user's details; an empty bean when nobody is logged in. (Not named getUser:
     * newer platform classes give every Context a getUser() returning a UserHandle.)
     */
    public UserModel.UserBean getUserInfo() {
        return UserUtils.getUserInfo();
    }

    /**
     * Keeps TaskManager's stack in step with the living activities.
     */
    private static class ActivityTracker implements ActivityLifecycleCallbacks {

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            TaskManager.getInstance().addActivity(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // Removed without finish(): a destroy for a configuration change must not end the
            // recreated screen.
            TaskManager.getInstance().getStack().remove(activity);
        }
    }
}
