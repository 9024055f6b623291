/*
 * Records the app's open activities on one static stack so that they can be finished by instance
 * or by class. Activities register themselves through addActivity. Every finish path goes through
 * finishActivity(Activity), which both removes the entry and calls finish, and each change is
 * printed to standard output through showTask.
 */
package cn.zj189.cloudsale.util;

import android.app.Activity;

import cn.zj189.cloudsale.module.main.MainActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * 活动堆栈管理控制类
 */
public class TaskManager {

    /**
     * Static and created lazily by getInstance. All instance methods are reached through
     * getInstance, so the stack exists before they use it.
     */
    private static Stack<Activity> mStack;

    private TaskManager() {

    }

    /**
     * 获取单例类
     */
    public static TaskManager getInstance() {
        if (mStack == null) {
            mStack = new Stack<>();
        }

        return SingletonHolder.INSTANCE;
    }

    /**
     * 添加
     */
    public void addActivity(Activity activity) {
        // Duplicates are not checked. Stack.remove later removes only the first matching entry.
        mStack.add(activity);
        showTask();
    }

    /**
     * 关闭
     */
    public void close(Class... clazz) {
        if (clazz != null && clazz.length > 0) {
            for (Class temp : clazz) {

                finishActivity(temp);
            }
        }
        showTask();
    }

    /**
     * 关闭所有
     */
    public void closeAll() {
        // Keeps finishing the top entry until the stack is empty, since each finishActivity call
        // removes the activity it finishes.
        do {
            if (!mStack.isEmpty()) {
                finishActivity(mStack.peek());
            }
        } while (!mStack.isEmpty());
    }

    /**
     * 关闭其他
     */
    public void closeOther(Class clazz) {
        if (clazz != null && mStack.size() > 0) {
            List<Activity> activityList = new ArrayList<>();
            for (int i = 0; i < mStack.size(); i++) {
                // When clazz is MainActivity, nothing is collected and no activity is closed. For
                // any other class, every activity of a different class is closed, MainActivity
                // included.
                if (!clazz.equals(MainActivity.class)) {
                    if (!clazz.equals(mStack.get(i).getClass())) {
                        activityList.add(mStack.get(i));
                    }
                }
            }

            // Targets are collected first and finished afterwards, because finishing removes
            // entries from the stack being indexed above.
            if (!activityList.isEmpty()) {
                for (Activity activity : activityList) {
                    finishActivity(activity);
                }
            }
        }
        showTask();
    }

    /**
     * 移除并关闭
     */
    public void finishActivity(Activity activity) {
        // Only tracked activities are finished; an activity that was never added is left running.
        if (activity != null && mStack.contains(activity)) {
            mStack.remove(activity);
            activity.finish();
        }
        showTask();
    }

    /**
     * 移除并关闭
     */
    public void finishActivity(Class clazz) {
        if (clazz != null) {
            // Walks from the top down so that removing the entry at index i does not shift the
            // entries still to be visited. Every instance of the class is finished.
            for (int i = mStack.size() - 1; i >= 0; i--) {
                Activity activity = mStack.get(i);
                if (clazz.equals(activity.getClass())) {
                    finishActivity(activity);
                }
            }
        }
        showTask();
    }

    /**
     * 获取
     */
    public Stack<Activity> getStack() {
        // Returns the live stack, so callers see and can change the manager's own state.
        return mStack;
    }

    public void showTask() {
        System.out.println("+=Task:" + mStack);
    }

    /**
     * 单例持有者
     */
    private static class SingletonHolder {
        private static final TaskManager INSTANCE = new TaskManager();
    }

}
