/*
 * Process-wide registry of open activities held in a static Stack and reached through a lazily
 * created singleton. Activities are added with addActivity; the finish methods finish matching
 * activities and drop them from the stack, apart from finishAllExcept, which only finishes them.
 * restartApp finishes everything, asks the system service to restart the package, calls
 * com.b.a.b_2, then ends the process.
 */
package com.telvovan.libcore.config;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;

import java.util.Iterator;
import java.util.Stack;

/**
 * Activity堆栈管理
 */

public class ActivityStack {

    private static Stack<Activity> activityStack;

    private ActivityStack() {
    }

    private static ActivityStack instance;

    public static ActivityStack getInstance() {
        if (instance == null) {
            // The instance and the stack are both created under the class lock on the first call.
            synchronized (ActivityStack.class) {
                if (instance == null) {
                    instance = new ActivityStack();
                }

                if (activityStack == null)
                    activityStack = new Stack<Activity>();
            }
        }
        return instance;
    }

    /**
     * 添加Activity至堆栈
     */
    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    /**
     * 从堆栈中删除activity
     */
    public void removeActivity(Activity activity) {
        // Null is ignored; a non-null activity is finished even if it was never added.
        if (activity != null) {
            activityStack.remove(activity);
            activity.finish();
        }
    }

    /**
     * 关闭某一类型的Activity
     *
     * @param cls .class文件
     */
    public void finishActivity(Class<?> cls) {
        // The iterator's remove lets entries be dropped mid-loop; matching uses the exact class,
        // so subclasses of cls are left open.
        for (Iterator<Activity> iterator = activityStack.iterator(); iterator.hasNext(); ) {
            Activity activity = iterator.next();
            if (activity.getClass().equals(cls)) {
                iterator.remove();
                activity.finish();
            }
        }
    }

    /**
     * 关闭所有Activity
     */
    public void finishAllActivities() {
        int size = activityStack.size();
        for (int i = 0; i < size; i++) {
            if (null != activityStack.get(i)) {
                activityStack.get(i).finish();
            }
        }
        activityStack.clear();
    }

    /**
     * 除了根Activity
     */
    public void finishAllExceptRoot() {
        // Walking from the top down to index 1 keeps index 0, the first added entry, and keeps
        // remove(i) from shifting entries not yet visited.
        for (int i = activityStack.size() - 1; i > 0; i--) {
            if (null != activityStack.get(i)) {
                activityStack.get(i).finish();
                activityStack.remove(i);
            }
        }
    }

    /**
     * 退出应用
     */
    public void restartApp(Context mContext) {
        try {
            finishAllActivities();
            ActivityManager activityMgr = (ActivityManager) mContext
                    .getSystemService(Context.ACTIVITY_SERVICE);
            activityMgr.restartPackage(mContext.getPackageName());
            com.b.a.b_2.c(mContext);
            // Any exception raised along the way is caught and the method returns normally.
            System.exit(0);
        } catch (Exception e) {
        }
    }

    /**
     * 通过class名字来寻找Activity名
     */
    public Activity findActivity(Class<?> cls) {
        Activity targetActivity = null;
        // The loop does not stop at a match, so with several instances of cls the one nearest the
        // top wins; the result is null when none match.
        for (Activity activity : activityStack) {
            if (activity.getClass().equals(cls)) {
                targetActivity = activity;
            }
        }
        return targetActivity;
    }

    /**
     * 关闭其他所有Activity
     */
    public void finishAllExcept(Class<?> cls) {
        for (Activity activity : activityStack) {
            // Classes are compared by identity; finished activities stay in the stack.
            if (activity.getClass() != cls)
                activity.finish();
        }
    }
}
