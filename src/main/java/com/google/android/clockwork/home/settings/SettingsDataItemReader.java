/*
 * Applies settings that the phone syncs as Wearable data items under this watch's node paths: time
 * zone, 24-hour mode, locale, Wi-Fi country code, companion details, peek privacy, ambient mode,
 * tilt-to-wake and calendar disabling. Items arrive through onDataChanged or are pulled by
 * fetchDataItems, and both routes hand each item to one of four DataItemChangedHandler fields
 * chosen by path. Neither route acts until localId is set, which LocalNodeResultCallback does
 * before calling fetchDataItems; onPeerConnected pulls again. Effects are started as services,
 * activities or broadcasts through the injected starters, and state that must persist between
 * items lives under lock or in HomePrefs. Time zone handling also schedules an exact alarm for the
 * next expected offset change, delivered as the reevaluate-time-zone service intent.
 */
package com.google.android.clockwork.home.settings;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.clockwork.api.common.settings.PeekPrivacyMode;
import com.google.android.clockwork.api.common.settings.PhoneSettings;
import com.google.android.clockwork.common.content.ActivityStarter;
import com.google.android.clockwork.common.content.BroadcastSender;
import com.google.android.clockwork.common.content.CwPrefs;
import com.google.android.clockwork.common.content.ServiceStarter;
import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.logging.defs.Counter;
import com.google.android.clockwork.common.stream.StreamItemDataImpl;
import com.google.android.clockwork.common.stream.StreamItemIdAndRevision;
import com.google.android.clockwork.common.stream.StreamItemIdAndRevision$Builder;
import com.google.android.clockwork.common.stream.imageproviders.ImageProviders;
import com.google.android.clockwork.common.suppliers.LazyContextSupplier;
import com.google.android.clockwork.home.LongLivedProcessInitializer;
import com.google.android.clockwork.home.common.prefs.HomePrefs;
import com.google.android.clockwork.home.flags.FeatureFlags;
import com.google.android.clockwork.home.gesture.SimpleDragClient;
import com.google.android.clockwork.home.wifi.WifiSettingsListenerV2;
import com.google.android.clockwork.host.GKeys;
import com.google.android.clockwork.host.SingleDataEventListener;
import com.google.android.clockwork.host.WearableHost;
import com.google.android.clockwork.host.WearableHostUtil;
import com.google.android.clockwork.settings.AmbientConfig;
import com.google.android.clockwork.settings.Constants;
import com.google.android.clockwork.settings.DateTimeConfig;
import com.google.android.clockwork.settings.DefaultAmbientConfig;
import com.google.android.clockwork.settings.DefaultDateTimeConfig;
import com.google.android.clockwork.settings.SettingsIntents;
import com.google.android.clockwork.settings.SupportedLocales;
import com.google.android.clockwork.settings.TimeZoneUtils;
import com.google.android.clockwork.settings.utils.FeatureManager;
import com.google.android.clockwork.stream.StreamClient;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.wearable.DataApi;
import com.google.android.gms.wearable.DataEvent;
import com.google.android.gms.wearable.DataItem;
import com.google.android.gms.wearable.DataItemBuffer;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.DataMapItem;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.NodeApi;
import com.google.android.gms.wearable.PutDataMapRequest;
import com.google.android.libraries.stitch.binder.BinderProvider;
import com.google.common.base.Strings;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;
import java.util.concurrent.CopyOnWriteArrayList;

import com.google.common.base.Preconditions;

import com.google.android.clockwork.common.stream.StreamItemDataImpl$Builder;

import com.google.android.clockwork.home.wifi.WifiSettingsListenerV2$CapabilityApiSetter;

import com.google.android.gms.wearable.Wearable;

/** Provides sync of phone specific settings (timezone, language, 24h/12h) with the Wear device. */
public final class SettingsDataItemReader implements SingleDataEventListener, NodeApi.NodeListener {
  /**
   * Supplier whose factory builds the reader from a Context, wiring the context's own
   * startService, startActivity and sendBroadcast in as the starter and sender interfaces and
   * taking the remaining collaborators from their shared instances.
   */
  public static final LazyContextSupplier<SettingsDataItemReader> INSTANCE =
      new LazyContextSupplier(
          context -> {
            return new SettingsDataItemReader(
                context,
                context::startService,
                context::startActivity,
                context::sendBroadcast,
                (DateTimeConfig) DefaultDateTimeConfig.INSTANCE.get(context),
                DefaultAmbientConfig.getInstance(context),
                WearableHost.getSharedClient(),
                ((FeatureManager) FeatureManager.INSTANCE.get(context)).isLocalEditionDevice(),
                FeatureFlags.INSTANCE.get(context),
                CwEventLogger.getInstance(context));
          },
          "Clockwork.Settings");
  /**
   * Monitor for the phone-settings state: last24Hour, lastCountryIso, timeZoneSyncer and peerId
   * are read and written only inside synchronized (lock) blocks in this class. The monitor is
   * re-entrant, so the settings handler can call updateTimeZoneFromPhoneSettings and
   * reevaluateTimeZone while already holding it.
   */
  public final Object lock = new Object();
  public final Context context;

  private final CwEventLogger cwEventLogger;
  public final ServiceStarter serviceStarter;
  public final ActivityStarter activityStarter;
  public final BroadcastSender broadcastSender;
  public final DateTimeConfig dateTimeConfig;
  public final AmbientConfig ambientConfig;
  /**
   * Not final and not set by the constructor; while it is null the upgrade-companion card is never
   * touched and companionAppVersionCode is not advanced.
   */
  public StreamClient streamClient;
  public final GoogleApiClient googleApiClient;
  public final boolean isLocalEdition;

