/*
 * Keeps a list of live activities, adding each one on creation and removing it on destruction, and
 * finishes them by class or all at once.
 */
package app.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's open screens, oldest first (XdParkApp registers it for the activity lifecycle).
 */
public final class ActivityStack implements Application.ActivityLifecycleCallbacks {
  /**
   * One shared instance; the lifecycle callbacks and the finish calls all work on its list.
   */
  private static final ActivityStack INSTANCE = new ActivityStack();
  private final List<Activity> activities = new ArrayList<>();

  public static ActivityStack getInstance() {
    return INSTANCE;
  }

  /** Finishes the open screens of this class. */
  public void finishActivity(Class<? extends Activity> type) {
    // Loops over a copy so that removals from the list during the loop cannot disturb it.
    for (Activity activity : new ArrayList<>(activities)) {
      // Matches the exact class only, so subclasses stay open.
      if (activity.getClass() == type) {
        activity.finish();
      }
    }
  }

  public void finishAllActivities() {
    // Finishing only asks each activity to close; each one leaves the list when it is destroyed.
    for (Activity activity : new ArrayList<>(activities)) {
      activity.finish();
    }
  }

  @Override
  public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    activities.add(activity);
  }

  @Override
  public void onActivityDestroyed(Activity activity) {
    activities.remove(activity);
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
}
