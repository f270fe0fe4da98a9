/*
 * Keeps the watch's settings in step with data items published by the phone. Item changes arrive
 * through onDataEvent, or through fetchDataItems when ambient mode is entered, and are routed by
 * path to per-setting listeners or to applyMediaAutoLaunch. Settings snapshots passed to
 * onPhoneSettingsChanged rebuild a TimeZoneSyncer, and reevaluateTimeZone2 then picks a zone,
 * sends a set-timezone intent and schedules the next re-evaluation alarm. timeZoneSyncer and
 * daylightSavingState are shared state guarded by lock, and localId must be set before any data
 * item is fetched or handled.
 */
package unnamed;

import com.google.android.gms.wearable.DataItem;
import com.google.android.clockwork.api.common.mediacontrols.MediaControlsApi;
import com.google.android.clockwork.settings.AmbientConfig;
import com.google.protobuf.Protobuf;

import com.google.protobuf.InvalidProtocolBufferException;

import com.google.protobuf.ExtensionRegistryLite;

import com.google.protobuf.GeneratedMessageLite;

import com.google.android.clockwork.host.WearableHostUtil;

import com.google.android.clockwork.host.WearableHost;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.wearable.Wearable;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;
import android.util.Log;

import androidx.wear.ambient.MultiTargetHolder;

import java.time.Instant;
import java.time.zone.ZoneOffsetTransition;
import java.util.Objects;

import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

public final class WatchSettingsSyncer implements DataListener, AmbientModeListener2 {
    public final Context context;

    public final GoogleApiClient dataItemClient;

    public final IntentListener timeZoneSender;
    private final IntentCallback intentLauncher;

    private TimeZoneSyncer timeZoneSyncer;
    private final ElapsedTimes clock;
    public final BroadcastSender dataStore;
    public final IntRange phoneState;
    /**
     * Last daylight-time state sent on R and later; null until the first send, which forces that
     * send.
     */
    private Boolean daylightSavingState;
    public final List listeners;
    private final boolean skipSetupRedirect;
    private final SharedPreferences prefs;
    private final PowerManager.WakeLock wakeLock;

    public String cachedString;

    public String cachedId;

    public Boolean autoLaunchFlag;

    /**
     * Volatile so a value set on one thread is seen by fetchDataItems and onDataEvent; while it is
     * null, both return without doing anything.
     */
    public volatile String localId;

    /**
     * Guards timeZoneSyncer and daylightSavingState; onPhoneSettingsChanged and
     * reevaluateTimeZone2 both take it, and the nesting works because synchronized is reentrant.
     */
    public final Object lock;

    public final AmbientConfig dataFetcher;
    private final SyncManager metricsLogger;
    private final DataItemListener offsetCallback;
    private final DataItemListener settingsCallback;
    private final DataItemListener timeZoneCallback;

    public WatchSettingsSyncer(ElapsedTimes elapsedTimes, Context context, IntentListener intentListener, IntentCallback intentCallback, BroadcastSender dataStore, IntRange phoneState, AmbientConfig cardController2, GoogleApiClient apiClient, boolean z, SyncManager syncManager, SharedPreferences sharedPreferences) {
        this.lock = new Object();
        this.daylightSavingState = null;
        this.settingsCallback = new SettingsDataListener(this);
        this.timeZoneCallback = new SettingsChangeHandler(this, 0);
        this.offsetCallback = new SettingsChangeHandler(this, 2);
        this.autoLaunchFlag  = null;
        this.cachedString = null;

        this.localId = null;
        this.cachedId = null;
        // Copy-on-write list, so iteration can run while other threads add or remove entries.
        this.listeners = new CopyOnWriteArrayList();
        this.clock = elapsedTimes;
        this.context = context;
        this.timeZoneSender = intentListener;
        this.intentLauncher = intentCallback;
        this.dataStore = dataStore;
        this.phoneState= phoneState;
        this.dataFetcher = cardController2;
        this.dataItemClient = apiClient;
        this.skipSetupRedirect = z;
        this.metricsLogger = syncManager;
        this.prefs = sharedPreferences;
        // Full wake lock that turns the screen on when acquired and keeps it on briefly after
        // release; only holdWakeLock uses it.
        this.wakeLock  = ((PowerManager) context.getSystemService("power")).newWakeLock(PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.ON_AFTER_RELEASE, "Event:DozeSwitchWakeLock");
    }

