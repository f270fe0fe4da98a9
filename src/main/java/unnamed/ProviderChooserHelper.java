/*
 * Holds the state of one provider-chooser session and turns a chosen provider option into results.
 * selectProvider accepts only the first option until clearSelection resets it; options with a
 * configuration action wait for the mapping future, and the rest commit at once. commitProvider
 * stores the new complication config for the watch face, returns the provider info to the chooser
 * activity and finishes it, then logs a change-provider event and a settings message naming the
 * component and complication type. The fragment, session, future and entry fields are public and
 * set from outside after construction.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.wearable.complications.ComplicationProviderInfo;

import com.google.android.clockwork.sysui.backend.watchface.SysUiWatchFaceInfo;
import com.google.android.clockwork.sysui.experiences.complications.ProviderChooserActivity;
import com.google.android.clockwork.wcs.complications.WatchFaceId;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.common.util.concurrent.MoreExecutors;

/**
 * View controller for the provider chooser. Manages state and transfers data to the views.
 */
public final class ProviderChooserHelper {
  public final ListeningExecutorService executor;
  public final PackageManager packageManager;
  public final boolean ambientEnabled;

  public final ApiKey settingsStore;
  private final Shim analyticsLogger;
  public final Shim sysUiClient;

  public final SysUiWatchFaceInfo watchFaceInfo;
  /**
   * Sent with the watch face id when building the component messages that are logged.
   */
  public final int[] providerIds;
  /**
   * The complication slot whose config commitProvider overwrites.
   */
  public final int complicationId;

  public ProviderChooserFragment chooserFragment;
  public ProviderChooserSession chooserSession;
  /**
   * Must be set before an option with an action is selected, because selectProvider adds its
   * listener to it.
   */
  public ListenableFuture mappingFuture;
  public ListenableFuture mappingSource;
  public ProviderInfo3 providerEntry;

  /**
   * Non-null after the first selection and blocks further ones until clearSelection runs.
   */
  public ProviderOption currentProvider;

  public ProviderChooserHelper(
      SysUiWatchFaceInfo watchFaceInfo,
      int[] providerIds,
      int complicationId,
      boolean ambientEnabled,
      PackageManager packageManager,
      ExecutorProvider executorProvider,
      ApiKey settingsStore,
      Shim analyticsLogger,
      Shim sysUiClient) {
    this.watchFaceInfo = watchFaceInfo;
    this.providerIds = providerIds;
    this.complicationId = complicationId;
    this.ambientEnabled = ambientEnabled;
    this.packageManager = packageManager;
    // The helper's executor is the provider's UI executor.
    this.executor = executorProvider.getUiExecutor();
    this.settingsStore = settingsStore;
    this.analyticsLogger = analyticsLogger;
    this.sysUiClient = sysUiClient;
  }
  
  /**
   * Takes the first selected option only; options with a mapping key wait for the mapping before
   * they are committed.
   */
  public final void selectProvider(ProviderOption providerInfo) {
    if (providerInfo == null) {
      return;
    }
    // An option arriving while one is pending is ignored, so repeated taps commit only once.
    if (currentProvider == null) {
      currentProvider = providerInfo;
    } else {
      return;
    }
    // mappingFuture must be set whenever an option carries a configuration action.
    if (providerInfo.action != null) {
      // With directExecutor the callback runs on the thread that completes the future, or
      // immediately if the future is already done.
      ListenableFuture mappingFuture = this.mappingFuture;
      mappingFuture.addListener(
          new ProviderSelectedCallback(this, mappingFuture),
          MoreExecutors.directExecutor());
    } else {
      // Options without an action commit synchronously on the caller's thread.
      commitProvider(providerInfo);
    }
  }

