/*
 * Holds four untyped slots (source, config, context, helper) whose contents depend on the
 * constructor used, and groups unrelated operations over them: a Base64 protobuf card cache in
 * shared preferences, filtering and forwarding of launch and deep-link intents, timing dumps of a
 * handler's sessions, text, colour and icon lookups for weather cards, a queued string-map sync,
 * watch-face restore, a deferred update alarm, and background task posting. Each instance method
 * casts the slots to the types one particular constructor stored, so it only works on an instance
 * built by that constructor. The static helpers need no slots.
 */
package unnamed;

import androidx.collection.ArrayMap;

import com.google.protobuf.UninitializedMessageException;
import com.google.protobuf.CodedOutputStreamWriter;

import com.google.protobuf.CodedOutputStream;

import com.google.common.util.concurrent.ListenableFuture;

import com.google.android.clockwork.common.time.DefaultClock;

import com.google.android.clockwork.settings.SettingsContract;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

import com.google.common.collect.ImmutableList;


import com.google.protobuf.Protobuf;

import com.google.common.util.concurrent.ListeningExecutorService;
import javax.inject.Provider;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.wear.ambient.AmbientLifecycleObserverKt;

import com.google.android.clockwork.home.flags.FeatureFlags;
import com.google.android.clockwork.home.module.timeonlymode.TimeOnlyModeWatchFace;