  /* Whether device is set to 24 hour mode. Guarded by lock. */
  public Boolean last24Hour = null;

  /**
   * Created once in the constructor and used only by wakeUp.
   */
  private final PowerManager.WakeLock wakeLock;

  /* Last country code setting read. Guarded by lock. */
  public String lastCountryIso = null;

  /**
   * Replaced by a new instance on every phone-settings item, so values from an earlier item are
   * not mixed into the next evaluation. It stays null until the first such item, and until then
   * reevaluateTimeZone logs a warning and returns.
   */
  private TimeZoneSyncer timeZoneSyncer;

  // Cached local node ID.
  public volatile String localId = null;

  /**
   * Authority of the first settings item's URI; recorded under lock and kept once it is non-empty.
   */
  public String peerId = null;

  private final FeatureFlags featureFlags;

  /**
   * Last companion version passed to updateUpgradeCompanionCard. It starts at 0, so the first
   * settings item that carries a non-zero version while a stream client exists triggers a card
   * update.
   */
  public volatile int companionAppVersionCode = 0;

  /**
   * Copy-on-write, so the settings handler can iterate it after releasing lock; iteration sees a
   * snapshot and tolerates concurrent changes.
   */
  public final List listeners = new CopyOnWriteArrayList<>();

  /**
   * Copies the phone's zone ID, UTC offsets, next offset change and offset-calculation date from a
   * settings item into a new TimeZoneSyncer, then re-runs zone selection. The offsets, change date
   * and phone date are copied only when settings.CURRENT_UTC_OFFSET is present.
   */
  public final void updateTimeZoneFromPhoneSettings(PhoneSettings settings) {
    synchronized (lock) {
      timeZoneSyncer =
          new TimeZoneSyncer(
              settings.dataMap.getString("settings.TIME_ZONE", ""),
              System.currentTimeMillis(),
              cwEventLogger);

      if (settings.dataMap.containsKey("settings.CURRENT_UTC_OFFSET")) {
        int currentOffset = settings.dataMap.getInt("settings.CURRENT_UTC_OFFSET", 0);
        int rawOffset = settings.dataMap.getInt("settings.RAW_UTC_OFFSET", 0);
        if (Log.isLoggable("TimeZoneSyncer", Log.DEBUG)) {
          Log.d(
              "TimeZoneSyncer",
              "setPhoneCurrentAndRawOffsets currentOffset:" + currentOffset + ", rawOffset:" + rawOffset);
        }
        timeZoneSyncer.phoneCurrentOffset = currentOffset;
        timeZoneSyncer.phoneRawOffset = rawOffset;

        long timeChangeDate;
        if (settings.dataMap.containsKey("settings.TIME_CHANGE_DATE")) {
          timeChangeDate = settings.dataMap.getLong("settings.TIME_CHANGE_DATE", 0L);
        } else {
          // A missing change date becomes Long.MAX_VALUE, which is never <= the watch time, so
          // reevaluateTimeZone treats the phone as having no pending change and this date never
          // becomes the alarm time.
          timeChangeDate = Long.MAX_VALUE;
        }
        int offsetAfterTimeChange = settings.dataMap.getInt("settings.OFFSET_AFTER_TIME_CHANGE", 0);
        if (Log.isLoggable("TimeZoneSyncer", Log.DEBUG)) {
          Log.d(
              "TimeZoneSyncer",
              "setPhoneTimeChangeDateAndNewOffset date:"
                  + timeChangeDate
                  + ", newOffset:"
                  + offsetAfterTimeChange);
        }
        timeZoneSyncer.phoneTimeChangeDate = timeChangeDate;
        timeZoneSyncer.phoneOffsetAfterTimeChange = offsetAfterTimeChange;

        // phoneDateMs is stored only with the feature flag on and a positive date;
        // reevaluateTimeZone treats 0 as no phone date.
        if (featureFlags.isOffsetTimeWithTimezoneEnabled()
            && settings.getOffsetCalcDateMs() > 0) {
          long offsetCalcDateMs = settings.getOffsetCalcDateMs();
          if (Log.isLoggable("TimeZoneSyncer", Log.DEBUG)) {
            Log.d("TimeZoneSyncer", "setPhoneDate:" + offsetCalcDateMs);
          }
          timeZoneSyncer.phoneDateMs = offsetCalcDateMs;
        }
      }
      // Called while still holding lock, so the syncer just built is the one evaluated, before any
      // other thread can replace it.
      reevaluateTimeZone();
    }
  }