    /**
     * Starts an asynchronous read of the data item at uri and hands the result, with the uri, to
     * dataItemListener through DataItemFetchCallback.
     */
    final void addDataItemCallback(Uri uri, DataItemListener dataItemListener) {
        PendingResult dataItemTask = Wearable.DataApi.getDataItem(this.dataItemClient, uri);
        
        DataItemFetchCallback capabilityCallback = new DataItemFetchCallback(dataItemListener, uri);
        Pattern pattern = WearableHost.SLASH_PATTERN;
        WearableHost.setCallback(dataItemTask, capabilityCallback);
    }

    /**
     * Requests the current value of each watched data item, so the listeners run even if no change
     * event arrives; the always-on and tilt-to-wake items are fetched only below Android R.
     */
    public final void fetchDataItems() {
        String str = this.localId;
        if (str == null) {
            LogUtil.warn("Clockwork.Settings", "ignoring fetchDataItems because local ID is unknown.");
            return;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            DataItemListener dataItemListener = this.timeZoneCallback; // SettingsChangeHandler(this, 0)
            DataItemListener dataItemListener1 = this.offsetCallback;  // SettingsChangeHandler(this, 2)
            addDataItemCallback(WearableHostUtil.wearUri(str, SettingsUris.getAlwaysOnPath(str)), dataItemListener);

            addDataItemCallback(WearableHostUtil.pathToWearUri(SettingsUris.getTiltToWakePath(str)), dataItemListener1);
        }
        Uri settingsPath = WearableHostUtil.pathToWearUri(SettingsUris.getSettingsPath(str));
        DataItemListener dataItemListener2 = this.settingsCallback; //SettingsDataListener(this)
        addDataItemCallback(settingsPath, dataItemListener2);
        
        // A fresh handler with mode 1 is made on each fetch, unlike the other three, which are
        // shared fields.
        DataItemListener dataItemListener5 = new SettingsChangeHandler(this, 1);
        
        Uri settingsPath2 = WearableHostUtil.wearUri(str, MediaControlsApi.DATA_AUTO_LAUNCH_MEDIA_CONTROLS.getPath());
        
        addDataItemCallback(settingsPath2, dataItemListener5);
    }

    /**
     * Launches the unsupported-language dialog only when redirects are not skipped and setup_wizard_has_run is
     * nonzero. A missing setting counts as 0, so nothing is launched.
     */
    public final void launchOobeIfNeeded() {
        if (this.skipSetupRedirect) {
            return;
        }
        if (Settings.System.getInt(this.context.getContentResolver(), "setup_wizard_has_run", 0) == 0) {
            return;
        }
        Intent intent = new Intent().setComponent(SettingsIntents.unsupportedLanguageDialog);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.intentLauncher.handle(intent);
    }

