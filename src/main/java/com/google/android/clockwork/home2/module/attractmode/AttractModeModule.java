package com.google.android.clockwork.home2.module.attractmode;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.util.Log;

import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.home.moduleframework.BasicModule;
import com.google.android.clockwork.home.moduleframework.ModuleBus;
import com.google.android.clockwork.home.moduleframework.ModuleBus$Registrant;
import com.google.android.clockwork.home.moduleframework.eventbus.Subscribe;
import com.google.android.clockwork.home2.activity.AmbientEvent;

import java.util.concurrent.TimeUnit;

/**
 * A module to display a retail attract loop a short delay after an ambient event starts.
 */
public final class AttractModeModule implements BasicModule, ModuleBus$Registrant {
  /**
   * Start delay of 5000 ms; the wake lock taken on ambient start lasts twice this, 10000 ms.
   */
  public static final long ATTRACT_MODE_DELAY_MS = TimeUnit.SECONDS.toMillis(5);

  public final Activity mActivity;
  public final Handler mUiHandler;
  public PowerManager.WakeLock mRetailWakeLock;
  /**
   * Set only when no attract loop activity was found and the started broadcast went out, so the
   * finished broadcast is sent only to pair with it.
   */
  public boolean mEndRetailLoop = false;

  public AttractModeModule(Activity context) {
    mActivity = context;
    mRetailWakeLock = ((PowerManager) mActivity.getSystemService(Context.POWER_SERVICE))
        .newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "retail");
    mUiHandler = new Handler(Looper.getMainLooper());
  }

  @Override
  public void initialize(ModuleBus moduleBus) {
    moduleBus.register(this);
  }

  @Subscribe
  public void onAmbientEvent(AmbientEvent ambientEvent) {
    switch (ambientEvent.type) {
      case 0:
        // Each type 0 event posts another pending start; a type 2 event or destroy removes all of
        // them at once.
        mUiHandler.postDelayed(mStartAttractRunnable, ATTRACT_MODE_DELAY_MS);
        // Hold the wake lock for twice the delay so the device stays awake while the
        // attract loop comes up.  The wake lock is released automatically after the timeout.
        mRetailWakeLock.acquire(2 * ATTRACT_MODE_DELAY_MS);
        break;
      case 2:
        // Ambient ending within the delay cancels the attract loop before it starts.
        mUiHandler.removeCallbacks(mStartAttractRunnable);
        if (mEndRetailLoop) {
          // We announced the retail dream ourselves, so tell the retail app that it is over.
          Intent stopIntent =
              new Intent("com.google.android.clockwork.home.retail.action.FINISHED_RETAIL_DREAM");
          mActivity.sendBroadcast(stopIntent);
          mEndRetailLoop = false;
        }
        break;
      default:
        break;
    }
  }

  @Override
  public void destroy() {
    // The timed acquire may already have run out, and releasing a wake lock that is not held
    // throws.
    if (mRetailWakeLock.isHeld()) {
      mRetailWakeLock.release();
    }
    mUiHandler.removeCallbacks(mStartAttractRunnable);
  }

  @Override
  public void dumpState(IndentingPrintWriter writer, boolean printPII) {
  }

  /**
   * Runs on the main looper once the delay passes without a type 2 event.
   */
  public final Runnable mStartAttractRunnable = new Runnable() {
    @Override
    public void run() {
      Intent startIntent = new Intent();
      startIntent.setAction("com.google.android.apps.wearable.retailattractloop");
      try {
        mActivity.startActivity(startIntent);
        // Do a crossfade between the front-end app and the retail attract loop app.
        mActivity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
      } catch (ActivityNotFoundException ex) {
        // If we don't have an attract loop available, at least let the retail app know
        // that we would have started it.  Mark this to end the loop when we're
        // no longer dreaming.
        Log.i("AttractModeModule",
            "Couldn't find a retail attract loop.  Running events ourselves");
        Intent startDreamIntent =
            new Intent("com.google.android.clockwork.home.retail.action.STARTED_RETAIL_DREAM");
        mActivity.sendBroadcast(startDreamIntent);
        mEndRetailLoop = true;
      }
    }
  };
}