  /**
   * Picks the watch's time zone from the current syncer, switches to it when it differs from the
   * default, and schedules the next reevaluation. It exits early when the auto time-zone mode is
   * not 0 or when no settings item has built a syncer yet.
   */
  final void reevaluateTimeZone() {
    synchronized (lock) {
      if (Log.isLoggable(TAG, Log.DEBUG)) {
        Log.d(TAG, "reevaluateTimeZone");
      }
      // Any mode other than 0 returns here, so neither a zone change nor an alarm is made.
      if (dateTimeConfig.getClockworkAutoTimeZoneMode() != 0) {
        return;
      }
      if (timeZoneSyncer == null) {
        Log.w(TAG, "mTimeZoneSyncer is null");
        return;
      }
      long timestamp = System.currentTimeMillis();
      if (Log.isLoggable("TimeZoneSyncer", Log.DEBUG)) {
        Log.d("TimeZoneSyncer", "setWatchDate:" + timestamp);
      }
      // Stamping the watch time once makes every comparison below use the same instant.
      timeZoneSyncer.watchDateMs = timestamp;

      TimeZone foundTimeZone;
      // Without a phone offset the zone comes straight from the phone's zone ID. With one, the
      // phone's change date picks the offset: once it has passed (date <= watch time) the
      // post-change offset is matched at watch time; before that, the current offset is matched at
      // the phone's date if one was sent, else at watch time. Example: change date 1000 and watch
      // time 2000 match phoneOffsetAfterTimeChange at 2000.
      if (timeZoneSyncer.phoneCurrentOffset == null) {
        foundTimeZone = TimeZone.getTimeZone(timeZoneSyncer.phoneTimeZoneId);
      } else {
        if (timeZoneSyncer.phoneTimeChangeDate <= timeZoneSyncer.watchDateMs) {
          if (Log.isLoggable("TimeZoneSyncer", Log.DEBUG)) {
            Log.d("TimeZoneSyncer", "findMatchingTimeZone - apply phone's time change immediately");
          }
          foundTimeZone =
              timeZoneSyncer.findMatchingTimeZone(
                  timeZoneSyncer.watchDateMs, timeZoneSyncer.phoneOffsetAfterTimeChange);
        } else {
          if (Log.isLoggable("TimeZoneSyncer", Log.DEBUG)) {
            Log.d("TimeZoneSyncer", "findMatchingTimeZone - apply phone's time change later");
          }
          long phoneDateMs = timeZoneSyncer.phoneDateMs;
          // 0 is treated as no phone date; updateTimeZoneFromPhoneSettings only stores positive
          // ones.
          if (phoneDateMs != 0L) {
            // Match against the phone's date and count whether the watch's date gives the same zone.
            foundTimeZone =
                timeZoneSyncer.findMatchingTimeZone(phoneDateMs, timeZoneSyncer.phoneCurrentOffset);
            // The counters only record whether the phone date and the watch date lead to the same
            // zone; the phone-date match is used either way.
            timeZoneSyncer.cwEventLogger.incrementCounter(
                Counter.WEAR_HOME_USE_PHONE_DATE_FOR_TIMEZONE);
            if (Objects.equals(
                foundTimeZone,
                timeZoneSyncer.findMatchingTimeZone(
                    timeZoneSyncer.watchDateMs, timeZoneSyncer.phoneCurrentOffset.intValue()))) {
              timeZoneSyncer.cwEventLogger.incrementCounter(
                  Counter.WEAR_HOME_PHONE_TIME_WATCH_TIME_SAME_TIMEZONE);
            } else {
              timeZoneSyncer.cwEventLogger.incrementCounter(
                  Counter.WEAR_HOME_PHONE_TIME_WATCH_TIME_DIFFERENT_TIMEZONE);
            }
          } else {
            foundTimeZone =
                timeZoneSyncer.findMatchingTimeZone(
                    timeZoneSyncer.watchDateMs, timeZoneSyncer.phoneCurrentOffset);
          }
        }
        if (Log.isLoggable("TimeZoneSyncer", Log.DEBUG)) {
          Log.d("TimeZoneSyncer", "findMatchingTimeZone returning " + foundTimeZone);
        }
      }
      // With no match the phone's zone ID is used directly; TimeZone.getTimeZone does not return
      // null, so foundTimeZone is non-null from here on.
      if (foundTimeZone == null) {
        Log.w(TAG, "reevaluateTimeZone() found no matching timezone");
        foundTimeZone = TimeZone.getTimeZone(timeZoneSyncer.phoneTimeZoneId);
      }
      long watchDateMs = timeZoneSyncer.watchDateMs;
      // findTimeChangeDate is given the window from the watch time to the watch time plus
      // TIME_CHANGE_LOOK_AHEAD_MS.
      long futureTimeLimit = watchDateMs + Constants.TIME_CHANGE_LOOK_AHEAD_MS;
      long nextTimeChangeDate =
          TimeZoneUtils.findTimeChangeDate(foundTimeZone, watchDateMs, futureTimeLimit);
      // A phone time change that already happened is no longer upcoming.
      long futurePhoneChangeDate = timeZoneSyncer.phoneTimeChangeDate;
      // A phone change date that is not in the future is pushed to Long.MAX_VALUE so it cannot win
      // the minimum below.
      if (futurePhoneChangeDate <= timeZoneSyncer.watchDateMs) {
        futurePhoneChangeDate = Long.MAX_VALUE;
      }
      if (Log.isLoggable("TimeZoneSyncer", Log.DEBUG)) {
        Log.d(
            "TimeZoneSyncer",
            "findUpcomingTimeChange watchTimeChangeDate:"
                + nextTimeChangeDate
                + ", futurePhoneChangeDate:"
                + futurePhoneChangeDate);
      }
      // The earlier of the watch zone's next transition and the phone's pending change becomes the
      // alarm time. Example: a transition at watch time + 3 h and no phone change (Long.MAX_VALUE)
      // gives watch time + 3 h. If both are Long.MAX_VALUE no alarm is set, and any alarm set
      // earlier is left in place.
      long analyzeTime = Math.min(nextTimeChangeDate, futurePhoneChangeDate);
      if (analyzeTime < Long.MAX_VALUE) {
        if (Log.isLoggable("TimeChangeService", Log.DEBUG)) {
          Log.d("TimeChangeService", "schedule reevaluateTimeZone for time:" + analyzeTime);
        }
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        PendingIntent pendingIntent =
            PendingIntent.getService(
                context, 0, SettingsIntents.getReevaluatePhoneTimeZoneIntent(), 0);
        // The PendingIntent is built the same way on every call, so cancelling it drops any
        // earlier alarm from this method and at most one reevaluation stays scheduled.
        alarmManager.cancel(pendingIntent);
        alarmManager.setExact(AlarmManager.RTC_WAKEUP, analyzeTime, pendingIntent);
      }
      String tzId = foundTimeZone.getID();
      // The set-zone service is started, and the screen woken, only when the chosen ID differs
      // from the current default, so repeated items with the same zone cause nothing visible.
      if (!TimeZone.getDefault().getID().equals(tzId)) {
        serviceStarter.startService(SettingsIntents.getSetTimeZoneIntent(tzId));
        wakeUp();
      }
    }
  }

