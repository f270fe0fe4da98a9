/*
 * Keeps the pay-related complication providers, activities and components in step with the
 * installed pay app. attachModeController reads the ready state, schedules a background update,
 * adds a flag listener and registers with the mode controller. Package change events schedule the
 * same background update, and FastPayUpdateListener calls refreshPayApp when its flag turns on.
 * refreshPayApp picks one of three provider layouts from the pay app's version and readiness,
 * switches providers through the ComplicationController with FastPayAppChangeCallback objects,
 * then sets activity states, publishes readiness as a data item and sends broadcasts.
 */
package unnamed;

import com.google.android.gms.wearable.Wearable;

import com.google.android.clockwork.host.WearableHost;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.google.android.clockwork.home.events.PackageChangedEvent;
import com.google.android.gms.wearable.DataMap;

import com.google.common.base.Preconditions;
import java.util.List;

/** Detects changes in the pay app and updates complications and components accordingly. */
public final class FastPayModule implements ModeChangeListener {
  public final Context context;
  private final ComplicationController componentRegistry;

  /**
   * Created once per module, so the same instance can be added in attachModeController and later
   * removed by identity in onBusReady.
   */
  private final GservicesFlagListener updateListener = new FastPayUpdateListener(this);
  private boolean fastPayEnabled;
  /**
   * True when the installed pay app passes the first version check in refreshPayApp; it selects
   * both the provider layout and the activity rules there.
   */
  private boolean fastPayAvailable;
  private final ExecutorProvider executor;

  public FastPayModule(
      Activity activityContext, ComplicationController registry, ExecutorProvider executorProvider) {
    this.context = activityContext;
    this.componentRegistry = registry;
    this.executor = executorProvider;
  }

  @Override
  public void onBusReady() {
    GservicesFlagListenerRegistry registry =
        (GservicesFlagListenerRegistry) GservicesFlagListenerRegistry.LOGGER.get(context);
    GservicesFlagListener updateListener = this.updateListener;
    // Removes the listener added in attachModeController; checkState throws IllegalStateException
    // when the list did not contain it, so this must follow attach and run only once per add.
    List listeners = registry.listeners;
    Preconditions.checkNotNull(updateListener);
    Preconditions.checkState(
        listeners.remove(updateListener), "Removed non-existent listener: %s", updateListener);
  }

  @Override
  public void onRelease() {}

  @Override
  public void attachModeController(UiModeController d) {
    TraceSection i = Trace2.beginSection("FastPayModule.initialize");
    try {
      // Read right away so the field, and dumpState, have a value; the scheduled update runs later
      // on the background executor.
      fastPayEnabled = CompanionUtil.isPayReady(context);
      schedulePayAppUpdate();
      ((GservicesFlagListenerRegistry) GservicesFlagListenerRegistry.LOGGER.get(context))
          .addListener(updateListener);
      d.register(this);
    } finally {
      Trace2.endSection(i);
    }
  }

  @Override
  public void dumpState(IndentingPrinter ind, boolean verbose) {
    ind.println("FastPayModule");
    ind.increaseIndent();
    ind.printKeyValue("fastPayIsEnabled", fastPayEnabled);
    ind.printKeyValue("fastPayDisabledReason", CompanionUtil.getPayStatus(context));
    ind.decreaseIndent();
  }

  @Subscriber
  public void onPackageStatusChanged(PackageChangedEvent packageChangedEvent) {
    schedulePayAppUpdate();
  }

  private void schedulePayAppUpdate() {
    // The update is handed to the background executor, so the caller returns without waiting for
    // it.
    this.executor
        .getBackgroundExecutor()
        .execute(new NamedRunnable("UpdatePayApp", new DispatchRunnable3(this, 7)));
  }

