/*
 * A bound service that returns a binder wrapping itself. It builds a DisableRemindersController in
 * onCreate from a signature verifier, an adapter and the provider of the injected component.
 * componentProvider must be set before onCreate, because onCreate dereferences it. The controller
 * is cleared on destroy.
 */
package com.google.android.clockwork.home.reminders;

import android.content.Intent;
import android.os.IBinder;


import java.util.Objects;

import unnamed.AbstractDisableRemindersService;
import unnamed.DisableRemindersController;
import unnamed.DisableRemindersBinder;
import unnamed.DisableRemindersDependencies;
import unnamed.Provider2;
import unnamed.ProviderBase;
import unnamed.Shim;
import com.google.android.gms.common.GoogleSignatureVerifier;

import androidx.wear.ambient.MultiTargetHolder;

/** Microapp implementation of the disable reminders service. */
public class DisableRemindersMicroappService extends AbstractDisableRemindersService {

  public Provider2 componentProvider;

  public DisableRemindersController ambientController;

  /**
   * Created with the instance, so it exists before onCreate; every bind gets this same binder.
   */
  final DisableRemindersBinder localBinder = new DisableRemindersBinder(this);

  public DisableRemindersMicroappService() {}

  @Override
  public final void onCreate() {
    super.onCreate();
    GoogleSignatureVerifier configHelper = GoogleSignatureVerifier.getInstance(this);
    // Throws NullPointerException if componentProvider was not set before onCreate; the Shim
    // delegate's provider must also be non-null, or requireNonNull throws.
    Shim component = (Shim) componentProvider.get();
    MultiTargetHolder adapter = new MultiTargetHolder(this);
    DisableRemindersDependencies updateHandler = new DisableRemindersDependencies(this, configHelper);
    ambientController =
        new DisableRemindersController(
            adapter,
            updateHandler,
            (Provider2)
                Objects.requireNonNull(((ProviderBase) component.delegate).getProvider()));
  }

  @Override
  public final IBinder onBind(Intent intent) {
    return localBinder;
  }

  @Override
  public final void onDestroy() {
    // Cleared before super.onDestroy, so the field holds no controller after destruction.
    ambientController = null;
    super.onDestroy();
  }
}
