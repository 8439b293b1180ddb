/*
 * Keeps a process-wide record of live activities in creation order, plus the currently resumed one
 * and the Application, so code without a Context can find, finish or start activities.
 * ActivityLifecycleTracker feeds it: addActivity on create, setResumedActivity on resume and stop,
 * and removeActivity on destroy. BaseApplication calls initApplication at startup and release on
 * terminate. List changes lock on the class object, and the last element is treated as the top
 * activity.
 */
package com.dradetix.baseproject.app;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.annotation.Nullable;

import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public final class ActivityStack {

    /**
     * volatile so double-checked locking in getInstance never hands out a partly built instance.
     */
    private volatile static ActivityStack instance;
    /**
     * Created lazily by getActivities and set back to null by release; readers that must not
     * create it check the field directly.
     */
    private List<Activity> activities;
    private Activity resumedActivity;
    private Application application;

    private ActivityStack() {
    }

    public static ActivityStack getInstance() {
        // The outer check skips locking once the instance exists; the inner one stops two threads
        // that both saw null from each building an instance.
        if (instance == null) {
            synchronized (ActivityStack.class) {
                if (instance == null) {
                    instance = new ActivityStack();
                }
            }
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        synchronized (ActivityStack.class) {
            List<Activity> activities = getActivities();
            // Duplicates are skipped, so an activity is held at most once.
            if (!activities.contains(activity)) {
                activities.add(activity);
            }
        }
    }

    /**
     * Finishes every tracked activity, then kills the own process; any exception is printed and
     * swallowed.
     */
    public void exitApp() {
        try {
            // 结束所有activity
            finishAll();
            // 结束进程
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Matches the exact runtime class, so a subclass of cls is not found; returns the oldest
     * match, or null when there is none or the list was never created.
     */
    public Activity findActivity(Class<?> cls) {
        List<Activity> activities1 = activities;
        if (activities1 == null) {
            return null;
        }
        for (Activity activity : activities1) {
            if (activity.getClass().equals(cls)) {
                return activity;
            }
        }
        return null;
    }

    public List<Activity> getActivities() {
        if (activities == null) {
            activities = new LinkedList<>();
        }
        return activities;
    }

    public Application getApplication() {
        return application;
    }

    @Nullable
    public Activity getResumedActivity() {
        return resumedActivity;
    }

    @Nullable
    public Activity getTopActivity() {
        List<Activity> activities1 = activities;
        if (activities1 == null) {
            return null;
        }
        // The last added is the top, e.g. [Main, Detail] gives Detail; an empty list gives null.
        return activities1.size() > 0 ? activities1.get(activities1.size() - 1) : null;
    }

    public ActivityStack initApplication(Application application) {
        this.application = application;
        // Returns the singleton for chaining; the application stays set until release.
        return instance;
    }

    public void finishActivities(Class<?> cls) {
        if (activities == null) {
            return;
        }
        synchronized (ActivityStack.class) {
            Iterator<Activity> iterator = getActivities().iterator();
            Activity activity;
            while (iterator.hasNext()) {
                activity = iterator.next();
                // Every instance of exactly cls is finished, not just the first one.
                if (activity.getClass().equals(cls)) {
                    // Removed before finish(), so the list is updated at once; the later
                    // onActivityDestroyed call to removeActivity then finds nothing to remove.
                    iterator.remove();
                    activity.finish();
                }
            }
        }
    }

    public void finishAll() {
        synchronized (ActivityStack.class) {
            Iterator<Activity> iterator = getActivities().iterator();
            Activity activity;
            while (iterator.hasNext()) {
                activity = iterator.next();
                iterator.remove();
                activity.finish();
            }
        }
    }

    public void finishAllExcept(Class<?>... excepts) {
        List<Class<?>> exceptList = Arrays.asList(excepts);
        synchronized (ActivityStack.class) {
            Iterator<Activity> iterator = getActivities().iterator();
            Activity activity;
            while (iterator.hasNext()) {
                activity = iterator.next();
                // Example: [Main, Detail, Settings] with excepts Main leaves [Main]; with no
                // arguments every activity is finished, as in finishAll.
                if (exceptList.contains(activity.getClass())) {
                    continue;
                }
                iterator.remove();
                activity.finish();
            }
        }
    }

    public void release() {
        if (activities != null) {
            activities.clear();
        }
        // After release, getActivities builds a fresh empty list, and getTopActivity and
        // findActivity return null.
        activities = null;
        resumedActivity = null;
        application = null;
    }

    public void removeActivity(Activity activity) {
        if (activities == null) {
            return;
        }
        synchronized (ActivityStack.class) {
            // remove compares with equals, which for an Activity is identity, so only this exact
            // instance goes.
            if (activities.contains(activity)) {
                activities.remove(activity);
            }
        }
    }

    public void setResumedActivity(Activity resumedActivity) {
        this.resumedActivity = resumedActivity;
    }

    public void startActivityIntent(Intent intent) {
        // With no tracked activity the Application starts it, and a non-activity context needs
        // FLAG_ACTIVITY_NEW_TASK; setFlags replaces any flags already on the intent.
        if (getTopActivity() == null) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            application.startActivity(intent);
        } else {
            getTopActivity().startActivity(intent);
        }
    }

    public void startActivityOfClass(Class cls) {
        // Builds an explicit intent from the stored application, so initApplication must have run
        // first.
        startActivityIntent(new Intent(application, cls));
    }
}
