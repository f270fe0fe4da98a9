/*
 * Works out whether the watch is in iOS mode from the Bluetooth mode. It then stores a Play Store
 * availability value in settings, sends a matching connection configuration to the wearable host
 * and notifies listeners. setupConnection() may run only once and calls setupConnectionInternal(),
 * which reads the mode in a background task. When the mode is 0 it subscribes to the Bluetooth
 * settings URI, and each change re-enters setupConnectionInternal(). Otherwise it finalizes and
 * sets modePropagated, after which re-entries return early. Listeners added before the mode is
 * known are queued and notified once; later ones are called immediately.
 */
package com.google.android.clockwork.wcs.cloudsync;

import android.content.Context;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.android.clockwork.common.concurrent.CwAsyncTask;
import com.google.android.clockwork.common.concurrent.Executors;
import com.google.android.clockwork.common.concurrent.IExecutors;
import com.google.android.clockwork.common.emulator.EmulatorUtil;
import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.clockwork.common.os.DefaultMinimalHandler;
import com.google.android.clockwork.common.suppliers.LazyContextSupplier;
import com.google.android.clockwork.settings.DefaultSettingsContentResolver;
import com.google.android.clockwork.settings.SettingsContentResolver;
import com.google.android.clockwork.settings.SettingsContentResolver$ChangeListener;
import com.google.android.clockwork.settings.SettingsContentResolver$Subscription;
import com.google.android.clockwork.settings.SettingsContract;
import com.google.android.clockwork.settings.utils.BluetoothModeManager;
import com.google.android.clockwork.settings.utils.DefaultBluetoothModeManager;
import com.google.android.clockwork.settings.utils.FeatureManager;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.ConnectionConfiguration;
import com.google.android.gms.wearable.Wearable;
import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.ListeningExecutorService;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class DefaultConnectionSetupHelper implements ConnectionSetupHelper {
  /**
   * Lazily builds one helper from the context, wiring in the default Bluetooth mode manager, the
   * settings resolver, the emulator check and a ConnectionApiWrapper.
   */
  public static final LazyContextSupplier<DefaultConnectionSetupHelper> INSTANCE = new LazyContextSupplier((Context context) -> new DefaultConnectionSetupHelper(context, (BluetoothModeManager) DefaultBluetoothModeManager.INSTANCE.get(context), (SettingsContentResolver) DefaultSettingsContentResolver.INSTANCE.get(context), EmulatorUtil.inEmulator(), new ConnectionApiWrapper(context)), "ConnectionSetupHelper");
  private boolean didSetupConnection = false;
  /**
   * Set only after a finalized mode has been propagated; checked at the start of
   * setupConnectionInternal() to stop repeat work.
   */
  public boolean modePropagated = false;
  /**
   * Null until a nonzero Bluetooth mode is read. It is volatile so addIosModeListener() on another
   * thread sees the value written in onPostExecute.
   */
  public volatile Boolean iosMode;
  public final Context context;
  public final BluetoothModeManager bluetoothModeManager;
  public final SettingsContentResolver settings;
  public final boolean inEmulator;
  public final ConnectionApiWrapper connectionApiWrapper;
  /**
   * Copy-on-write, so the notify loop iterates over a snapshot while listeners are being added or
   * removed.
   */
  public final List<IosModeListener> iosModeListeners = new CopyOnWriteArrayList<>();
  /**
   * Non-null only while waiting for a mode-0 Bluetooth setting to change.
   */
  public SettingsContentResolver$Subscription bluetoothSettingsSubscription;
  private static final String TAG = "ConnectionSetupHelper";

  @Override
  public final void addIosModeListener(IosModeListener listener) {
    // Once the mode is known, the listener is called right away and not stored.
    if (this.iosMode != null) {
      listener.onIosModeKnown(this.iosMode.booleanValue());
    } else {
      this.iosModeListeners.add(listener);
    }
  }

  @Override
  public final void removeIosModeListener(IosModeListener listener) {
    this.iosModeListeners.remove(listener);
  }

  @Override
  public final void setupConnection() {
    // A second call throws IllegalStateException; re-entries from settings changes go through
    // setupConnectionInternal() instead.
    Preconditions.checkState(!this.didSetupConnection, "setupConnection() must only be called once.");
    this.didSetupConnection = true;
    setupConnectionInternal();
  }

  public final void setupConnectionInternal() {
    LogUtil.logDOrNotUser(TAG, "attempt to setup companion connection");
    // Each re-entry drops the previous observer first, so at most one Bluetooth settings observer
    // is registered at a time.
    if (this.bluetoothSettingsSubscription != null) {
      // Unsubscribe from the bluetooth settings
      SettingsContentResolver resolver = this.bluetoothSettingsSubscription.settingsContentResolver;
      ContentObserver observer = this.bluetoothSettingsSubscription.contentObserver;
      resolver.contentResolver.unregisterContentObserver(observer);
      this.bluetoothSettingsSubscription = null;
    }
    if (this.modePropagated) {
      LogUtil.logDOrNotUser(TAG, "bluetooth mode was already propageted");
      return;
    }
    // The mode is read in doInBackground and acted on in onPostExecute.
    new CwAsyncTask<Void, Void, Integer>("ConnectionSetupHelper.getBluetoothMode") {
      @Override
      protected Integer doInBackground(Void[] params) {
        return DefaultConnectionSetupHelper.this.bluetoothModeManager.getBluetoothMode();
      }

      @Override
      protected void onPostExecute(Integer mode) {
        Boolean isIosMode;
        Integer num = mode;
        // Mode 0 means the mode is not yet decided. This path subscribes with a listener that
        // calls setupConnectionInternal() again on the main looper and leaves iosMode null.
        if (num.intValue() == 0) {
          LogUtil.logDOrNotUser(TAG, "bluetooth mode unknown; subscribing settings");
          DefaultConnectionSetupHelper defaultConnectionSetupHelper = DefaultConnectionSetupHelper.this;
          SettingsContentResolver settingsContentResolver = defaultConnectionSetupHelper.settings;
          Uri SETTING_BLUETOOTH_MODE = SettingsContract.BLUETOOTH_URI;
          SettingsContentResolver$ChangeListener changeListener = () -> DefaultConnectionSetupHelper.this.setupConnectionInternal();
          DefaultMinimalHandler defaultMinimalHandler = new DefaultMinimalHandler(new Handler(Looper.getMainLooper()));
          defaultConnectionSetupHelper.bluetoothSettingsSubscription = settingsContentResolver.subscribe(SETTING_BLUETOOTH_MODE, changeListener, defaultMinimalHandler);
          return;
        }
        LogUtil.logDOrNotUser(TAG, "bluetooth mode finalized: %s", num);
        DefaultConnectionSetupHelper defaultConnectionSetupHelper2 = DefaultConnectionSetupHelper.this;
        // Only mode 2 counts as iOS; any other nonzero mode, such as 1, gives false.
        if (num.intValue() == 2) {
          isIosMode = true;
        } else {
          isIosMode = false;
        }
        defaultConnectionSetupHelper2.iosMode = isIosMode;
        boolean localEditionOrIos;
        int newPlayStoreMode;
        // Worked cases: iOS mode, or a local edition device, gives localEditionOrIos false and
        // stores 2. A non-iOS device that is not a local edition gives true and stores 1.
        if (isIosMode.booleanValue() || ((FeatureManager) FeatureManager.INSTANCE.get(defaultConnectionSetupHelper2.context)).isLocalEditionDevice()) {
          localEditionOrIos = false;
        } else {
          localEditionOrIos = true;
        }
        SettingsContentResolver settingsContentResolver2 = defaultConnectionSetupHelper2.settings;
        if (localEditionOrIos) {
          newPlayStoreMode = 1;
        } else {
          newPlayStoreMode = 2;
        }
        settingsContentResolver2.putIntValueForKey(SettingsContract.PLAY_STORE_AVAILABILITY_URI, "play_store_availability", newPlayStoreMode);
        DefaultConnectionSetupHelper defaultConnectionSetupHelper3 = DefaultConnectionSetupHelper.this;
        ConnectionConfiguration connectionConfiguration;
        // The emulator check comes first, so an emulator gets ConnectionConfiguration(2, 1) even
        // in iOS mode.
        if (defaultConnectionSetupHelper3.inEmulator) {
          connectionConfiguration = new ConnectionConfiguration(2, 1);
        } else if (isIosMode.booleanValue()) {
          connectionConfiguration = new ConnectionConfiguration("BLE", null, 3, 1, true, false, null, true, null, null);
        } else {
          connectionConfiguration = new ConnectionConfiguration(1, 2);
        }
        LogUtil.logD(TAG, "sendConfigToConnectionApi: config= %s", connectionConfiguration);
        Context context = defaultConnectionSetupHelper3.connectionApiWrapper.context;
        LogUtil.logI(TAG, "putConfigToWearableHost:start");
        ListeningExecutorService backgroundExecutor = ((IExecutors) Executors.INSTANCE.get(context)).getBackgroundExecutor();
        GoogleApiClient.Builder builder = new GoogleApiClient.Builder(context);
        builder.addApi(Wearable.API);
        // The retrying put runs on the background executor and is not awaited. Listeners are
        // therefore notified before the host acknowledges the config.
        backgroundExecutor.execute(new ConnectionConfigRunnable(builder.build(), connectionConfiguration));
        LogUtil.logI(TAG, "putConfigToWearableHost:end");
        for (IosModeListener listener : defaultConnectionSetupHelper3.iosModeListeners) {
          listener.onIosModeKnown(isIosMode.booleanValue());
        }
        // Queued listeners are dropped after this single notification; any added later are served
        // immediately by addIosModeListener() because iosMode is now set.
        defaultConnectionSetupHelper3.iosModeListeners.clear();
        // Set last, so later settings callbacks exit early instead of sending the configuration
        // again.
        defaultConnectionSetupHelper3.modePropagated = true;
      }
    }.submitBackground(new Void[0]);
  }

  /**
   * Dependencies are passed in; INSTANCE supplies the default ones.
   */
  public DefaultConnectionSetupHelper(Context context, BluetoothModeManager bluetoothModeManager, SettingsContentResolver settings, boolean inEmulator, ConnectionApiWrapper connectionApiWrapper) {
    this.context = context;
    this.bluetoothModeManager = bluetoothModeManager;
    this.settings = settings;
    this.inEmulator = inEmulator;
    this.connectionApiWrapper = connectionApiWrapper;
  }
}