  public void refreshPayApp() {
    // Three layouts follow. At or above this version, the app's own complication service becomes
    // the provider; otherwise, if pay is ready, the WearPay provider component is enabled and
    // used; else the pay provider component is enabled and used. Each layout's
    // FastPayAppChangeCallback type picks which component it disables when that provider is
    // switched again.
    fastPayAvailable = CompanionUtil.isPayVersionAtLeast(context, 930277586);
    fastPayEnabled = CompanionUtil.isPayReady(context);
    if (fastPayAvailable) {
      Intent intent =
          new Intent()
              .setPackage("com.google.android.apps.walletnfcrel")
              .setAction("android.support.wearable.complications.ACTION_COMPLICATION_UPDATE_REQUEST");
      // resolveService returns null when the package has no service for the update action; then no
      // provider is switched, but the activity, data item and broadcast steps below still run.
      ResolveInfo providerInfo = context.getPackageManager().resolveService(intent, 0);
      String serviceName =
          providerInfo == null ? null : providerInfo.serviceInfo.name;
      if (serviceName != null) {
        ComponentName newComponent = new ComponentName("com.google.android.apps.walletnfcrel", serviceName);
        componentRegistry.switchProvider(
            CompanionUtil.getFastPayComplicationName(context),
            newComponent,
            new FastPayAppChangeCallback(this, 1));
        componentRegistry.switchProvider(
            CompanionUtil.getPayProviderComponent(),
            newComponent,
            new FastPayAppChangeCallback(this, 0));
        // Each of these two switches is skipped when the resolved service name equals the given
        // class name, and neither passes a callback, so nothing is disabled when they change
        // again.
        if (!serviceName.equals("com.google.commerce.tapandpay.wear.complications.WearPayProviderService")) {
          componentRegistry.switchProvider(
              CompanionUtil.getWearPayProviderComponent(), newComponent, null);
        }
        if (!serviceName.equals("com.google.commerce.tapandpay.wear.complications.WearWalletProviderService")) {
          componentRegistry.switchProvider(
              CompanionUtil.getWearWalletProviderComponent(), newComponent, null);
        }
      }
    } else if (fastPayEnabled) {
      CompanionUtil.enableComponent(context, CompanionUtil.getWearPayProviderComponent());
      componentRegistry.switchProvider(
          CompanionUtil.getPayProviderComponent(),
          CompanionUtil.getWearPayProviderComponent(),
          new FastPayAppChangeCallback(this, 2));
      componentRegistry.switchProvider(
          CompanionUtil.getFastPayComplicationName(context),
          CompanionUtil.getWearPayProviderComponent(),
          new FastPayAppChangeCallback(this, 3));
      componentRegistry.switchProvider(
          CompanionUtil.getWearWalletProviderComponent(),
          CompanionUtil.getWearPayProviderComponent(),
          new FastPayAppChangeCallback(this, 4));
    } else {
      CompanionUtil.enablePayProvider(context);
      componentRegistry.switchProvider(
          CompanionUtil.getFastPayComplicationName(context),
          CompanionUtil.getPayProviderComponent(),
          new FastPayAppChangeCallback(this, 5));
      componentRegistry.switchProvider(
          CompanionUtil.getWearPayProviderComponent(),
          CompanionUtil.getPayProviderComponent(),
          new FastPayAppChangeCallback(this, 6));
      componentRegistry.switchProvider(
          CompanionUtil.getWearWalletProviderComponent(),
          CompanionUtil.getPayProviderComponent(),
          new FastPayAppChangeCallback(this, 7));
    }
    // Below the first version, the three card list components are reset and the FastPay activity
    // follows fastPayEnabled; at or above it but below the second version checked next, the
    // activity is disabled; at or above both, it follows fastPayEnabled. Example: available, below
    // the second version and ready, the activity is still disabled.
    if (!fastPayAvailable) {
      CompanionUtil.resetComponentState(
          context,
          new ComponentName(
              "com.google.android.apps.walletnfcrel",
              "com.google.commerce.tapandpay.wear.cardlist.WalletThemedWearCardListActivity"));
      CompanionUtil.resetComponentState(
          context,
          new ComponentName(
              "com.google.android.apps.walletnfcrel",
              "com.google.commerce.tapandpay.wear.cardlist.WearCardListActivity"));
      CompanionUtil.resetComponentState(context, CompanionUtil.getWearPayActivityComponent());
      if (fastPayEnabled) {
        CompanionUtil.enableFastPayActivity(context);
      } else {
        CompanionUtil.disableFastPayActivity(context);
      }
    } else if (!CompanionUtil.isPayVersionAtLeast(context, 930295210)) {
      CompanionUtil.disableFastPayActivity(context);
    } else if (fastPayEnabled) {
      CompanionUtil.enableFastPayActivity(context);
    } else {
      CompanionUtil.disableFastPayActivity(context);
    }
    // Readiness is read again rather than reused from fastPayEnabled and stored as a boolean in a
    // data item at the PAY_AVAILABILITY path; the put result is handled by PAY_RESULT.
    WearableHelper request = WearableHelper.create(DataPaths.PAY_AVAILABILITY);
    Object dataMap = request.primary;
    boolean payReady = CompanionUtil.isPayReady(context);
    ((DataMap) dataMap).putBoolean("wear_pay_availability", payReady);
    WearableHost.setCallback(
        Wearable.DataApi.putDataItem(WearableHost.getSharedClient(), request.asPutDataRequest()),
        DataItemResultHandler.PAY_RESULT);
    // Sent on every refresh, whether or not the enabled state changed since the last one.
    context.sendBroadcast(
        new Intent("com.google.android.wearable.action.FAST_PAY_ENABLED_STATE_CHANGED")
            .putExtra("is_fast_pay_enabled", fastPayEnabled));
    // An explicit broadcast to one receiver component of the pay app, sent only when the first
    // version check passed.
    if (fastPayAvailable) {
      context.sendBroadcast(
          new Intent("com.google.android.wearable.action.ENABLE_WEAR_WALLET_APP")
              .setComponent(
                  new ComponentName(
                      "com.google.android.apps.walletnfcrel",
                      "com.google.commerce.tapandpay.wear.cardlist.EnableWearWalletReceiver")));
    }
  }
}