  public final void commitProvider(ProviderOption providerInfo) {
    ComponentName componentName = null;
    // A component name exists only when both package and class are set; otherwise null is stored
    // in the config.
    if (providerInfo.packageName != null && providerInfo.className != null) {
      componentName = new ComponentName(providerInfo.packageName, providerInfo.className);
    }

    ((ComplicationConfigStore) settingsStore.complicationStore).updateComplicationConfig(
        WatchFaceFavoriteId.of(watchFaceInfo.getWatchFaceId().getValue()),
        complicationId,
        componentName,
        providerInfo.type,
        true);

    int providerType = providerInfo.type;
    ComplicationProviderInfo complicationProviderInfo = null;
    // Types 1 and 2, and options missing a provider name or icon, leave the result extra null.
    if (providerType != 1 && providerType != 2 && providerInfo.providerName != null
        && providerInfo.icon != null) {

      ComponentName newProviderName = new ComponentName(providerInfo.packageName, providerInfo.className);

      complicationProviderInfo = new ComplicationProviderInfo(providerInfo.providerName,
          providerInfo.label, providerInfo.icon, providerInfo.type, newProviderName);
    }
    ProviderChooserSession chooserSession = this.chooserSession;
    Intent intent = new Intent();
    intent.putExtra("android.support.wearable.complications.EXTRA_PROVIDER_INFO",
        complicationProviderInfo);
    ProviderChooserActivity activity = (ProviderChooserActivity) chooserSession.activity;
    // -1 is Activity.RESULT_OK, and the intent carries the extra even when it is null.
    activity.setResult(-1, intent);
    activity.finish();
    // Logged after finish() has been requested on the chooser activity.
    analyticsLogger.registerObserver(WearEvent.COMPLICATION_CHANGE_PROVIDER);

    Shim sysUiClient = this.sysUiClient;
    WatchFaceId watchFaceId = watchFaceInfo.getWatchFaceId();
    int[] providerIds = this.providerIds;
    // Falls back to an empty component so the logged component string is never taken from a null
    // name.
    ComponentName providerComponent = providerInfo.className != null && providerInfo.packageName != null?
        new ComponentName(providerInfo.packageName, providerInfo.className)
        : new ComponentName("", "");
    int selectedType = providerInfo.type;
    CwSettings d = CwSettings.DEFAULT_INSTANCE;
    CwSettingsBuilder builder = new CwSettingsBuilder();
    GeneratedMessageLite.Builder iterator = Shim.buildComponentMessage(watchFaceId.getValue(), providerIds);
    String flattenShortString = providerComponent.flattenToShortString();
    ComplicationType complicationType = ComplicationTypeMapper.fromProviderType(selectedType);
    // Each write repeats the copyOnWrite check. The three edits set the component string with
    // presence bit 0x4, the complication type mapped from the provider type with 0x8, and
    // dismissed false with 0x10.
    if ((iterator.instance.memoizedState&0x80000000) == 0) iterator.copyOnWrite();
    ComplicationProviderProto complicationProviderProto = (ComplicationProviderProto)iterator.instance;
    complicationProviderProto.presenceBits |= 0x4;
    complicationProviderProto.providerComponent = flattenShortString;
    if ((iterator.instance.memoizedState&0x80000000) == 0) iterator.copyOnWrite();
    ComplicationProviderProto complicationProviderProto2 = (ComplicationProviderProto)iterator.instance;
    complicationProviderProto2.complicationType = complicationType.number;
    complicationProviderProto2.presenceBits |= 0x8;
    if ((iterator.instance.memoizedState&0x80000000) == 0) iterator.copyOnWrite();
    ComplicationProviderProto complicationProviderProto3 = (ComplicationProviderProto)iterator.instance;
    complicationProviderProto3.presenceBits |= 0x10;
    complicationProviderProto3.dismissed = false;
    ComplicationProviderProto complicationProviderProto4 = (ComplicationProviderProto)iterator.build();
    if ((builder.instance.memoizedState&0x80000000) == 0) builder.copyOnWrite();
    CwSettings cwSettings = (CwSettings)builder.instance;
    complicationProviderProto4.getClass();
    // The built provider message goes into the settings builder with presence bit 0x100000, and
    // the whole builder is then logged.
    cwSettings.complicationProvider = complicationProviderProto4;
    cwSettings.presenceBits |= 0x100000;
    ((EventLogger) sysUiClient.delegate).log(builder);
  }

  /**
   * Resets the single-selection gate, after which selectProvider accepts a new option.
   */
  static void clearSelection(ProviderChooserHelper instance) {
    instance.currentProvider = null;
  }
}
