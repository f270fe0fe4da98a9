/*
 * Observers are called in the order they registered and are checked by type on every event. One
 * implementing both interfaces hears both; one implementing neither is kept but never called.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Activity lifecycle callbacks handed on to registered observers: an observer hears the pauses
 * when it is an OnActivityPaused and the resumes when it is an OnActivityResumed.
 */
public final class LifecycleRegistry implements Application.ActivityLifecycleCallbacks {
  /**
   * Copy-on-write, so register may run during a dispatch loop, which keeps iterating the snapshot
   * taken when it began; duplicates are allowed, so registering twice means two calls per event.
   */
  private final CopyOnWriteArrayList<Object> observers = new CopyOnWriteArrayList<>();

  public final void register(Object observer) {
    observers.add(observer);
  }

  @Override
  public final void onActivityPaused(Activity activity) {
    for (Object observer : observers) {
      if (observer instanceof OnActivityPaused) {
        ((OnActivityPaused) observer).onActivityPaused(activity);
      }
    }
  }

  @Override
  public final void onActivityResumed(Activity activity) {
    for (Object observer : observers) {
      if (observer instanceof OnActivityResumed) {
        ((OnActivityResumed) observer).onActivityResumed(activity);
      }
    }
  }

  @Override
  public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
  }

  @Override
  public final void onActivityStarted(Activity activity) {
  }

  @Override
  public final void onActivityStopped(Activity activity) {
  }

  @Override
  public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
  }

  @Override
  public final void onActivityDestroyed(Activity activity) {
  }
}