    /**
     * Chooses the watch's time zone from the phone data in timeZoneSyncer, applies it if it
     * changed, and sets an alarm for the next moment the choice could change.
     */
    public final void reevaluateTimeZone2() {
        synchronized (this.lock) {
            LogUtil.debugLoggable("Clockwork.Settings", "reevaluateTimeZone");
            // Does nothing unless phoneState.getMax() returns 0.
            if (this.phoneState.getMax() != 0) {
                return;
            }
            TimeZoneSyncer currentSyncer = this.timeZoneSyncer;
            if (currentSyncer != null) {
                // The watch date is refreshed on every call, so matching uses the current clock
                // value rather than the one from when the syncer was built.
                long currentTimeMillis = this.clock.getCreatedAt();
                LogUtil.debugLoggableFormat("TimeZoneSyncer", "setWatchDate: %s", currentTimeMillis);
                currentSyncer.watchDateMs = currentTimeMillis;
                TimeZoneSyncer matcher = this.timeZoneSyncer;
                TimeZone findMatchingTimeZone;
                // With no phone offsets, the phone's zone ID is used as is, without matching.
                if (matcher.currentOffsetMs == null) {
                    findMatchingTimeZone = TimeZone.getTimeZone(matcher.phoneTimeZoneId);
                } else {
                    // The phone's pending change is already due at the watch's date, so match the
                    // offset the phone reported for after it.
                    if (matcher.timeChangeDateMs <= matcher.watchDateMs) {
                        LogUtil.debugLoggable("TimeZoneSyncer", "findMatchingTimeZone - apply phone's time change immediately");
                        findMatchingTimeZone = matcher.findMatchingTimeZone(matcher.watchDateMs, matcher.newOffsetAfterChange);
                    } else {
                        LogUtil.debugLoggable("TimeZoneSyncer", "findMatchingTimeZone - apply phone's time change later");
                        long phoneDateMs = matcher.phoneDateMs;
                        // Otherwise match the current offset at the phone's own date when one was
                        // sent, and log whether the watch's date gives the same zone; a zero phone
                        // date means none was sent.
                        if (phoneDateMs != 0L) {
                            findMatchingTimeZone = matcher.findMatchingTimeZone(phoneDateMs, matcher.currentOffsetMs);
                            matcher.metrics.logEvent(WearEventCode.WEAR_HOME_USE_PHONE_DATE_FOR_TIMEZONE);
                            if (Objects.equals(findMatchingTimeZone, matcher.findMatchingTimeZone(matcher.watchDateMs, matcher.currentOffsetMs.intValue()))) {
                                matcher.metrics.logEvent(WearEventCode.WEAR_HOME_PHONE_TIME_WATCH_TIME_SAME_TIMEZONE);
                            } else {
                                matcher.metrics.logEvent(WearEventCode.WEAR_HOME_PHONE_TIME_WATCH_TIME_DIFFERENT_TIMEZONE);
                            }
                        } else {
                            findMatchingTimeZone = matcher.findMatchingTimeZone(matcher.watchDateMs, matcher.currentOffsetMs);
                        }
                    }
                    LogUtil.debugLoggableFormat("TimeZoneSyncer", "findMatchingTimeZone returning %s", findMatchingTimeZone);
                }
                // If no zone has the offset, fall back to the phone's ID; TimeZone.getTimeZone
                // yields GMT for an ID it does not know.
                if (findMatchingTimeZone == null) {
                    LogUtil.warn("Clockwork.Settings", "reevaluateTimeZone() found no matching timezone");
                    findMatchingTimeZone = TimeZone.getTimeZone(this.timeZoneSyncer.phoneTimeZoneId);
                }
                TimeZoneSyncer timeZoneSyncer = this.timeZoneSyncer;
                long j = timeZoneSyncer.watchDateMs;
                // Next offset transition of the chosen zone after the watch date, such as a
                // daylight-saving switch.
                ZoneOffsetTransition nextTransition = findMatchingTimeZone.toZoneId().getRules().nextTransition(Instant.ofEpochMilli(j));
                long transitionMs;
                if (nextTransition != null) {
                    transitionMs = TimeUnit.SECONDS.toMillis(nextTransition.toEpochSecond());
                    if (Log.isLoggable("TimeZoneUtils", Log.DEBUG)) {
                        Log.d("TimeZoneUtils", "Next TimeZone transition for " + findMatchingTimeZone.getDisplayName() + " found at " + transitionMs);
                    }
                } else {
                    Log.i("TimeZoneUtils", "No next TimeZone transition for " + findMatchingTimeZone.getDisplayName() + " at " + j);
                    transitionMs = Long.MAX_VALUE;
                }
                // A phone change date already reached counts as none. Example: with the transition
                // at 1000, the phone change at 500 and the watch date at 800, j2 becomes
                // Long.MAX_VALUE and the alarm is set for 1000; with the phone change at 900, min
                // would be 900.
                long j2 = timeZoneSyncer.timeChangeDateMs;
                if (j2 <= timeZoneSyncer.watchDateMs) {
                    j2 = Long.MAX_VALUE;
                }
                LogUtil.debugLoggableFormat("TimeZoneSyncer", "findUpcomingTimeChange watchTimeChangeDate: %s, futurePhoneChangeDate:%s", transitionMs, j2);
                long min = Math.min(transitionMs, j2);
                // Long.MAX_VALUE means neither event is coming, so no alarm is set.
                if (min < Long.MAX_VALUE) {
                    Context context = this.context;
                    LogUtil.debugLoggableFormat("TimeChangeService", "schedule reevaluateTimeZone for time: %s", min);
                    AlarmManager alarmManager = (AlarmManager) context.getSystemService("alarm");
                    PendingIntent service = PendingIntent.getService(context, 0, SettingsIntents.createReevaluateTimeZoneIntent(), 0);
                    // Cancels the matching pending intent first, so only one re-evaluation alarm
                    // stays pending.
                    alarmManager.cancel(service);
                    alarmManager.setExact(AlarmManager.RTC_WAKEUP, min, service);
                }
                String id = findMatchingTimeZone.getID();
                boolean equals = TimeZone.getDefault().getID().equals(id);
                // From R on, the intent is also sent when the daylight state differs from the last
                // one sent, even if the zone ID is unchanged; below R only an ID change sends it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    boolean inDaylightTime = findMatchingTimeZone.inDaylightTime(new Date());
                    if (equals) {
                        Boolean bool = this.daylightSavingState;
                        if (bool != null && bool.booleanValue() == inDaylightTime) {
                            return;
                        }
                    }
                    this.daylightSavingState = inDaylightTime;
                    this.timeZoneSender.handle(SettingsIntents.createSetTimezoneIntent(id));
                    // Briefly wakes the screen after requesting the new zone.
                    holdWakeLock();
                } else if (!equals) {
	                this.timeZoneSender.handle(SettingsIntents.createSetTimezoneIntent(id));
                    holdWakeLock();
                }
                return;
            }
            LogUtil.warn("Clockwork.Settings", "mTimeZoneSyncer is null");
        }
    }

    /**
     * Below R only, parses the data item as an AutoLaunchMediaControls message and stores its flag
     * in prefs.
     */
    public final void applyMediaAutoLaunch(DataItem dataItem) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            LogUtil.warn("Clockwork.Settings", "Auto-launch media sync on devices >=R is done using the system setting sync framework.");
            return;
        }
        // Current stored value, or the default when absent, used to skip a redundant write.
        boolean getBoolean = this.prefs.getBoolean("media_controls_auto_launch", MediaControlsPreferences.DEFAULT_AUTO_LAUNCH);
        boolean z;
        try {
            byte[] parseFrom = dataItem.getData();
            GeneratedMessageLite parsePartialFrom = GeneratedMessageLite.parsePartialFrom(AutoLaunchMediaControls.DEFAULT_INSTANCE, parseFrom, 0, parseFrom.length, ExtensionRegistryLite.EMPTY_REGISTRY_LITE);

            // Rejects a parsed message that is not fully initialized, memoizing the result
            checkInitialized: {
                if (parsePartialFrom != null) {
                    // The code treats a memoized 1 as initialized and 0 as missing fields; any
                    // other value means not yet computed, so the schema check runs and its result
                    // is stored through dynamicMethod(2).
                    byte memoizedIsInitialized = (Byte) parsePartialFrom.dynamicMethod(1, null);
                    if (memoizedIsInitialized != 1) {
                        if (memoizedIsInitialized != 0) {
                            boolean initialized = Protobuf.INSTANCE.schemaFor(parsePartialFrom).isInitialized(parsePartialFrom);
                            parsePartialFrom.dynamicMethod(2, initialized ? parsePartialFrom : null);
                            if (initialized) {
                                break checkInitialized;
                            }
                        }
                        throw new InvalidProtocolBufferException("Message was missing required fields.");
                    }
                }
            }
            z = ((AutoLaunchMediaControls) parsePartialFrom).enabled;
        } catch (InvalidProtocolBufferException e) {
            LogUtil.warnWithThrowable("Clockwork.Settings", e, "Unable to parse value for auto-launch media controls setting");
            return;
        }
        LogUtil.debugLoggableFormat("Clockwork.Settings", "onDataItemChangedAutoLaunchMediaControls: %b", Boolean.valueOf(z));
        if (z != getBoolean) {
            this.prefs.edit().putBoolean("media_controls_auto_launch", z).apply();
        }
    }

    /**
     * Replaces the TimeZoneSyncer with one built from the snapshot and re-evaluates the zone;
     * earlier offsets and dates are discarded each time.
     */
    public final void onPhoneSettingsChanged(SettingsSnapshot dataMapDataEvent) {
        synchronized (this.lock) {
            this.timeZoneSyncer = new TimeZoneSyncer(dataMapDataEvent.settings.getString("settings.TIME_ZONE"), this.clock.getCreatedAt(), this.metricsLogger);
            // Offsets and change data are read only when the current offset key exists; missing
            // ints default to 0, so a missing raw offset makes the raw-offset scan search zones
            // with offset 0.
            if (dataMapDataEvent.settings.containsKey("settings.CURRENT_UTC_OFFSET")) {
                TimeZoneSyncer timeZoneSyncer2 = this.timeZoneSyncer;
                int i = dataMapDataEvent.settings.getInt("settings.CURRENT_UTC_OFFSET", 0);
                int i2 = dataMapDataEvent.settings.getInt("settings.RAW_UTC_OFFSET", 0);
                Integer[] offsets = new Integer[]{Integer.valueOf(i), Integer.valueOf(i2)};
                LogUtil.debugLoggableFormat("TimeZoneSyncer", "setPhoneCurrentAndRawOffsets currentOffset: %s rawOffset: %s", offsets);
                timeZoneSyncer2.currentOffsetMs = Integer.valueOf(i);
                timeZoneSyncer2.rawOffsetMs = i2;

                TimeZoneSyncer timeZoneSyncer3 = this.timeZoneSyncer;
                long j = Long.MAX_VALUE;
                // An absent change date stays Long.MAX_VALUE, meaning no scheduled change.
                if (dataMapDataEvent.settings.containsKey("settings.TIME_CHANGE_DATE")) {
                    j = dataMapDataEvent.settings.getLong("settings.TIME_CHANGE_DATE", 0);
                }
                int i3 = dataMapDataEvent.settings.getInt("settings.OFFSET_AFTER_TIME_CHANGE", 0);
                LogUtil.debugLoggableFormat("TimeZoneSyncer", "setPhoneTimeChangeDateAndNewOffset date: %s newOffset:%s", j, i3);
                timeZoneSyncer3.timeChangeDateMs = j;
                timeZoneSyncer3.newOffsetAfterChange = i3;
                // Only a positive offset calculation date is stored; otherwise phoneDateMs stays
                // 0, which reevaluateTimeZone2 reads as no phone date.
                if (dataMapDataEvent.getOffsetCalcDate() > 0) {
                    TimeZoneSyncer timeZoneSyncer4 = this.timeZoneSyncer;
                    long phoneDate = dataMapDataEvent.getOffsetCalcDate();
                    LogUtil.debugLoggableFormat("TimeZoneSyncer", "setPhoneDate: %s", phoneDate);
                    timeZoneSyncer4.phoneDateMs = phoneDate;
                }
            }
            // Called while lock is held; the nested synchronized block re-enters it.
            reevaluateTimeZone2();
        }
    }

    /**
     * Acquires with a one-second timeout, then releases at once; with the lock's flags this wakes
     * the screen and keeps it on briefly. Runtime failures are logged, not thrown.
     */
    protected final void holdWakeLock() {
        try {
            this.wakeLock.acquire(1000);
            this.wakeLock.release();
        } catch (RuntimeException e) {
            LogUtil.errorWithThrowable("Clockwork.Settings", e, "wakelock failed");
        }
    }

    /**
     * Handles a single-item event by comparing its path with each watched path in turn and
     * dispatching to the first match; unmatched paths are dropped.
     */
    @Override
    public final void onDataEvent(final DataItemBufferView dataItems) {
        if (this.localId == null) {
            LogUtil.info("Clockwork.Settings", "ignoring onDataChanged because local ID is unknown.");
            return;
        }

        if (dataItems.getCount() == 1) {
            final DataItem dataItem = dataItems.getItem();

            String str = this.localId;
            LogUtil.debugLoggableFormat("Clockwork.Settings", "got path %s", dataItem.getUri().getPath());
            LogUtil.debugLoggableFormat("Clockwork.Settings", "my ID is %s", str);
            if (SettingsUris.getSettingsPath(str).equals(dataItem.getUri().getPath())) {
                LogUtil.debugLoggable("Clockwork.Settings", "this one's for me");
                DataItemListener dataItemListener = this.settingsCallback;
                dataItemListener.onDataItemChanged(dataItem);
                return;
            }
            
            String str2 = this.localId;
            LogUtil.debugLoggableFormat("Clockwork.Settings", "got path %s", dataItem.getUri().getPath());
            LogUtil.debugLoggableFormat("Clockwork.Settings", "my ID is %s", str2);
            if (SettingsUris.getAlwaysOnPath(str2).equals(dataItem.getUri().getPath())) {
                DataItemListener dataItemListener2 = this.timeZoneCallback;
                dataItemListener2.onDataItemChanged(dataItem);
                return;
            }

            String str3 = this.localId;
            LogUtil.debugLoggableFormat("Clockwork.Settings", "got path %s", dataItem.getUri().getPath());
            LogUtil.debugLoggableFormat("Clockwork.Settings", "my ID is %s", str3);
            if (SettingsUris.getTiltToWakePath(str3).equals(dataItem.getUri().getPath())) {
                DataItemListener dataItemListener3 = this.offsetCallback;
                dataItemListener3.onDataItemChanged(dataItem);
                return;
            }

            String str4 = this.localId;
            String path = dataItem.getUri().getPath();
            LogUtil.debugLoggableFormat("Clockwork.Settings", "got path %s. my ID is %s", path, str4);
            // The media path is compared without the local ID, unlike the three settings paths.
            if (MediaControlsApi.DATA_AUTO_LAUNCH_MEDIA_CONTROLS.getPath().equals(dataItem.getUri().getPath())) {
                applyMediaAutoLaunch(dataItem);
                return;
            }
            return;
        } else if (dataItems.getCount() == 2) {
            return;
        } else {
            throw new IllegalArgumentException("Unrecognized data event type.");
        }
    }

    /**
     * Entering ambient mode re-fetches all watched data items; exiting does nothing.
     */
    @Override
    public final void onAmbientEntered(MultiTargetHolder ambientModeSupport$AmbientController) {
        fetchDataItems();
    }

    @Override
    public final void onAmbientExited(MultiTargetHolder ambientModeSupport$AmbientController) {
    }
}
