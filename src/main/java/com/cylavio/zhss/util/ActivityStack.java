/*
 * Keeps one process-wide registry of open activities through weak references, so the registry
 * alone does not keep them alive. Activities join the main list through addActivity. Detail
 * screens go into a second list that is popped from its tail. The main list is used to close every
 * screen but MainActivity, to close all screens and end the process, and to restart from the
 * launch intent.
 */
package com.cylavio.zhss.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;

import com.cylavio.zhss.MainActivity;
import com.cylavio.zhss.NewDetailActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ActivityStack {
    /**
     * Created lazily on the first getInstance call; later calls return the same object.
     */
    private static ActivityStack instance;
    public List<WeakReference<Activity>> activities = new ArrayList<>();
    public List<WeakReference<NewDetailActivity>> detailActivities = new ArrayList<>();

    private ActivityStack() {

    }

    public static ActivityStack getInstance() {
        if (instance == null) {
            instance = new ActivityStack();

        }
        return instance;
    }

    public void addActivity(Activity activity) {
        if (activity != null) {
            activities.add(new WeakReference<>(activity));
        }
    }

    /**
     * The argument must be a NewDetailActivity; any other activity fails the cast.
     */
    public void addDetailActivity(Activity activity) {
        if (activity != null) {
            detailActivities.add(new WeakReference<>((NewDetailActivity) activity));
        }
    }

    public void finishAllExceptMain() {
        if (activities.size() > 0) {
            // Walks from the end so that removing index i does not shift entries not yet visited;
            // MainActivity entries and entries whose activity was already collected stay in the
            // list.
            for (int i = activities.size() - 1; i >= 0; i--) {
                WeakReference<Activity> reference = activities.get(i);
                if (!(reference.get() instanceof MainActivity) && reference.get() != null) {
                    reference.get().finish();
                    activities.remove(i);
                }
            }
        }
    }

    public static boolean isContextInvalid(Context context) {
        // A non-null context must be an Activity, since it is cast before asking whether it is
        // finishing.
        return context == null || ((Activity) context).isFinishing();
    }

    /**
     * Drops the most recently added detail entry without finishing its activity; does nothing when
     * the list is empty.
     */
    public void removeDetailActivity() {
        if (detailActivities.size() > 0) {
            int last = detailActivities.size() - 1;
            if (last >= 0) {
                detailActivities.remove(last);
            }
        }
    }

    public void exitApp() {
        for (int i = activities.size() - 1; i >= 0; i--) {
            WeakReference<Activity> reference = activities.get(i);
            if (reference.get() != null) {
                reference.get().finish();
            }
        }
        activities.clear();
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    public void restartApp(Context context) {
        try {
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            if (intent != null) {
                // NEW_TASK together with CLEAR_TASK starts the launch activity in a fresh task and
                // removes the screens of the existing one.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                context.startActivity(intent);
            }
            exitApp();
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            activityManager.restartPackage(context.getPackageName());
            System.exit(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