  /**
   * Only the three starter and sender arguments are null-checked. Context must also be non-null,
   * because the constructor fetches PowerManager from it at once.
   */
  public SettingsDataItemReader(
      Context context,
      ServiceStarter serviceStarter,
      ActivityStarter activityStarter,
      BroadcastSender broadcastSender,
      DateTimeConfig dateTimeConfig,
      AmbientConfig ambientConfig,
      GoogleApiClient googleApiClient,
      boolean isLocalEdition,
      FeatureFlags featureFlags,
      CwEventLogger cwEventLogger) {

    this.context = context;
    this.serviceStarter = Preconditions.checkNotNull(serviceStarter);
    this.activityStarter = Preconditions.checkNotNull(activityStarter);
    this.broadcastSender = Preconditions.checkNotNull(broadcastSender);
    this.dateTimeConfig = dateTimeConfig;
    this.ambientConfig = ambientConfig;
    this.googleApiClient = googleApiClient;
    this.isLocalEdition = isLocalEdition;
    this.featureFlags = featureFlags;
    this.cwEventLogger = cwEventLogger;

    // ACQUIRE_CAUSES_WAKEUP turns the screen on when the lock is acquired, and ON_AFTER_RELEASE
    // keeps it on briefly after release, which is what lets wakeUp acquire and release straight
    // away.
    PowerManager powMan = (PowerManager) this.context.getSystemService(Context.POWER_SERVICE);
    wakeLock =
        powMan.newWakeLock(
            PowerManager.ACQUIRE_CAUSES_WAKEUP
                | PowerManager.ON_AFTER_RELEASE
                | PowerManager.FULL_WAKE_LOCK,
            "DozeSwitchWakeLock");
  }

  /**
   * Routes a data event to the handler for its path. Events are dropped while localId is unknown,
   * deletions are ignored, and any other event type throws IllegalArgumentException. Only the URI
   * path is compared, so the URI's authority plays no part; the first matching path wins and items
   * at other paths are ignored.
   */
  @Override
  public final void onDataChanged(DataEvent dataEvent) {
    DataItem dataItem;
    if (localId == null) {
      Log.i(TAG, "ignoring onDataChanged because local ID is unknown.");
      return;
    }

    // Deleted items return without touching any setting, so removing an item on the phone leaves
    // the last applied values in place.
    if (dataEvent.getType() == DataEvent.TYPE_CHANGED) {
      dataItem = dataEvent.getDataItem();
    } else if (dataEvent.getType() != DataEvent.TYPE_DELETED) {
      throw new IllegalArgumentException("Unrecognized data event type.");
    } else {
      // Deleted data items are ignored.
      return;
    }

    if (isDataItemAtPath(dataItem, localId, Constants.pathForNode(localId))) {
      if (Log.isLoggable(TAG, Log.DEBUG)) {
        Log.d(TAG, "this one's for me");
      }
      settingsChangedHandler.onDataItemChanged(dataItem);
    } else if (isDataItemAtPath(dataItem, localId, Constants.pathForNodeScreenAlwaysOn(localId))) {
      ambientModeChangedHandler.onDataItemChanged(dataItem);
    } else if (isDataItemAtPath(dataItem, localId, Constants.pathForNodeTiltToWake(localId))) {
      tiltToWakeChangedHandler.onDataItemChanged(dataItem);
    } else if (isDataItemAtPath(dataItem, localId, Constants.pathForNodeDisableCalendar(localId))) {
      disableCalendarChangedHandler.onDataItemChanged(dataItem);
    }
  }

  /**
   * Compares the item's URI path with nodePath exactly; nodeId appears only in the debug log.
   */
  private boolean isDataItemAtPath(DataItem dataItem, String nodeId, String nodePath) {
    Uri uri = dataItem.getUri();
    if (Log.isLoggable(TAG, Log.DEBUG)) {
      Log.d(TAG, "got path " + uri.getPath());
      Log.d(TAG, "my ID is " + nodeId);
    }
    return nodePath.equals(uri.getPath());
  }

