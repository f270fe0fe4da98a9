/*
 * Starts Griffin detection only when the experiment flag is on and the device is not a local
 * edition device. It then runs one detection pass on the calling thread, registers a data listener
 * for the "wear_google_account" feature, and registers an account-change listener. That listener
 * runs a new pass on the background executor after each change to the watch's accounts.
 */
package com.google.android.clockwork.wcs.accounts.griffin;

import android.accounts.AccountManager;
import android.accounts.OnAccountsUpdateListener;
import android.content.Context;

import com.google.android.clockwork.common.concurrent.AbstractCwRunnable;
import com.google.android.clockwork.common.concurrent.IExecutors;
import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.clockwork.host.SingleDataEventListener;
import com.google.android.clockwork.host.WearableHost;
import com.google.android.clockwork.settings.utils.FeatureManager;

import googledata.experiments.mobile.wear.features.DetectAndEvictGriffinForParentalAuth;

import javax.inject.Provider;

public final class GriffinAccountDetectionInitializer {
  private final Context appContext;
  private final AccountManager accountManager;
  public final IExecutors executors;
  /**
   * Resolved only inside initialize, so the listener is not created unless detection is enabled.
   */
  private final Provider griffinAccountStatusChangeListener;
  public final GriffinAccountDetection griffinAccountDetection;
  private final OnAccountsUpdateListener onAccountsUpdateListener;

  public GriffinAccountDetectionInitializer(
      Context appContext,
      GriffinAccountDetection griffinAccountDetection,
      IExecutors executors,
      AccountManager accountManager,
      Provider griffinAccountStatusChangeListener) {
    this.griffinAccountDetection = griffinAccountDetection;
    this.appContext = appContext;
    this.accountManager = accountManager;
    this.executors = executors;
    this.griffinAccountStatusChangeListener = griffinAccountStatusChangeListener;
    // Each account change queues its own runnable, and every run does a full pass.
    this.onAccountsUpdateListener =
        accounts ->
            executors
                .getBackgroundExecutor()
                .execute(
                    new AbstractCwRunnable("GriffinAccountDetectionRunnable") {
                      @Override
                      public final void run() {
                        griffinAccountDetection.detectAndEvictGriffinWithoutParentalAuth();
                      }
                    });
  }

  /**
   * When the conditions fail it does nothing at all. AccountManager rejects adding the same
   * listener twice, so this runs at most once while enabled.
   */
  public final void initialize() {
    if (DetectAndEvictGriffinForParentalAuth.enabled()
        && !((FeatureManager) FeatureManager.INSTANCE.get(this.appContext)).isLocalEditionDevice()) {
      LogUtil.logI("GriffinDetectionInitlzr", "Running #detectAndEvictGriffinWithoutParentalAuth");
      // This first pass blocks the caller until it finishes.
      this.griffinAccountDetection.detectAndEvictGriffinWithoutParentalAuth();
      WearableHost.getInstance(this.appContext)
          .addDataListenerForFeature(
              "wear_google_account",
              (SingleDataEventListener) this.griffinAccountStatusChangeListener.get());
      // With updateImmediately true the listener fires right away with the current accounts, so a
      // second pass is queued just after the synchronous one. A null handler delivers callbacks on
      // the main thread.
      this.accountManager.addOnAccountsUpdatedListener(this.onAccountsUpdateListener, null, true);
    }
  }
}