import com.google.android.clockwork.wcs.complications.WatchFaceId;
import com.google.android.clockwork.api.common.deeplink.PhoneDeepLinkDestination;
import com.google.common.base.Preconditions;
import com.google.protobuf.GeneratedMessageLite;
import java.util.Objects;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class HomeUpdateNotifController {

  /**
   * Each constructor fills these slots with different objects, and each method casts them back to
   * what it expects; when adding a method, check which constructor sets up the slot types it
   * reads.
   */
  public final Object source;
  public final Object config;
  public final Object context;
  public final Object helper;

  /**
   * Builds a RemoteViews from a layout resource of this package, using the context's own package
   * name; the intent is kept in helper and the cache in source.
   */
  public HomeUpdateNotifController(Context paramContext, Intent paramIntent, SuggestionsCache paramSuggestionsCache) {
    this.context = paramContext;
    this.helper = paramIntent;
    this.source = paramSuggestionsCache;
    this.config = new RemoteViews(paramContext.getPackageName(), 2131624212);
  }

  /**
   * Sets the slots used by the card cache and the preference setters: context becomes the
   * SharedPreferences from JoviPreferenceStore, and source is the clock whose getCreatedAt value
   * stamps saved cards.
   */
  public HomeUpdateNotifController(Context paramContext, ElapsedTimes paramClock) {
    this.config = paramContext;
    this.context = (SharedPreferences) JoviPreferenceStore.SINGLETON.get(paramContext);
    this.source = paramClock;
    this.helper = new CompanionUtil();
  }

  /**
   * Sets context to a Context and helper to the clock, the pairing that scheduleDeferredUpdate
   * reads; the package info of the running app is loaded into the SysUiStateHolder kept in config.
   */
  public HomeUpdateNotifController(Context paramContext, com.google.android.clockwork.stream.StreamClient paramMigrationStreamManager) {
    SysUiStateHolder sysUiState = new SysUiStateHolder(paramContext);
    ElapsedTimes clock = (ElapsedTimes) DefaultClock.INSTANCE.get(paramContext);
    this.context = paramContext;
    this.source = paramMigrationStreamManager;
    this.config = sysUiState;
    this.helper = clock;
    // On NameNotFoundException the constructor still completes, so sysUiState.state keeps whatever
    // value the holder had before; the failure is only reported and logged.
    try {
      PackageManager packageManager = ((Context) sysUiState.source).getPackageManager();
      String packageName = ((Context) sysUiState.source).getPackageName();
      PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
      sysUiState.state = packageInfo;
    } catch (PackageManager.NameNotFoundException e) {
      SyncManager.getInstance(paramContext).unregister(WearEventCode.WEAR_HOME_UPDATE_NOTIF_PACKAGE_INFO_EXCECPTION);
      LogUtil.warn("HomeUpdateNotif", "Failed to load package info");
    }
  }

  /**
   * Set-up for formatTemperature: config is the Locale, source is the WatchFaceSupport, and helper
   * is a nested, preference-backed instance built by the two-argument constructor; all three go to
   * CompanionUtil.useCelsius.
   */
  public HomeUpdateNotifController(Context paramContext, Locale paramLocale, WatchFaceSupport paramWatchFaceSupport, ElapsedTimes clock) {
    this.context = paramContext;
    this.config = paramLocale;
    this.helper = new HomeUpdateNotifController(paramContext, clock);
    this.source = paramWatchFaceSupport;
  }

  /**
   * Set-up for handleLaunchIntent: config supplies WatchFaceSupport for deep links, source is the
   * referrer allowlist (null meaning any referrer), and helper is the DependencyBundle that sends
   * accepted intents.
   */
  public HomeUpdateNotifController(Context paramContext, Provider paramProvider, String paramString, DependencyBundle dependencyBundle) {
    this.context = paramContext;
    this.config = paramProvider;
    // "*" allows every referrer; otherwise a comma-separated allowlist
    this.source = "*".equals(paramString) ? null : Arrays.asList(paramString.split(","));
    this.helper = dependencyBundle;
  }

  /**
   * Set-up for the friendly-app-name operations: context is a fresh LinkedList read by isEmpty and
   * addEntry, config is the PackageManager used to test installs, source provides the
   * StringMapSyncer, and helper provides the ExecutorProvider.
   */
  public HomeUpdateNotifController(Context paramContext, Provider paramProvider1, Provider paramProvider2) {
    this.context = new LinkedList();
    this.config = paramContext.getPackageManager();
    this.helper = paramProvider1;
    this.source = paramProvider2;
  }

  /**
   * Set-up for restoreCachedWatchFace: both providers are resolved at once and checked non-null,
   * so a missing dependency fails here instead of during restore; config names the
   * TimeOnlyModeWatchFace component that restore disables.
   */
  public HomeUpdateNotifController(Activity paramActivity, Provider paramProvider1, Provider paramProvider2) {
    Preconditions.checkNotNull(paramActivity);
    this.context = paramActivity;
    AmbientWatchFaceController watchFaceController = (AmbientWatchFaceController) paramProvider1.get();
    Preconditions.checkNotNull(watchFaceController);
    this.helper = watchFaceController;
    PreferenceAccessor preferenceAccessor = (PreferenceAccessor) paramProvider2.get();
    Preconditions.checkNotNull(preferenceAccessor);
    this.source = preferenceAccessor;
    this.config = new ComponentName(paramActivity, TimeOnlyModeWatchFace.class);
  }

  public HomeUpdateNotifController(SyncManager helper, HomeHelper paramHomeHelper, BluetoothModeProvider paramBluetoothModeProvider, FeatureManager paramFeatureManager, FeatureFlags featureFlags) {
    this.helper = helper;
    this.source = paramHomeHelper;
    this.context = paramBluetoothModeProvider;
    this.config = paramFeatureManager;
    Preconditions.checkNotNull(featureFlags);
  }

  /**
   * Set-up for sendMessage and the dump methods: config holds the enum class's constants in
   * ordinal order, matching the ordinals sendMessage uses as message codes, and source is the
   * Handler whose callback is given this instance.
   */
  public HomeUpdateNotifController(Class paramClass, HandlerFactory factory, ElapsedTimes clock, MessageInterceptor supportInterceptor) {
    this.config = (Enum[]) paramClass.getEnumConstants();
    this.helper = new WatchFaceSupport(clock);
    this.context = supportInterceptor;
    this.source = factory.createHandler(new SwitchingMessageCallback(this, 0));
  }

  /**
   * Keeps the Context in config and the executor in context, unlike most other constructors, so
   * methods that cast context to Context do not fit this layout.
   */
  public HomeUpdateNotifController(Context paramContext, ListeningExecutorService paramTaskExecutor, SyncManager paramSyncManager, TileWrapper paramTileWrapper) {
    this.config = paramContext;
    this.context = paramTaskExecutor;
    this.helper = paramSyncManager;
    this.source = paramTileWrapper;
  }

  public HomeUpdateNotifController(Provider paramProvider1, Provider paramProvider2, Provider paramProvider3, Provider paramProvider4) {
    this.source = paramProvider1;
    this.config = paramProvider2;
    this.context = paramProvider3;
    this.helper = paramProvider4;
  }

  public HomeUpdateNotifController(Shim paramShim, FeatureManager paramFeatureManager, PackageManager paramPackageManager, ImageViewHelper paramImageViewHelper) {
    this.config = paramShim;
    this.helper = paramFeatureManager;
    this.context = paramPackageManager;
    this.source = paramImageViewHelper;
  }

  // Fahrenheit to Celsius, rounded
  private static int toCelsius(int paramInt) {
    // Worked example: 70 gives (70 - 32) * 5 = 190, then 190 / 9.0 = 21.1, which rounds to 21; the
    // multiply happens in int before the division.
    double fahrenheitOffset = (double) ((paramInt - 32) * 5);
    Double.isNaN(fahrenheitOffset);
    return (int) Math.round(fahrenheitOffset / 9.0D);
  }

  /**
   * Caps at 11, so 14 becomes 11 while 5 stays 5; negative counts pass through unchanged.
   */
  public static final int capCount(int count) {
    return Math.min(count, 11);
  }

  public static final String formatCappedCount(int count) {
    // Pairs with capCount: 10 prints "10", and 11 or more prints "11+".
    return count < 11 ? String.valueOf(count) : "11+";
  }

  /**
   * Returns the cached card config with its save time, or CacheResult.EMPTY if nothing usable is
   * stored.
   */
  public final CacheResult getPreviousCards() {
    if (JoviFlags.useDefaultCards()) {
      // When the flag is on, the stored cache is ignored and the default message is returned,
      // stamped with the current clock value.
      return CacheResult.withContent(ConfigMessage.DEFAULT_INSTANCE, ((ElapsedTimes) this.source).getCreatedAt());
    } else {
      SharedPreferences prefs = (SharedPreferences) this.context;
      String response = prefs.getString("pref_previous_cards", (String) null);
      long timestamp = prefs.getLong("pref_previous_cards_timestamp", -1L);
      // A value is used only if both keys are present; -1 marks a missing timestamp, so a string
      // saved without its timestamp is ignored.
      if (response != null && timestamp != -1L) {
        // Flag 2 is Base64.NO_WRAP, the same flag savePreviousCards encodes with, so the two must
        // change together.
        byte[] responseBytes = Base64.decode(response, 2);

        try {
          GeneratedMessageLite cachedResponse = GeneratedMessageLite.parsePartialFrom(ConfigMessage.DEFAULT_INSTANCE, responseBytes, 0, responseBytes.length, ExtensionRegistryLite.getEmptyRegistry());
          if (cachedResponse != null) {
            boolean shouldMemoize = Boolean.TRUE;
            // The byte is a memoized check of whether the parsed message is fully initialized: 1
            // means it is and the message is returned at once, 0 means it is not, and any other
            // value means the check has not run yet.
            byte memoizedState = ((Byte) cachedResponse.dynamicMethod(1, (Object) null)).byteValue();
            if (memoizedState != 1) {
              if (memoizedState != 0) {
                // First-time check through the schema; the result is stored with dynamicMethod(2),
                // passing the message itself when initialized and null when not, so later calls
                // read the memo.
                boolean initializedNow = Protobuf.INSTANCE.schemaFor(cachedResponse).isInitialized(cachedResponse);
                if (shouldMemoize) {
                  cachedResponse.dynamicMethod(2, true == initializedNow ? cachedResponse : null);
                }

                if (initializedNow) {
                  return CacheResult.withContent((ConfigMessage) cachedResponse, timestamp);
                }
              }

              // Both a memoized 0 and a failed check end here; the exception is caught below,
              // logged, and the method falls through to EMPTY.
              throw (new UninitializedMessageException()).asInvalidProtocolBufferException();
            }
          }

          return CacheResult.withContent((ConfigMessage) cachedResponse, timestamp);
        } catch (InvalidProtocolBufferException e) {
          LogUtil.errorWithThrowable("JoviPreferences", e, "Stored response did not match proto.");
        }
      }

      return CacheResult.EMPTY;
    }
  }

  /**
   * Serializes the message into an array of exactly its serialized size, then stores it
   * Base64-encoded together with the current clock value, the pair getPreviousCards reads back.
   */
  public final void savePreviousCards(ConfigMessage paramConfigMessage) {
    byte[] serialized;
    try {
      int memoizedSize = paramConfigMessage.memoizedSerializedSize;
      int size;
      // The top bit of memoizedSerializedSize set means the size is not memoized, so it is
      // computed on every call and never cached.
      if ((memoizedSize & Integer.MIN_VALUE) != 0) {
        size = Protobuf.INSTANCE.schemaFor(paramConfigMessage).getSerializedSize(paramConfigMessage);
        if (size < 0) {
          throw new IllegalStateException(TimerEvent.appendInt(size, "serialized size must be non-negative, was "));
        }
      } else {
        // Otherwise the low 31 bits hold the cached size, and Integer.MAX_VALUE there means not
        // yet computed; after computing, the size is stored with the top bit preserved.
        size = memoizedSize & Integer.MAX_VALUE;
        if (size == Integer.MAX_VALUE) {
          size = Protobuf.INSTANCE.schemaFor(paramConfigMessage).getSerializedSize(paramConfigMessage);
          if (size < 0) {
            throw new IllegalStateException(TimerEvent.appendInt(size, "serialized size must be non-negative, was "));
          }

          paramConfigMessage.memoizedSerializedSize = paramConfigMessage.memoizedSerializedSize & Integer.MIN_VALUE | size;
        }
      }

      serialized = new byte[size];
      CodedOutputStream codedOutput = CodedOutputStream.newInstance(serialized);
      Protobuf.INSTANCE.schemaFor(paramConfigMessage).writeTo(paramConfigMessage, CodedOutputStreamWriter.forCodedOutput(codedOutput));
      // Confirms the writer filled the array exactly, so a size that does not match the written
      // bytes fails instead of storing a truncated or padded payload.
      codedOutput.checkNoSpaceLeft();
    } catch (IOException e) {
      // Writing into a byte array is not expected to do I/O, so an IOException is rethrown
      // unchecked rather than declared.
      throw new RuntimeException(TimerEvent.byteArrayIoError(paramConfigMessage), e);
    }

    String encoded = Base64.encodeToString(serialized, 2);
    SharedPreferences.Editor prefs = ((SharedPreferences) this.context).edit();
    prefs.putString("pref_previous_cards", encoded);
    prefs.putLong("pref_previous_cards_timestamp", ((ElapsedTimes) this.source).getCreatedAt());
    // apply writes asynchronously, so a read right after this call in the same process sees the
    // new values, but the disk write may still be pending.
    prefs.apply();
  }

  /**
   * Returns the default notification vibration pattern; on API 28 and below it reads config as a
   * SettingsReader, and above that it reads the global setting through context used as a
   * ContentResolver.
   */
  private final long[] loadVibrationPattern() {
    int sdkVersion = Build.VERSION.SDK_INT;
    String pattern = null;
    if (sdkVersion <= 28) {
      if (this.config != null) {
        pattern = ((SettingsReader) this.config).getString(SettingsContract.DEFAULT_VIBRATION_URI, "default_vibration", "0, 150");
      }
    } else {
      if (this.context != null) {
        pattern = Settings.Global.getString((ContentResolver) this.context, "default_vibration");
      }
    }

    // A null slot, a missing setting or an unparsable value all fall back to "0, 150", which
    // parses to {0, 150}.
    if (pattern == null) {
      LogUtil.warn("DefaultNotificationPattern", "Vibration pattern in overlay is NULL.");
      return parsePattern("0, 150");
    }
    try {
      return parsePattern(pattern);
    } catch (NumberFormatException exception) {
      LogUtil.warn("DefaultNotificationPattern",
        "Found invalid vibration pattern in overlay:" + pattern);
      return parsePattern("0, 150");
    }
  }

  /**
   * Deep-link intents are answered through WatchFaceSupport and always return from within that
   * branch; every other intent goes through the referrer filter and is then sent or rejected.
   */
  public final void handleLaunchIntent(Intent paramIntent, PhaseListener paramResultReceiverCallback) {
    if (Objects.equals(paramIntent.getAction(), "com.google.android.wearable.action.DEEP_LINK_WITH_PHONE")) {
      WatchFaceSupport watchFaceSupport = (WatchFaceSupport) ((Provider) this.config).get();
      StateListenerAdapter listener = new StateListenerAdapter(paramResultReceiverCallback);
      if (paramIntent == null) {
        return;
      }

      String requestType = paramIntent.getStringExtra("PhoneDeepLinkRequestType");
      // A missing request type, a missing destination extra or an unknown type returns without
      // calling the callback.
      if (requestType == null) {
        LogUtil.error("OpenDeepLink", "requestType is null");
        return;
      }

      switch (requestType) {
        case "ConnectedPhoneStatusRequest": {
          ListenableFuture statusResult = watchFaceSupport.connect();
          // The listener runs on the UI executor once the connect future completes, and receives
          // the future to read the status from.
          statusResult.addListener(new ConnectionStatusListener(statusResult, listener), ((ExecutorProvider) watchFaceSupport.primaryDependency).getUiExecutor());
          return;
        }
        case "OpenDeepLinkOnPhoneRequest": {
          if (!paramIntent.hasExtra("PhoneDeepLinkDestination")) {
            return;
          }

          // forNumber maps the int extra to a 1-based destination number; a result of 0 makes the
          // method throw before any request is sent, and otherwise action stores the number minus
          // one.
          int destination = PhoneDeepLinkDestination.forNumber(paramIntent.getIntExtra("PhoneDeepLinkDestination", 0));
          ListenableFuture openResult = watchFaceSupport.connect();
          DeeplinkRpcRequest defaultRequest = DeeplinkRpcRequest.defaultInstance;
          GeneratedMessageLite.Builder messageBuilder = new DeeplinkRpcBuilder();
          // A clear top bit means the builder's instance is immutable, so copyOnWrite gives it a
          // mutable copy before fields are written directly.
          if ((messageBuilder.instance.memoizedSerializedSize & Integer.MIN_VALUE) == 0) {
            messageBuilder.copyOnWrite();
          }

          DeeplinkRpcRequest request = (DeeplinkRpcRequest) messageBuilder.instance;
          int destinationValue = destination - 1;
          if (destination == 0) {
            throw null;
          }

          request.action = destinationValue;
          // Sets the low bit of kind together with action, and build then produces the request
          // passed to the listener.
          request.kind |= 1;
          DeeplinkRpcRequest builtRequest = (DeeplinkRpcRequest) messageBuilder.build();
          openResult.addListener(new OpenOnPhoneListener(watchFaceSupport, openResult, builtRequest, listener), ((ExecutorProvider) watchFaceSupport.primaryDependency).getUiExecutor());
          return;
        }
        default:
          LogUtil.error("OpenDeepLink", "Invalid requestType, please make sure it's one of the types as defined in contract.");
          return;
      }
    }

    Object allowedReferrers = this.source;
    // Intents from referrers outside the allowlist are reduced to the supported actions
    if (allowedReferrers != null
        && !((List) allowedReferrers).contains(paramIntent.getStringExtra("android.intent.extra.REFERRER_NAME"))) {
      PackageManager packageManager = ((Context) this.context).getPackageManager();
      if ("com.google.android.clockwork.home.UPDATE_ANDROID_WEAR_ACTION".equals(paramIntent.getAction())) {
        // The update action is rebuilt into a remote action intent aimed at "/wear" with an empty
        // argument bundle.
        paramIntent = RemoteActionIntents.build(paramIntent, new Bundle(), "update_android_wear", "/wear", "othernode");
      } else if ("com.google.android.clockwork.home.LAUNCH_PLAY_STORE_ACTION".equals(paramIntent.getAction())) {
        String packageName = paramIntent.getStringExtra("package_name");
        if (packageName == null) {
          paramIntent = null;
        } else {
          try {
            ApplicationInfo appInfo = packageManager.getApplicationInfo(packageName, 0);
            // Only installed system apps are accepted; an unknown package, a non-system app or a
            // missing package_name all reject the intent.
            if ((appInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
              paramIntent = null;
            } else {
              Bundle bundle = new Bundle();
              bundle.putString("package_name", packageName);
              paramIntent = RemoteActionIntents.build(paramIntent, bundle, "update_android_wear", "/playstore", "othernode");
            }
          } catch (PackageManager.NameNotFoundException e) {
            paramIntent = null;
          }
        }
      } else {
        Bundle bundle = paramIntent.getBundleExtra("com.google.android.clockwork.actions.RpcWithCallback.rpc_data");
        String rpcPath = paramIntent.getStringExtra("com.google.android.clockwork.actions.RpcWithCallback.rpc_path");
        String feature_tag = paramIntent.getStringExtra("com.google.android.clockwork.actions.RpcWithCallback.feature_tag");
        if (!"com.google.android.clockwork.home.OPEN_ON_PHONE_ACTION".equals(paramIntent.getAction())) {
          paramIntent = null;
        } else if (bundle == null || rpcPath == null) {
          paramIntent = null;
        } else if (feature_tag == null) {
          paramIntent = null;
        } else {
          // Each accepted case keeps only the listed keys of the rpc bundle on the forwarded
          // intent; any bundle matching none of the cases is rejected.
          String action = bundle.getString("action", "");
          if (action.equals("android.intent.action.VIEW")) {
            paramIntent = RemoteActionIntents.attachArgs(paramIntent,
                RemoteActionIntents.pick(bundle, ImmutableList.of("uri_data", "start_mode", "action", "activity_options")));
          } else if (action.equals("android.settings.LOCALE_SETTINGS")) {
            paramIntent = RemoteActionIntents.attachArgs(paramIntent,
                RemoteActionIntents.pick(bundle, ImmutableList.of("start_mode", "action", "activity_options")));
          } else if (!bundle.containsKey("action") && bundle.getInt("start_mode") == 3) {
            paramIntent = RemoteActionIntents.attachArgs(paramIntent,
                RemoteActionIntents.pick(bundle, ImmutableList.of("uri_data", "start_mode", "account_name", "activity_options")));
          } else if (bundle.getInt("1") == 19 && feature_tag.equals("s3")) {
            paramIntent = RemoteActionIntents.attachArgs(paramIntent,
                RemoteActionIntents.pick(bundle, ImmutableList.of("1", "12")));
          } else if (feature_tag.equals("wifi_bug_report") && rpcPath.equals("/add_corp_account")) {
            paramIntent = RemoteActionIntents.attachArgs(paramIntent,
                RemoteActionIntents.pick(bundle, ImmutableList.of("bug_report_code")));
          } else {
            paramIntent = null;
          }
        }
      }
    }

    // Rejected intents report phase 2 to the callback and are not sent.
    if (paramIntent == null) {
      paramResultReceiverCallback.onPhaseChanged(2);
      return;
    }
    ((DependencyBundle) this.helper).send(paramIntent)
        .addCallback(new StateListenerAdapter(paramResultReceiverCallback));
  }

  /**
   * Prints each recorded session type's counts and timings, sorted by name, while holding
   * WatchFaceSupport's primaryDependency lock so the map cannot change mid-dump; the handler's own
   * dump runs after the lock is released.
   */
  public final void dumpSessions(IndentingPrinter paramIndentingPrinter) {
    Object support = this.helper;
    synchronized (((WatchFaceSupport) support).primaryDependency) {
      long now = ((ElapsedTimes) ((WatchFaceSupport) support).secondaryDependency).getElapsedMillis();
      // Values are copied out of the ArrayMap so they can be sorted without reordering the map.
      ArrayList statsList = new ArrayList(((ArrayMap) ((WatchFaceSupport) support).tertiaryDependency).size());

      for (int i = 0; i < ((ArrayMap) ((WatchFaceSupport) support).tertiaryDependency).size(); ++i) {
        EventTimingStats timingStats =
          (EventTimingStats) ((ArrayMap) ((WatchFaceSupport) support).tertiaryDependency).valueAt(i);
        statsList.add(timingStats);
      }

      Collections.sort(statsList, TaskComparators.BY_NAME);
      int size = statsList.size();
      EventTimingStats stats;
      for (int index = 0; index < size; ++index) {
        stats = (EventTimingStats) statsList.get(index);
        paramIndentingPrinter.println(stats.key + ": " + stats.endCount + " full sessions");
        paramIndentingPrinter.increaseIndent();
        // More starts than ends means one session has begun and not yet finished.
        if (stats.endCount < stats.startCount) {
          paramIndentingPrinter.println(" *** CURRENTLY WAITING TO FINISH");
        }

        if (stats.startCount > 0) {
          paramIndentingPrinter.write("First started: ");
          EventTimingStats.writeElapsed(paramIndentingPrinter, now, stats.firstStart);
          // firstStart.second is in milliseconds since system start; 2500 prints as 2.500s.
          paramIndentingPrinter.printf(" (%4.3fs after system start)\n", new Object[] {((Long) stats.firstStart.second).longValue() / 1000.0F});
        }

        if (stats.endCount > 0) {
          paramIndentingPrinter.write("First finished: ");
          EventTimingStats.writeElapsed(paramIndentingPrinter, now, stats.firstEnd);
          paramIndentingPrinter.write("\n");
        }

        if (stats.startCount > 1) {
          paramIndentingPrinter.write("Last started: ");
          EventTimingStats.writeElapsed(paramIndentingPrinter, now, stats.lastStart);
          paramIndentingPrinter.write("\n");
        }

        if (stats.endCount > 1) {
          paramIndentingPrinter.write("Last finished: ");
          EventTimingStats.writeElapsed(paramIndentingPrinter, now, stats.lastEnd);
          paramIndentingPrinter.write("\n");
        }

        int finishCount = stats.endCount;
        if (finishCount > 0) {
          // activeDuration / finishCount is long division before the float divide, so the
          // remainder in milliseconds is dropped; for example 2500 ms over 2 sessions gives 1250,
          // printed as 1.250s.
          paramIndentingPrinter.printf("Average duration: %4.3fs\n", new Object[] {stats.activeDuration / finishCount / 1000.0F});
        }

        stats.endDurationStats.dump(paramIndentingPrinter);
        int startCount = stats.startCount;
        if (startCount > 1) {
          long totalGap = stats.idleDuration;
          // N starts leave N - 1 gaps, so an idleDuration of 9000 ms over 4 starts averages 9000 /
          // 3 = 3000 ms, printed as 3.000s.
          startCount--;
          paramIndentingPrinter.printf("Average time between sessions: %4.3fs\n", new Object[] {totalGap / startCount / 1000.0F});
          stats.startDurationStats.dump(paramIndentingPrinter);
        }

        paramIndentingPrinter.decreaseIndent();
      }

    }

    ((Handler) this.source).dump(paramIndentingPrinter, "");
  }

  /**
   * Tries to run the dump on the handler thread through postAndAwait; if that does not start in
   * time, it prints the handler thread's stack and then dumps from the calling thread, with a
   * warning that the data may change meanwhile.
   */
  public final void dumpWithTimeout(IndentingPrinter paramIndentingPrinter, TimeUnit paramTimeUnit) {
    try {
      // The wait limit passed is 0, so postAndAwait returns true only on the handler's own thread
      // or when the posted runnable has already begun by the time of the check.
      if (!this.postAndAwait(new TaggedRunnable(this, paramIndentingPrinter, 10), 0L, paramTimeUnit)) {
        paramIndentingPrinter.println("Timed out waiting for previous message to finish processing.");
        paramIndentingPrinter.println("Any remaining data may have changed while dumping!");
        paramIndentingPrinter.println("Handler stack trace:");
        paramIndentingPrinter.increaseIndent();
        StackTraceElement[] stackTrace = ((Handler) this.source).getLooper().getThread().getStackTrace();
        int length = stackTrace.length;

        for (int i = 0; i < length; ++i) {
          StackTraceElement trace = stackTrace[i];
          paramIndentingPrinter.println(trace.toString());
        }

        paramIndentingPrinter.decreaseIndent();
        this.dumpSessions(paramIndentingPrinter);
      }

    } catch (InterruptedException e) {
      Log.e("InstrumentedHandler", "Interrupted while waiting for dump", e);
    }
  }

  /**
   * Runs the runnable on the handler thread and reports whether it began within the given time;
   * when called from that same thread it runs inline, since waiting there would block the thread
   * that has to run it.
   */
  public final boolean postAndAwait(Runnable paramRunnable, long paramLong, TimeUnit paramTimeUnit) throws InterruptedException {
    if (((Handler) this.source).getLooper().getThread() != Thread.currentThread()) {
      CountDownLatch startedLatch = new CountDownLatch(1);
      AtomicBoolean flag = new AtomicBoolean(true);
      CountDownLatch releaseLatch = new CountDownLatch(1);
      CountDownLatch doneLatch = new CountDownLatch(1);
      boolean started;
      try {
        LatchedRunnable runnable = new LatchedRunnable(startedLatch, releaseLatch, flag, paramRunnable, doneLatch, 1);
        ((Handler) this.source).postAtFrontOfQueue(runnable);
        started = startedLatch.await(paramLong, paramTimeUnit);
        // The flag is set to the wait result before releaseLatch opens, so anything reading it
        // after the release sees whether the caller waited; doneLatch is awaited only when the
        // start was seen.
        flag.set(started);
        releaseLatch.countDown();
        if (started) {
          try {
            doneLatch.await();
          } catch (InterruptedException e) {
            Log.w("InstrumentedHandler", "Interrupted while waiting for block callback", e);
          }
        }
      } finally {
        // Runs even when the first await is interrupted: the flag is cleared and the release latch
        // opened, and the InterruptedException then propagates to the caller.
        flag.set(false);
        releaseLatch.countDown();
      }

      return started;
    } else {
      paramRunnable.run();
      return true;
    }
  }

  /**
   * Negative counts get a fixed string; zero and above go into a formatted string resource.
   */
  public final String formatCount(int paramInt) {
    String text;
    if (paramInt < 0) {
      text = ((Context) this.context).getString(2132018076);
    } else {
      text = ((Context) this.context).getString(2132018072, new Object[]{paramInt});
    }

    return text;
  }

  /**
   * The input is taken as Fahrenheit and converted only when useCelsius says so; for example 50
   * becomes 10, and with paramBoolean set the number is put into a format resource, otherwise
   * printed bare.
   */
  public final String formatTemperature(int paramInt, boolean paramBoolean) {
    boolean useCelsius = CompanionUtil.useCelsius((HomeUpdateNotifController) this.helper, (WatchFaceSupport) this.source, (Locale) this.config);
    if (useCelsius) {
      paramInt = toCelsius(paramInt);
    }

    String text;
    if (paramBoolean) {
      Context ctx = (Context) this.context;
      Object[] formatArgs = new Object[] {paramInt};
      text = ctx.getString(2132017540, formatArgs);
    } else {
      text = String.valueOf(paramInt);
    }

    return text;
  }

  /** The day's high as the tile speaks it, e.g. "High 70°". */
  public final String describeHighTemperature(int paramInt) {
    return ((Context) this.context).getString(R.string.weather_tile_high_temperature_description, formatTemperature(paramInt, true));
  }

  /** The day's low as the tile speaks it, e.g. "Low 60°". */
  public final String describeLowTemperature(int paramInt) {
    return ((Context) this.context).getString(R.string.weather_tile_low_temperature_description, formatTemperature(paramInt, true));
  }

  /**
   * Bands are below 3, 3 to 5, 6 to 7, 8 to 10, and 11 or more, each with its own string.
   */
  public final String getBucketLabel(int paramInt) {
    String label;
    if (paramInt < 3) {
      label = ((Context) this.context).getString(2132018372);
    } else if (paramInt < 6) {
      label = ((Context) this.context).getString(2132018373);
    } else if (paramInt < 8) {
      label = ((Context) this.context).getString(2132018369);
    } else if (paramInt < 11) {
      label = ((Context) this.context).getString(2132018375);
    } else {
      label = ((Context) this.context).getString(2132018368);
    }

    return label;
  }

  /**
   * paramInt is a 1-based number and the switch is on paramInt - 1; for example 3 selects case 2,
   * and 0 makes the method throw. Values 1 and anything above 16 take the default colour, and only
   * cases 1 and 14 depend on paramBoolean.
   */
  public final int getCardColor(int paramInt, boolean paramBoolean) {
    if (paramInt == 0) {
      throw null;
    } else {
      int color;
      switch (paramInt - 1) {
        case 1:
        case 14:
          if (paramBoolean) {
            color = ((Context) this.context).getColor(2131099750);
          } else {
            color = ((Context) this.context).getColor(2131101477);
          }
          break;
        case 2:
          color = ((Context) this.context).getColor(2131099751);
          break;
        case 3:
        case 13:
          color = ((Context) this.context).getColor(2131101017);
          break;
        case 4:
        case 6:
        case 12:
          color = ((Context) this.context).getColor(2131101449);
          break;
        case 5:
        case 7:
        case 10:
        case 11:
          color = ((Context) this.context).getColor(2131101472);
          break;
        case 8:
        case 9:
          color = ((Context) this.context).getColor(2131101477);
          break;
        case 15:
          color = ((Context) this.context).getColor(2131101834);
          break;
        default:
          color = ((Context) this.context).getColor(2131101500);
      }

      return color;
    }
  }

  /**
   * Same 1-based numbering as getCardColor: 0 throws, 2 to 16 have their own titles, and 1 or
   * anything larger takes the default title.
   */
  public final String getCardTitle(int paramInt) {
    if (paramInt == 0) {
      throw null;
    } else {
      String title;
      switch (paramInt - 1) {
        case 1:
          title = ((Context) this.context).getString(2132018499);
          break;
        case 2:
          title = ((Context) this.context).getString(2132018500);
          break;
        case 3:
          title = ((Context) this.context).getString(2132018501);
          break;
        case 4:
          title = ((Context) this.context).getString(2132018505);
          break;
        case 5:
          title = ((Context) this.context).getString(2132018506);
          break;
        case 6:
          title = ((Context) this.context).getString(2132018513);
          break;
        case 7:
          title = ((Context) this.context).getString(2132018515);
          break;
        case 8:
          title = ((Context) this.context).getString(2132018517);
          break;
        case 9:
          title = ((Context) this.context).getString(2132018518);
          break;
        case 10:
          title = ((Context) this.context).getString(2132018514);
          break;
        case 11:
          title = ((Context) this.context).getString(2132018508);
          break;
        case 12:
          title = ((Context) this.context).getString(2132018507);
          break;
        case 13:
          title = ((Context) this.context).getString(2132018510);
          break;
        case 14:
          title = ((Context) this.context).getString(2132018512);
          break;
        case 15:
          title = ((Context) this.context).getString(2132018523);
          break;
        default:
          title = ((Context) this.context).getString(2132018520);
      }

      return title;
    }
  }

  public final String getDefaultLabel() {
    return ((Context) this.context).getString(2132017892);
  }

  public final SharedPreferences getHomeUpdatePrefs() {
    return ((Context) this.context).getSharedPreferences("HomeUpdateNotif", Context.MODE_PRIVATE);
  }

  /**
   * Unlike getOutlineIconResId there is no zero guard, so 0 (case -1), 1 and unknown values all
   * return the default icon; only 2 and 15 depend on paramBoolean.
   */
  public static final int getIconResId(int paramInt, boolean paramBoolean) {
    int iconResId;
    switch (paramInt - 1) {
      case 0:
      default:
        iconResId = 2131231521;
        break;
      case 1:
        if (paramBoolean) {
          iconResId = 2131231491;
        } else {
          iconResId = 2131231517;
        }
        break;
      case 2:
        iconResId = 2131231493;
        break;
      case 3:
        iconResId = 2131231495;
        break;
      case 4:
        iconResId = 2131231497;
        break;
      case 5:
        iconResId = 2131231499;
        break;
      case 6:
        iconResId = 2131231511;
        break;
      case 7:
        iconResId = 2131231515;
        break;
      case 8:
        iconResId = 2131231517;
        break;
      case 9:
        iconResId = 2131231519;
        break;
      case 10:
        iconResId = 2131231513;
        break;
      case 11:
        iconResId = 2131231503;
        break;
      case 12:
        iconResId = 2131231501;
        break;
      case 13:
        iconResId = 2131231505;
        break;
      case 14:
        if (paramBoolean) {
          iconResId = 2131231509;
        } else {
          iconResId = 2131231507;
        }
        break;
      case 15:
        iconResId = 2131231523;
    }

    return iconResId;
  }

  /**
   * Outline counterpart of getIconResId with the same numbering, except that 0 throws; break
   * resolved and a plain break both lead to the return, since the switch is the last statement of
   * the block.
   */
  public static final int getOutlineIconResId(int paramInt, boolean paramBoolean) {
    int iconResId;
    resolved: {
      if (paramInt == 0) {
        throw null;
      }

      switch (paramInt - 1) {
        case 0:
        default:
          iconResId = 2131231522;
          break resolved;
        case 1:
          if (paramBoolean) {
            iconResId = 2131231492;
            break resolved;
          }

          iconResId = 2131231518;
          break;
        case 2:
          iconResId = 2131231494;
          break;
        case 3:
          iconResId = 2131231496;
          break;
        case 4:
          iconResId = 2131231498;
          break;
        case 5:
          iconResId = 2131231500;
          break;
        case 6:
          iconResId = 2131231512;
          break;
        case 7:
          iconResId = 2131231516;
          break;
        case 8:
          iconResId = 2131231518;
          break;
        case 9:
          iconResId = 2131231520;
          break;
        case 10:
          iconResId = 2131231514;
          break;
        case 11:
          iconResId = 2131231504;
          break;
        case 12:
          iconResId = 2131231502;
          break;
        case 13:
          iconResId = 2131231506;
          break;
        case 14:
          if (paramBoolean) {
            iconResId = 2131231510;
          } else {
            iconResId = 2131231508;
          }
          break;
        case 15:
          iconResId = 2131231524;
      }
    }

    return iconResId;
  }

  /**
   * Explicit service intent with a fixed action; scheduleDeferredUpdate wraps it in its alarm's
   * PendingIntent.
   */
  public static Intent buildUpdateNotifIntent(Context context) {
    return new Intent().setClassName(context, "com.google.android.clockwork.home.updates.HomeUpdateNotifService")
        .setAction("com.google.android.clockwork.home.updates.ACTION_SHOW_UPDATE_NOTIF");
  }

  /**
   * Queues a put only when the value differs from the effective current value, meaning the stored
   * value with any pending ops for the key applied on top; null keys or values are rejected after
   * the debug log.
   */
  public final void putSyncString(String paramString1, String paramString2) {
    StringMapSyncer stringMapSyncer = (StringMapSyncer) ((Provider) this.source).get();
    if (LogUtil.isDebuggable("SyncDataItemStringMap")) {
      LogUtil.debug("SyncDataItemStringMap", TimerEvent.joinObjects(paramString2, paramString1, "put: ", ", "));
    }

    if (paramString1 == null) {
      throw new IllegalArgumentException("key must not be null");
    } else if (paramString2 == null) {
      throw new IllegalArgumentException("value must not be null");
    } else {
      synchronized (stringMapSyncer.lock) {
        String stdStoredValue;
        synchronized (stringMapSyncer.lock) {
          stdStoredValue = ((SharedPreferences) stringMapSyncer.prefsHolder.wrapped).getString(paramString1, null);

          if (!stringMapSyncer.pendingOps.isEmpty()) {
            if (LogUtil.isDebuggable("SyncDataItemStringMap")) {
              LogUtil.debug("SyncDataItemStringMap", "overlaying ops, count:" + stringMapSyncer.pendingOps.size());
            }

            // pending operations override the stored value
            for (StringMapOp opTuple : (LinkedList<StringMapOp>) stringMapSyncer.pendingOps) {
              if (opTuple.key.equals(paramString1)) {
                // Pending ops are walked oldest first, so the last op for the key wins: a put
                // (kind 1) supplies its value and any other kind counts as removed. For example,
                // stored "A" with pending [put "B", remove] leaves null, so a put of "A" is
                // queued.
                stdStoredValue = opTuple.kind == 1 ? opTuple.value : null;
              }
            }
          }
        }

        if (!paramString2.equals(stdStoredValue)) {
          stringMapSyncer.pendingOps.addLast(new StringMapOp(1, paramString1, paramString2));
          // The sync pass is started by sending message 1 to the syncer's handler, and only when
          // canSyncNext allows it; otherwise the op waits in the queue.
          if (stringMapSyncer.canSyncNext()) {
            Handler handler = stringMapSyncer.handler;
            handler.sendMessage(handler.obtainMessage(1));
          }
        }
      }
    }
  }

  /**
   * Friendly app names: entries whose package is no longer installed are removed from the synced
   * map, queued as remove ops like putSyncString queues its puts.
   */
  public final void removeUninstalledSyncStrings() {
    StringMapSyncer stringMapSyncer = (StringMapSyncer) ((Provider) this.source).get();
    PackageManager packageManager = (PackageManager) this.config;
    synchronized (stringMapSyncer.lock) {
      // Only keys already written to preferences are checked; entries that exist only as pending
      // puts are not examined here.
      for (Object key : ((SharedPreferences) stringMapSyncer.prefsHolder.wrapped).getAll().keySet()) {
        try {
          packageManager.getApplicationInfo((String) key, 0);
        } catch (PackageManager.NameNotFoundException e) {
          stringMapSyncer.pendingOps.addLast(new StringMapOp(2, (String) key, null));
        }
      }
      // A sync is requested when the queue holds any ops, including ones queued before this call.
      if (!stringMapSyncer.pendingOps.isEmpty() && stringMapSyncer.canSyncNext()) {
        Handler handler = stringMapSyncer.handler;
        handler.sendMessage(handler.obtainMessage(1));
      }
    }
  }

  public final void refreshVibrationPattern() {
    long[] pattern = this.loadVibrationPattern();
    ((AtomicReference) this.helper).set(pattern);
    LogUtil.infoFormat("DefaultNotificationPattern", "Default vibration pattern changed to %s",
      Arrays.toString(pattern));
  }

  /**
   * Clears notifyListenerOnFinish before execute, so this task runs without the listener being
   * told when it finishes.
   */
  public final void resetWatchFace(WatchFaceId watchFaceId) {
    SetWatchFaceTask setWatchFaceTask = ((AmbientWatchFaceController) ((Provider) this.config).get()).getWatchFaceConfig(watchFaceId.watchFaceComponent());
    setWatchFaceTask.notifyListenerOnFinish = false;
    setWatchFaceTask.execute();
  }

  /**
   * Tries once to apply the flattened component name kept in the preference, then clears it
   * whether or not it parsed, and always disables the time-only-mode watch face component stored
   * in config.
   */
  public final void restoreCachedWatchFace() {
    String watchFaceState = (String) ((PreferenceAccessor) this.source).get();
    // An empty or null stored value skips the restore, but the component is still disabled below.
    if (!TextUtils.isEmpty(watchFaceState)) {
      ComponentName component = ComponentName.unflattenFromString(watchFaceState);
      if (component == null) {
        LogUtil.warn("TomWatchFaceMgr", "can't load cached watch face: " + watchFaceState);
      } else {
        LogUtil.debugFormat("TomWatchFaceMgr", "loading cached watch face: %s", component);
        AmbientWatchFaceController watchFaceController =
          (AmbientWatchFaceController) this.helper;
        SetWatchFaceTask setWatchFaceTask = watchFaceController.getWatchFaceConfig(component);
        setWatchFaceTask.execute();
      }
      ((PreferenceAccessor) this.source).set("");
    }

    setComponentEnabled((ComponentName) this.config, false);
  }

  public final void scheduleDeferredUpdate(long deferUntil) {
    FeatureManager featureManager = (FeatureManager) FeatureManager.LOG.get((Context) this.context);
    // Returns without an alarm or a saved time when isChinaDevice is true, or when deferUntil is
    // already behind the clock's getCreatedAt value.
    if (featureManager.isChinaDevice()) {
      return;
    }

    if (deferUntil < ((ElapsedTimes) this.helper).getCreatedAt()) {
      return;
    }

    Intent updateNotifIntent = buildUpdateNotifIntent((Context) this.context);
    AlarmManager alarmManager = (AlarmManager) ((Context) this.context).getSystemService("alarm");
    // Request code 0 with FLAG_CANCEL_CURRENT cancels any earlier PendingIntent for the same
    // intent, so a previously scheduled deferral is replaced rather than added to.
    PendingIntent pendingIntent = PendingIntent.getService((Context) this.context, 0, updateNotifIntent, PendingIntent.FLAG_CANCEL_CURRENT);
    // RTC_WAKEUP treats deferUntil as wall-clock milliseconds and wakes the device to deliver it;
    // the same value is saved as defer_until.
    alarmManager.set(AlarmManager.RTC_WAKEUP, deferUntil, pendingIntent);
    SharedPreferences.Editor editor = this.getHomeUpdatePrefs().edit();
    editor.putLong("defer_until", deferUntil);
    editor.apply();
  }

  /**
   * The enum's ordinal becomes the message code; the set-up constructor keeps the enum constants
   * in config in ordinal order, so config[what] gives the enum back.
   */
  public final void sendMessage(Enum paramEnum, Object paramObject) {
    Handler handler = (Handler) this.source;
    int what = paramEnum.ordinal();
    handler.obtainMessage(what, paramObject).sendToTarget();
  }

  public final void sendMessageDelayed(Enum paramEnum, long paramLong) {
    Handler handler = (Handler) this.source;
    int what = paramEnum.ordinal();
    // A delay of 0 or less posts the message for immediate handling.
    handler.sendMessageDelayed(handler.obtainMessage(what, null), paramLong);
  }

  /**
   * The three preference setters below write one key each with apply, so the disk write happens
   * asynchronously.
   */
  public final void setAccountShownStartTime(long startTime) {
    SharedPreferences prefs = (SharedPreferences) this.context;
    SharedPreferences.Editor editor = prefs.edit();
    editor.putLong("pref_account_shown_start_time", startTime);
    editor.apply();
  }

  /**
   * State 1 is COMPONENT_ENABLED_STATE_ENABLED and 2 is COMPONENT_ENABLED_STATE_DISABLED; the
   * write is skipped when already in that state, and the default state 0 matches neither, so the
   * first call always writes.
   */
  public final void setComponentEnabled(ComponentName paramComponentName, boolean paramBoolean) {
    Context ctx = (Context) this.context;
    PackageManager packageManager = ctx.getPackageManager();
    int currentState = packageManager.getComponentEnabledSetting(paramComponentName);
    int newState;
    if (paramBoolean) {
      newState = 1;
    } else {
      newState = 2;
    }

    if (currentState != newState) {
      // Flag 1 is DONT_KILL_APP, so changing the component does not stop the app's running
      // process.
      packageManager.setComponentEnabledSetting(paramComponentName, newState, 1);
    }

  }

  public final void setPausedForDetailView(boolean paused) {
    SharedPreferences prefs = (SharedPreferences) this.context;
    SharedPreferences.Editor editor = prefs.edit();
    editor.putBoolean("pref_key_paused_for_detail_view", paused);
    editor.apply();
  }

  public final void setShowJoviAccountInUse(boolean show) {
    SharedPreferences prefs = (SharedPreferences) this.context;
    SharedPreferences.Editor editor = prefs.edit();
    editor.putBoolean("pref_show_jovi_account_in_use", show);
    editor.apply();
  }

  /**
   * context must be the LinkedList from the constructor taking two providers.
   */
  public final boolean isEmpty() {
    return ((List) this.context).isEmpty();
  }

  public final void addEntry(MutedAppsSource paramMutedAppSource) {
    ((List) this.context).add(paramMutedAppSource);
  }

  /**
   * Splits on a comma followed by optional whitespace: "0, 150" gives {0, 150}, while an empty
   * string or a leading space throws NumberFormatException, which loadVibrationPattern catches.
   */
  static long[] parsePattern(String pattern) {
    String[] parts = pattern.split(",\\s*");
    long[] values = new long[parts.length];
    for (int i = 0; i < parts.length; i++) {
      values[i] = Long.parseLong(parts[i]);
    }
    return values;
  }

  /**
   * Runs on the background executor from helper's provider, wrapped in a NamedRunnable labelled
   * with this operation; the DelayedRunnable gets this controller and the number 13.
   */
  public final void garbageCollectFriendlyAppNames() {
    ((ExecutorProvider) ((Provider) this.helper).get()).getBackgroundExecutor().execute(
      new NamedRunnable("FriendlyAppNameMap#garbageCollect", new DelayedRunnable(this, 13)));
  }

  /**
   * Returns the future from submit, so callers get the result or failure asynchronously from the
   * background executor.
   */
  public final ListenableFuture getAllWatchFaces() {
    return ((ExecutorProvider) ((Provider) this.helper).get()).getBackgroundExecutor()
      .submit(new NamedTask("DefaultWFPBackend#getAllWatchFaces",
        new SwitchTaskCallable(this, 3)));
  }

  /**
   * The put runs later on the background executor; the names are passed through unchanged, and any
   * null checks happen inside the runnable.
   */
  public final void putFriendlyAppName(String packageName, String appName) {
    ((ExecutorProvider) ((Provider) this.helper).get()).getBackgroundExecutor().execute(
      new NamedRunnable("FriendlyAppNameMap#put", new DispatchRunnable(this, packageName, appName, 17)));
  }

  /**
   * The install check and put run on the background executor, so the caller does not block on
   * package queries.
   */
  public final void putFriendlyAppNameIfInstalled(String packageName) {
    ((ExecutorProvider) ((Provider) this.helper).get()).getBackgroundExecutor().execute(
      new NamedRunnable("FriendlyAppNameMap#putIfPackageInstalled", new SwitchRunnable(this, packageName, 6)));
  }

}
