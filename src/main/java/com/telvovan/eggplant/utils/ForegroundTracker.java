/*
 * Tracks whether any of the app's activities is in the foreground, from every activity's resume
 * and pause, and tells registered listeners when that changes. A resume marks the app foreground
 * at once. A pause only schedules a check 2000 ms later, and the next resume cancels it, so moving
 * between activities reports nothing. init must be called with the Application before getInstance.
 */
package com.telvovan.eggplant.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ForegroundTracker implements Application.ActivityLifecycleCallbacks {

    public static final String TAG = ForegroundTracker.class.getName();
    private static ForegroundTracker instance;
    private boolean isForeground = false;
    private boolean isPaused = true;
    /**
     * new Handler() binds to the looper of the thread that creates the tracker, and the delayed
     * check runs on that thread.
     */
    private Handler handler = new Handler();
    /**
     * Copy-on-write lets listeners be added while a notify loop is iterating.
     */
    private List<Listener> listeners = new CopyOnWriteArrayList<>();
    private Runnable pendingCheck;

    public static ForegroundTracker init(Application app) {
        if (instance == null) {
            instance = new ForegroundTracker();
            app.registerActivityLifecycleCallbacks(instance);
        }
        return instance;
    }

    public static ForegroundTracker getInstance() {
        if (instance == null)
            throw new IllegalStateException("Foreground is not initialised - invoke at least once with parameterised init/get");
        return instance;
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        isPaused = false;
        // Listeners hear onBecameForeground only on a change from background, not on every resume.
        boolean wasBackground = !isForeground;
        isForeground = true;
        if (pendingCheck != null)
            handler.removeCallbacks(pendingCheck);
        if (wasBackground) {
            for (Listener l : listeners) {
                try {
                    l.onBecameForeground();
                } catch (Exception e) {
                }
            }
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        isPaused = true;
        if (pendingCheck != null)
            handler.removeCallbacks(pendingCheck);
        // report background only if no activity resumes within the delay
        handler.postDelayed(pendingCheck = new Runnable() {
            @Override
            public void run() {
                // Both flags are checked again here. If activity A pauses and B resumes within
                // 2000 ms, isPaused is false and this check was removed, so nothing is reported.
                if (isForeground && isPaused) {
                    isForeground = false;
                    for (Listener l : listeners) {
                        try {
                            l.onBecameBackground();
                        } catch (Exception e) {
                        }
                    }
                }
            }
        }, 2000);
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    public interface Listener {
        void onBecameForeground();

        void onBecameBackground();
    }
}