  /**
   * Applies the main phone-settings item. Under lock it records peerId, updates the time zone,
   * 24-hour mode, locale and Wi-Fi country code when their values change, broadcasts the companion
   * MAC address, stores the companion features and peek privacy mode, and refreshes the
   * upgrade-companion card when the companion version changes.
   */
  private final DataItemChangedHandler settingsChangedHandler =
      new DataItemChangedHandler() {

        @Override
        public final void onDataItemChanged(DataItem dataItem) {

          // Parsed once into PhoneSettings; the same item is read again as a DataMapItem further
          // down for the companion features.
          PhoneSettings settings = PhoneSettings.fromByteArray(dataItem.getData());
          boolean is24Hour = false;
          synchronized (lock) {
            // peerId is taken from the first settings item whose URI authority is non-empty, and
            // kept after that.
            if (TextUtils.isEmpty(peerId)) {
              peerId = dataItem.getUri().getAuthority();
            }
            is24Hour = settings.dataMap.getBoolean("settings.IS_24_HOUR", false);
            updateTimeZoneFromPhoneSettings(settings);

            // Null means no item has been seen yet, so the first item always counts as a change.
            // last24Hour is updated even when the auto time mode blocks the intent, so a later
            // change of mode does not resend a value that stayed the same.
            if (last24Hour == null || last24Hour.booleanValue() != is24Hour) {
              if (dateTimeConfig.getClockworkAutoTimeMode() == 0) {
                serviceStarter.startService(SettingsIntents.getSetIs24HourIntent(is24Hour));
              }
              last24Hour = is24Hour;
            }

            // last_lang_req holds the language code of the last item that carried one; in the
            // same-locale branch it keeps the unsupported-language dialog and wake-up from
            // repeating for a code already handled.
            SharedPreferences priv = HomePrefs.INSTANCE.get(SettingsDataItemReader.this.context);
            String lastLang = priv.getString("last_lang_req", null);
            boolean loggable = Log.isLoggable(TAG, Log.DEBUG);
            boolean isLang = settings.dataMap.containsKey("settings.locale.LANGUAGE");

            // Locale handling runs only when the item carries a language; the country defaults to
            // empty.
            if (isLang) {
              String languageCode = settings.dataMap.getString("settings.locale.LANGUAGE", "");
              String countryCode = settings.dataMap.getString("settings.locale.COUNTRY", "");

              Locale currentLocale =
                  SettingsDataItemReader.this.context.getResources().getConfiguration().locale;
              SupportedLocales.SupportedLocaleResult result =
                  SupportedLocales.getSupportedLocaleByLanguageOrCountry(
                      SettingsDataItemReader.this.context, languageCode, countryCode);
              Locale newLocale = result.locale;
              if (loggable) {
                Log.d(
                    TAG,
                    "got new locale: " + currentLocale + "->" + newLocale);
              }
              // Same language, country and variant means there is nothing to switch. The wake-up,
              // and the dialog when setup has run on a non-local-edition device, then happen only
              // when the lookup result is default and the code differs from last_lang_req.
              // Example: code X arrives, the lookup is default and matches the current locale, and
              // last_lang_req is null, so the screen wakes and X is stored; the next item with X
              // does nothing.
              if (TextUtils.equals(newLocale.getLanguage(), currentLocale.getLanguage())
                  && TextUtils.equals(newLocale.getCountry(), currentLocale.getCountry())
                  && TextUtils.equals(newLocale.getVariant(), currentLocale.getVariant())) {
                if (loggable) {
                    Log.d(TAG, "not starting locale service");
                }
                if (result.isDefault && !TextUtils.equals(lastLang, languageCode)) {

                  // Not shown on local edition devices or before setup has run.
                  if (!isLocalEdition
                      && Settings.System.getInt(
                              context.getContentResolver(),
                              "setup_wizard_has_run",
                              0)
                          != 0) {
                    // Tell the user that their language is not supported.
                    activityStarter.startActivity(
                        new Intent()
                            .setComponent(SettingsIntents.UNSUPPORTED_LANGUAGE_DIALOG_COMPONENT_NAME)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                  }
                  wakeUp();
                }
              } else {
                if (loggable) {
                  Log.d(TAG, "starting locale service");
                }
                // A different locale always starts the locale service and wakes the screen; the
                // dialog is added whenever the lookup result is default, without consulting
                // last_lang_req.
                serviceStarter.startService(SettingsIntents.getSetLocaleIntent(newLocale));
                if (result.isDefault) {

                  // Not shown on local edition devices or before setup has run.
                  if (!isLocalEdition
                      && Settings.System.getInt(
                              context.getContentResolver(),
                              "setup_wizard_has_run",
                              0)
                          != 0) {
                    activityStarter.startActivity(
                        new Intent()
                            .setComponent(SettingsIntents.UNSUPPORTED_LANGUAGE_DIALOG_COMPONENT_NAME)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                  }
                }
                wakeUp();
              }

              // Stored after both branches, so the same-locale check always compares against the
              // previous item's code.
              if (!TextUtils.equals(lastLang, languageCode)) {
                SharedPreferences.Editor editor =
                    HomePrefs.INSTANCE.get(SettingsDataItemReader.this.context).edit();
                editor.putString("last_lang_req", languageCode);
                editor.apply();
              }
            } else if (loggable) {
              Log.d(TAG, "not checking for new locale at all");
            }

            // Only devices that are not cell-capable take their Wi-Fi country code from the phone.
            if (!WifiSettingsListenerV2$CapabilityApiSetter.isCurrentDeviceCellCapable(context)) {
              // Use the phone's country code for Wi-Fi.
              String newCountryIso = settings.dataMap.getString("settings.COUNTRY_ISO", "");
              // Codes shorter than two characters are skipped. A valid code is sent only when it
              // differs from lastCountryIso, which starts null, so the first valid code is always
              // sent.
              if (!TextUtils.isEmpty(newCountryIso) && newCountryIso.length() >= 2) {
                if (lastCountryIso == null || !lastCountryIso.equals(newCountryIso)) {
                  serviceStarter.startService(
                      SettingsIntents.getSetWifiCountryCodeIntent(newCountryIso));
                  lastCountryIso = newCountryIso;
                }
              } else {
                if (loggable) {
                  Log.d(TAG, "Unable to get country code ISO.");
                }
              }
            }
            // nullToEmpty means the broadcast goes out on every settings item, with an empty
            // string when no address was synced.
            String companionMacAddress =
                Strings.nullToEmpty(
                    settings.dataMap.getString("settings.bluetooth.COMPANION_MAC_ADDRESS", ""));
            broadcastSender.sendBroadcast(
                SettingsIntents.getSendCompanionMacAddressIntent(companionMacAddress));

            DataMap dataMap = DataMapItem.fromDataItem(dataItem).getDataMap();
            updateCompanionFeatures(dataMap);

            // Defaults to mode 0 when the key is missing; a stored number that forNumber does not
            // recognise is replaced by forNumber(-1).
            PeekPrivacyMode peekPrivacyMode = PeekPrivacyMode.forNumber(0);
            if (settings.dataMap.containsKey("settings.PEEK_PRIVACY_MODE")) {
              peekPrivacyMode =
                  PeekPrivacyMode.forNumber(settings.dataMap.getInt("settings.PEEK_PRIVACY_MODE", -1));
              if (peekPrivacyMode == null) {
                peekPrivacyMode = PeekPrivacyMode.forNumber(-1);
              }
            }
            maybeUpdatePeekCardPrivacyMode(SettingsDataItemReader.this.context, peekPrivacyMode);

            // iOS companions send a version string that is converted to an int, with "1.0.0000"
            // used when it is absent; other companions send an int, with 500000000 used when it is
            // absent.
            int companionAppVersion;
            if (SimpleDragClient.isIos(context)) {
              // Default version string when the iOS companion sends none.
              companionAppVersion =
                  SimpleDragClient.convertIosCompanionVersionToInt(
                      settings.dataMap.containsKey("settings.ALT_COMPANION_VERSION")
                          ? settings.getAltCompanionVersionCode()
                          : "1.0.0000");
            } else if (settings.dataMap.containsKey("settings.COMPANION_APP_VERSION_CODE")) {
              companionAppVersion = settings.getCompanionAppVersionCode();
            } else {
              // Default to a high version code when none is synced.
              companionAppVersion = 500000000;
            }
            // The version is stored only when a stream client exists, so without a client the same
            // change is compared again on a later item; an unchanged version skips the card update
            // entirely.
            if (companionAppVersion != SettingsDataItemReader.this.companionAppVersionCode
                && SettingsDataItemReader.this.streamClient != null) {
              SettingsDataItemReader.this.companionAppVersionCode = companionAppVersion;
              updateUpgradeCompanionCard(
                  SettingsDataItemReader.this.context,
                  SettingsDataItemReader.this.streamClient,
                  SettingsDataItemReader.this.companionAppVersionCode);
            }
          }
          for (Object listener : SettingsDataItemReader.this.listeners) {
            LongLivedProcessInitializer.submitPhenotypeRegistrationUpdate(SettingsDataItemReader.this.context, false);
          }
        }
      };

  /** Posts or cancels the stream card asking the user to update the companion app. */
  private static void updateUpgradeCompanionCard(
      Context context, StreamClient streamClient, int companionAppVersionCode) {
    // Threshold the companion version must reach. Nothing happens when DISABLE_UPGRADE_COMPANION
    // is set or the stored UpgradeCompanion.version preference is already at or above the
    // threshold; otherwise a companion at or above it cancels the card and one below it posts it.
    // Example: threshold 100, companion 90 posts the card; companion 100 cancels it.
    int upgradeCompanionVersion = UpgradeCompanionUtil.getUpgradeCompanionVersion(context);
    if (((Boolean)
            GKeys.DISABLE_UPGRADE_COMPANION
                .retrieve())
        || CwPrefs.DEFAULT
                .get(context)
                .getInt("com.google.android.clockwork.home.util.UpgradeCompanion.version", 0)
            >= upgradeCompanionVersion) {
      return;
    }
    if (companionAppVersionCode >= upgradeCompanionVersion) {
      // The cancel targets the same package and tag "updatewearapp" that the posted card is built
      // with.
      StreamItemIdAndRevision$Builder idBuilder =
          StreamItemIdAndRevision.newBuilder().setPackageName(context.getPackageName());
      idBuilder.tag = "updatewearapp";
      idBuilder.id = 0;
      idBuilder.notifKey = null;
      streamClient.cancel(idBuilder.build());
      return;
    }
    // The card's action opens RemoteActionConfirmationActivity with the update action, and its
    // delete intent broadcasts to UpgradeCompanionDismissedReceiver when the card is dismissed.
    Intent intent =
        new Intent("com.google.android.clockwork.home.UPDATE_ANDROID_WEAR_ACTION")
            .setClassName(context, "com.google.android.clockwork.home.companion.remoteaction.RemoteActionConfirmationActivity")
            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    StreamItemDataImpl$Builder builder = new StreamItemDataImpl$Builder();
    builder.localPackageName = context.getPackageName();
    builder.tag = "updatewearapp";
    builder.deleteIntent =
        PendingIntent.getBroadcast(
            context,
            0,
            new Intent(context, UpgradeCompanionDismissedReceiver.class)
                .setAction("com.google.android.clockwork.action.UPGRADE_COMPANION_DISMISSED"),
            PendingIntent.FLAG_UPDATE_CURRENT);
    ImageProviders mainPage =
        builder.mainPageBuilder$9HHMUR9FCTNMUPRCCKNM2RJ4E9NMIP1FCDM6UORBETNN4QPFCDNMQRBFDONN6T3ICLGMQBQJEHP6AOBD95Q6ARAGC5JMA922ELKMOP35E8TG____0;
    mainPage.streamItemImageLoader =
        ImageProviders
            .newResourceBasedProvider(
                context, 0, com.google.android.wearable.app.R.drawable.ic_sys_nt_update);
    mainPage.title = context.getString(com.google.android.wearable.app.R.string.update_wear_app_title_rb);
    mainPage.notificationContentText =
        context.getString(com.google.android.wearable.app.R.string.update_wear_app_body_rb);
    // iOS companions get no open-on-phone action; for others the action label resource differs on
    // local edition devices.
    if (!SimpleDragClient.isIos(context)) {
      builder.mainPageBuilder$9HHMUR9FCTNMUPRCCKNM2RJ4E9NMIP1FCDM6UORBETNN4QPFCDNMQRBFDONN6T3ICLGMQBQJEHP6AOBD95Q6ARAGC5JMA922ELKMOP35E8TG____0
          .addAction(
              new NotificationCompat.Action(
                  com.google.android.wearable.app.R.drawable.ic_full_openonphone,
                  context.getString(
                      !((FeatureManager) FeatureManager.INSTANCE.get(context)).isLocalEditionDevice()
                          ? com.google.android.wearable.app.R.string.update_wear_app_play_store_action_title
                          : com.google.android.wearable.app.R.string.update_wear_app_marketplace_action_title),
                  PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT)));
    }
    streamClient.post(builder.buildWithChangeLog(null), 0, null);
  }

  /**
   * Stores the companion's feature list as a string set in HomePrefs; duplicates collapse, and
   * when the key is absent the stored set is left as it was.
   */
  private void updateCompanionFeatures(DataMap dataMap) {
    ArrayList<String> nodeCapabilities = dataMap.getStringArrayList("settings.companion.FEATURES");
    if (nodeCapabilities == null) {
      return;
    }
    SharedPreferences.Editor editor =
        HomePrefs.INSTANCE.get(SettingsDataItemReader.this.context).edit();
    editor.putStringSet("companion_features", new HashSet<>(nodeCapabilities));
    editor.apply();
  }

  /**
   * Writes the mode and sends the card-preview broadcast only when its value differs from the
   * stored one (0 when unset), so repeated items cause no broadcast.
   */
  static void maybeUpdatePeekCardPrivacyMode(Context context, PeekPrivacyMode peekPrivacyMode) {
    if (peekPrivacyMode.value
        == HomePrefs.INSTANCE.get(context).getInt("peek_privacy_mode", 0)) {
      return;
    }
    SharedPreferences.Editor editor = HomePrefs.INSTANCE.get(context).edit();
    editor.putInt("peek_privacy_mode", peekPrivacyMode.value);
    editor.apply();
    LocalBroadcastManager.getInstance(context)
        .sendBroadcast(new Intent("com.google.android.clockwork.home.action.CARD_PREVIEW_SETTINGS_CHANGED"));
  }

  /**
   * The phone syncs a disable flag, so ambient counts as enabled when DISABLE_DOZE is false or
   * missing. On a change the doze-configure service receives the disabled flag, the config is
   * updated, and the screen is woken only when ambient turns on. This handler runs without taking
   * lock.
   */
  private final DataItemChangedHandler ambientModeChangedHandler =
      dataItem -> {
        DataMap dataMap = DataMapItem.fromDataItem(dataItem).getDataMap();
        boolean disabled = dataMap.getBoolean("settings.DISABLE_DOZE", false);
        if (Log.isLoggable(TAG, Log.DEBUG)) {
          Log.d(TAG, "onDataItemChangedScreenAlwaysOn disabled: " + disabled);
        }
        boolean isEnabled = !disabled;
        if (Log.isLoggable(TAG, Log.DEBUG)) {
          Log.d(
              TAG, "ambient enabled change " + SettingsDataItemReader.this.ambientConfig.isAmbientEnabled() + " -> " + isEnabled);
        }
        if (SettingsDataItemReader.this.ambientConfig.isAmbientEnabled() != isEnabled) {

          SettingsDataItemReader.this.serviceStarter.startService(SettingsIntents.getConfigureDozeIntent(!isEnabled));

          SettingsDataItemReader.this.ambientConfig.setAmbientEnabled(isEnabled);

          if (isEnabled) {
            wakeUp();
          }
        }
      };

  /**
   * Tilt-to-wake follows the synced flag, defaulting to off when the key is missing, and the
   * config is written only when it differs.
   */
  private final DataItemChangedHandler tiltToWakeChangedHandler =
      dataItem -> {
        DataMap dataMap = DataMapItem.fromDataItem(dataItem).getDataMap();
        boolean enabled = dataMap.getBoolean("settings.TILT_TO_WAKE", false);
        if (Log.isLoggable(TAG, Log.DEBUG)) {
          Log.d(TAG, "onDataItemChangedTiltToWake: " + enabled);
        }
        if (Log.isLoggable(TAG, Log.DEBUG)) {
          Log.d(
              TAG,
              "tilt to wake change "
                  + SettingsDataItemReader.this.ambientConfig.isTiltToWake()
                  + " -> "
                  + enabled);
        }
        if (SettingsDataItemReader.this.ambientConfig.isTiltToWake() != enabled) {
          SettingsDataItemReader.this.ambientConfig.setTiltToWake(enabled);
        }
      };

  /**
   * Calendar disabling is kept in HomePrefs. An item that matches the stored value (both default
   * to false) is logged and ignored, so a missing key while the preference is unset changes
   * nothing.
   */
  private final DataItemChangedHandler disableCalendarChangedHandler =
      dataItem -> {
        DataMap dataMap = DataMapItem.fromDataItem(dataItem).getDataMap();
        boolean disableCalendar =
            dataMap.getBoolean("settings.DISABLE_CALENDAR", false);
        if (Log.isLoggable(TAG, Log.DEBUG)) {
          Log.d(TAG, "onDataItemChangedDisableCalendar: " + disableCalendar);
        }
        Context context = SettingsDataItemReader.this.context;
        boolean oldPref = HomePrefs.INSTANCE.get(context).getBoolean("disable_calendar", false);
        if (oldPref == disableCalendar) {
          Log.w(
              TAG,
              "setCalendarDisabled to its old value: "
                  + oldPref
                  + " - ignoring!");
          return;
        }
        SharedPreferences.Editor editor =
            HomePrefs.INSTANCE.get(SettingsDataItemReader.this.context).edit();
        editor.putBoolean("disable_calendar", disableCalendar);
        editor.apply();
      };

  /* NodeApi.NodeListener */
  @Override
  public final void onPeerDisconnected(Node node) {
    // No op.
  }

  /**
   * Re-pulls all four items whenever a peer connects; this does nothing while localId is unknown.
   */
  @Override
  public final void onPeerConnected(Node node) {
    fetchDataItems();
  }

  /**
   * Asks the Data API for items at uri and passes only the first to handler, the same handler
   * onDataChanged would pick for that path. A failed status is logged and the buffer released
   * before returning; an empty result is logged as a null item for the URI.
   */
  private final void fetchDataItemWithUriAsync(
      final Uri uri, final DataItemChangedHandler handler) {
    WearableHost.setCallback(
        Wearable.DataApi.getDataItems(googleApiClient, uri, 0),
        new ResultCallback<DataItemBuffer>() {
          @Override
          public final void onResult(DataItemBuffer dataItemBuffer) {
            DataItemBuffer result = dataItemBuffer;
            if (!result.mStatus.isSuccess()) {
              String valueOf = String.valueOf(result.mStatus);
              Log.e(
                  TAG,
                  new StringBuilder(valueOf.length() + 29)
                      .append("could not get local node id: ")
                      .append(valueOf)
                      .toString());
              result.release();
              return;
            }
            // Only the first item is handled; any others in the buffer are ignored.
            DataItem dataItem = WearableHostUtil.getFirstDataItemAndRelease(result);
            if (dataItem != null) {
              handler.onDataItemChanged(dataItem);
            } else {
              String valueOf2 = String.valueOf(uri);
              Log.w(
                  TAG,
                  new StringBuilder(valueOf2.length() + 24)
                      .append("Null data item for uri: ")
                      .append(valueOf2)
                      .toString());
            }
          }
        });
  }

  /**
   * Pulls the current settings, ambient, tilt-to-wake and calendar items for this node. localId is
   * copied once so all four URIs use the same ID even if the field changes meanwhile; each request
   * completes on its own, so the handlers need not run in the order they were requested.
   */
  final void fetchDataItems() {
    String localId = this.localId;
    if (localId == null) {
      Log.w(TAG, "ignoring fetchDataItems because local ID is unknown.");
      return;
    }
    fetchDataItemWithUriAsync(
        WearableHostUtil.pathToWearUri(Constants.pathForNode(localId)), settingsChangedHandler);

    // This URI is built with wearUri and the local ID, while the other three use pathToWearUri
    // with the path alone.
    fetchDataItemWithUriAsync(
        WearableHostUtil.wearUri(localId, Constants.pathForNodeScreenAlwaysOn(localId)),
        ambientModeChangedHandler);

    fetchDataItemWithUriAsync(
        WearableHostUtil.pathToWearUri(Constants.pathForNodeTiltToWake(localId)),
        tiltToWakeChangedHandler);

    fetchDataItemWithUriAsync(
        WearableHostUtil.pathToWearUri(Constants.pathForNodeDisableCalendar(localId)),
        disableCalendarChangedHandler);
  }

  /**
   * Acquire then immediate release: with the flags chosen in the constructor this lights the
   * screen without keeping the device held awake.
   */
  final void wakeUp() {
    wakeLock.acquire();
    wakeLock.release();
  }

  private static final String TAG = "Clockwork.Settings";

  /**
   * Publishes this watch's Home, GMS Core and build details as an urgent data item at
   * HOME_INFO_DATA_PATH, through the shared client rather than a reader's own. Being static it
   * needs no reader instance, and a failed put is only logged.
   */
  public static void writeHomeInfoDataItem(
      int homeVersionCode,
      String homeVersionName,
      int gmsCoreVersionCode,
      String gmsCoreVersionName,
      boolean isCircular,
      int companionMinimumVersionCode,
      String buildType,
      String buildFingerprint,
      boolean hasWifi,
      String simMccMnc) {
    PutDataMapRequest request =
        PutDataMapRequest.create(Constants.HOME_INFO_DATA_PATH)
            .setUrgent();

    DataMap dataMap = request.getDataMap();

    dataMap.putInt("HOME_VERSION_CODE", homeVersionCode);
    dataMap.putString("HOME_VERSION_NAME", homeVersionName);

    dataMap.putInt("GMS_CORE_VERSION_CODE", gmsCoreVersionCode);
    dataMap.putString("GMS_CORE_VERSION_NAME", gmsCoreVersionName);
    dataMap.putBoolean("IS_CIRCULAR", isCircular);
    dataMap.putString("BUILD_TYPE", buildType);
    dataMap.putString("BUILD_FINGERPRINT", buildFingerprint);
    dataMap.putInt("COMPANION_MINIMUM_VERSION_CODE", companionMinimumVersionCode);
    dataMap.putBoolean("HAS_WIFI", hasWifi);
    dataMap.putString("BUILD_TYPE", buildType);
    // The SDK level and ABIs come from Build, not from the parameters.
    dataMap.putInt("WEAR_ANDROID_SDK_VERSION", Build.VERSION.SDK_INT);
    dataMap.putStringArray("SUPPORTED_ABIS", Build.SUPPORTED_ABIS);
    dataMap.putString("SIM_MCCMNC", simMccMnc);

    WearableHost.setCallback(Wearable.DataApi.putDataItem(WearableHost.getSharedClient(),
            request.asPutDataRequest()),
        new ResultCallback<DataApi.DataItemResult>() {
          @Override
          public final void onResult(DataApi.DataItemResult dataItemResult) {
            DataApi.DataItemResult dataItemResult2 = dataItemResult;
            if (!dataItemResult2.mStatus.isSuccess()) {
              String valueOf = String.valueOf(dataItemResult2.mStatus);
              Log.e(
                  TAG,
                  new StringBuilder(valueOf.length() + 28)
                      .append("Failed to put Home version: ")
                      .append(valueOf)
                      .toString());
            }
          }
        });
  }
}
