/*
 * Keeps a process-wide record of open activities: the base activities push themselves in onCreate
 * and call finishActivity(this) in onDestroy, which takes them out again. The stack is static, so
 * every caller of getAppManager() sees the same entries. Lookups by class compare the exact
 * runtime class, so a subclass never matches its parent's Class object.
 */
package com.selvanor.zhifu.loan;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * Activity 管理：基础 Activity 创建时入栈，销毁时出栈
 */
public class AppManager {

    /**
     * Iterated from the oldest entry to the newest, so getActivity returns the earliest-added
     * activity of the requested class.
     */
    private static Stack<Activity> activityStack = new Stack<>();
    private static AppManager instance;

    private AppManager() {
    }

    /**
     * 单一实例
     */
    public static AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    /**
     * 添加Activity到堆栈
     */
    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    /**
     * 获取指定类名的Activity，没有时返回null
     */
    public Activity getActivity(Class<?> cls) {
        for (Activity activity : activityStack) {
            if (activity.getClass().equals(cls)) {
                return activity;
            }
        }
        return null;
    }

    /**
     * 结束指定的Activity并移出堆栈
     */
    public void finishActivity(Activity activity) {
        if (activity != null) {
            // Stack.remove drops only the first occurrence, so an activity added twice would still
            // be listed once after this call.
            activityStack.remove(activity);
            activity.finish();
        }
    }

    /**
     * 结束指定类名的所有Activity
     */
    public void finishActivity(Class<?> cls) {
        // Matches are gathered first because finishActivity(Activity) removes from activityStack,
        // and removing while the for-each is iterating would throw
        // ConcurrentModificationException.
        List<Activity> finishList = new ArrayList<>();
        for (Activity activity : activityStack) {
            if (activity.getClass().equals(cls)) {
                finishList.add(activity);
            }
        }
        for (Activity activity : finishList) {
            finishActivity(activity);
        }
    }
}
