/*
 * Collects static helpers for a watch home app: gating and toggling pay components through
 * PackageManager, reading protobuf-style messages where each unset submessage is read as its
 * DEFAULT_INSTANCE, converting timestamps and civil dates for forecasts, reservations and events,
 * extracting and filtering notification stream text, and resolving the system package installer
 * for uninstalls. Most methods are independent and keep no state. The one shared value is the
 * static cachedInstallerPackage, which getRequiredInstallerPackage fills on its first successful
 * lookup and uninstallPackage reuses. Each component toggle checks hasComponentStatePermission
 * first and does nothing without it. startOfDay feeds getDayIndex, which in turn feeds
 * getTemperatureAt and getConditionAt.
 */
package unnamed;

import androidx.wear.ongoing.SerializationHelper;
import androidx.core.app.NotificationCompat;
import com.google.android.gms.wearable.DataItem;
import com.google.android.gms.wearable.DataMapItem;
import com.google.common.base.Function;
import androidx.core.content.ContextCompat;
import androidx.core.content.PermissionChecker;
import androidx.core.graphics.ColorUtils;

import androidx.lifecycle.LifecycleOwner;

import androidx.lifecycle.LiveData;

import com.google.protobuf.Timestamp;

import com.google.android.gms.wearable.DataMap;
import com.google.common.base.Strings;

import com.google.common.base.Optional;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Notification;
import android.app.RemoteInput;
import android.app.Service;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.wear.ambient.AmbientLifecycleObserverKt;

import com.google.android.clockwork.home.pay.complications.FastPayComplicationService;
import com.google.android.gms.wearable.Asset;
import com.google.android.clockwork.home.common.LogUtils;
import com.google.android.libraries.wear.wcs.contract.notification.StreamChangeEvent;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItemData;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItemIdAndRevision;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItemIdAndRevision$Builder;
import com.google.android.libraries.wear.wcs.contract.notification.imageloader.StreamItemImageLoader;
import com.google.android.libraries.wear.wcs.contract.tiles.TileInstance;
import com.google.android.libraries.wear.wcs.contract.tiles.TileProvider;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Holds no instance fields. Instances from newInstance are passed along by createCardPresenter and
 * createCardBinding, and every other member is static.
 */
public final class CompanionUtil {
    // Package of the system installer that handles INSTALL_PACKAGE, resolved once.
    private static String cachedInstallerPackage;

    /**
     * The checks run in a fixed order and the first one that fails decides the result. So a device
     * lacking both the permission and NFC reports CHANGE_STATE_PERMISSIONS, not PAY_CAPABILITY.
     * PayStatus.NONE comes back only when all six checks pass.
     */
    public static PayStatus getPayStatus(Context context) {
        // An enabled FlagSource.NONE short-circuits everything else, before even the permission
        // check.
        if (((FlagSource) FlagSource.NONE.getOrThrow(context)).isEnabled()) {
            return PayStatus.NATO;
        }
        if (!hasComponentStatePermission(context)) {
            return PayStatus.CHANGE_STATE_PERMISSIONS;
        }
        // FeatureManager supplies both the NFC check and the isChinaDevice check that follow.
        FeatureManager featureManager = (FeatureManager) FeatureManager.LOG.get(context);
        if (!featureManager.hasNfc()) {
            return PayStatus.PAY_CAPABILITY;
        }
        if (featureManager.isChinaDevice()) {
            return PayStatus.LOCAL_EDITION;
        }
        // Only the exact flag value "0:disabled" stops here; any other string falls through to the
        // package check.
        if (((String) WearFlags.gmsDisableWalletNfc.get()).equals("0:disabled")) {
            return PayStatus.GKEYS;
        }
        try {
            int applicationEnabledSetting = context.getPackageManager()
                    .getApplicationEnabledSetting("com.google.android.apps.walletnfcrel");
            // Values 2 and 3 are PackageManager.COMPONENT_ENABLED_STATE_DISABLED and
            // DISABLED_USER. The default (0), enabled (1) and DISABLED_UNTIL_USED (4) states all
            // pass.
            if (applicationEnabledSetting == 3 || applicationEnabledSetting == 2) {
                return PayStatus.PACKAGE_DISABLED;
            }
        } catch (IllegalArgumentException e) {
            LogUtil.debugLoggable("PayUtil", "Pay app package doesn't exist.");
            return PayStatus.PACKAGE_DISABLED;
        }
        return PayStatus.NONE;
    }

    /**
     * Does nothing, silently, without CHANGE_COMPONENT_ENABLED_STATE. Both caught exceptions are
     * only logged, so callers get no signal that the state did not change.
     */
    public static void disableComponent(Context context, ComponentName componentName) {
        if (!hasComponentStatePermission(context)) {
            return;
        }
        try {
            // State 2 is COMPONENT_ENABLED_STATE_DISABLED. Flag 1 is DONT_KILL_APP, so the owning
            // app keeps running while the component is switched off.
            context.getPackageManager().setComponentEnabledSetting(componentName, 2, 1);
        } catch (SecurityException e) {
            LogUtil.warn("PayUtil", "Security exception when disabiling component ".concat(componentName.toString()));
        } catch (IllegalArgumentException e2) {
            LogUtil.warn("PayUtil", "Component not found: ".concat(componentName.toString()));
        }
    }

    public static void enableComponent(Context context, ComponentName componentName) {
        if (!hasComponentStatePermission(context)) {
            return;
        }
        try {
            // State 1 is COMPONENT_ENABLED_STATE_ENABLED, which overrides whatever the manifest
            // declares; flag 1 again is DONT_KILL_APP.
            context.getPackageManager().setComponentEnabledSetting(componentName, 1, 1);
        } catch (SecurityException e) {
            LogUtil.warn("PayUtil", "Security exception when enabling component ".concat(componentName.toString()));
        } catch (IllegalArgumentException e2) {
            LogUtil.warn("PayUtil", "Component not found: ".concat(componentName.toString()));
        }
    }

    /**
     * Unlike enable and disable, this returns the component to COMPONENT_ENABLED_STATE_DEFAULT
     * (0), so its manifest enabled value applies again.
     */
    public static void resetComponentState(Context context, ComponentName componentName) {
        if (!hasComponentStatePermission(context)) {
            return;
        }
        try {
            context.getPackageManager().setComponentEnabledSetting(componentName, 0, 1);
        } catch (SecurityException e) {
            LogUtil.warn("PayUtil",
                    "Security exception when reset enabled setting of component ".concat(componentName.toString()));
        } catch (IllegalArgumentException e2) {
            LogUtil.warn("PayUtil", "Component not found: ".concat(componentName.toString()));
        }
    }

    /**
     * Cancels, rather than posts, a stream item keyed by the package, the tag
     * "packagemanager_notif-" plus the package, id 0 and no notification key. For package p the
     * tag is "packagemanager_notif-p", so only an item with that same tag and id is matched.
     */
    public static void postPackageNotification(final com.google.android.clockwork.home.tmp.stream.lib.MigrationStreamManager helper, final String str) {
        StreamItemIdAndRevision$Builder builder = StreamItemIdAndRevision.newBuilder();
        builder.setPackageName(str);
        builder.setTag("packagemanager_notif-".concat(str));
        builder.setId(0);
        builder.setNotifKey(null);
        helper.cancel(builder.build());
    }

    public static void startServiceForDataItem(Context context, DataItem dataItem, Class<?> cls) {
        // DataMapItem.fromDataItem unpacks the item's payload into a DataMap. buildUpdateIntent
        // then carries it as a Bundle, together with the item's Uri, to the service class cls.
        DataMapItem helper = DataMapItem.fromDataItem(dataItem);
        context.startService(buildUpdateIntent(context, helper.getUri(), helper.getDataMap(), cls));
    }

    public static final void applyInterpolatorToChildren(StreamViewHolder streamViewHolder,
            RecyclerItemAnimator recyclerItemAnimator) {
        // The interpolator is a static on RecyclerItemAnimator that every call shares. It is
        // created lazily from a fresh ValueAnimator's default and reused afterward.
        if (RecyclerItemAnimator.interpolator == null) {
            RecyclerItemAnimator.interpolator = new ValueAnimator().getInterpolator();
        }
        // Each child of the holder's content gets the interpolator on its ViewPropertyAnimator.
        // Only then is the running animation ended and the holder state reset.
        final Iterator it = streamViewHolder.content.getChildren().iterator();
        while (it.hasNext()) {
            ((View) it.next()).animate().setInterpolator(RecyclerItemAnimator.interpolator);
        }
        recyclerItemAnimator.endAnimation(streamViewHolder);
        streamViewHolder.resetState();
    }

    /**
     * The 1-based code of an enum's wire number (0 for a negative number). Callers here only test
     * codes of small numbers, so the enum's upper bound does not change their result.
     */
    private static int enumCode(int number) {
        // For example, wire number 2 gives code 3, 0 gives 1, and -1 gives 0.
        return number >= 0 ? number + 1 : 0;
    }

    /**
     * A mapped value of 0 is treated as 1. Only values 3, 4 and 5 pick a color; everything else
     * gives Optional.absent().
     */
    public static Optional getAmbientColor(final Context context, final Request request) {
        int e = enumCode(request.count);
        if (e == 0) {
            e = 1;
        }
        // Worked cases: count 2 gives code 3 and case 1, the first color. Count 4 gives code 5 and
        // case 3. Count 0 gives code 1, case -1, and absent. A negative count maps to 0, then to
        // 1, and is also absent.
        switch (e - 2) {
            case 1:
                return Optional.of(context.getColor(2131099764));
            case 2:
                return Optional.of(context.getColor(2131099766));
            case 3:
                return Optional.of(context.getColor(2131099765));
            default:
                return Optional.absent();
        }
    }

    /**
     * Each level below handle.primary.tag falls back to its DEFAULT_INSTANCE when null, so null
     * fields along the chain do not throw. The first unknownFields entry is cast to String; with
     * an empty list the result is "".
     */
    public static String getFirstPlainText(final Handle handle) {
        final Envelope5 primary = handle.primary;
        final UnknownFieldsTag tag = (primary == null ? Envelope5.DEFAULT_INSTANCE : primary).tag;
        if ((tag == null ? UnknownFieldsTag.DEFAULT_INSTANCE : tag).unknownFields.size() > 0) {
            final Envelope5 primary2 = handle.primary;
            final UnknownFieldsTag tag2 = (primary2 == null ? Envelope5.DEFAULT_INSTANCE : primary2).tag;
            return (String) (tag2 == null ? UnknownFieldsTag.DEFAULT_INSTANCE : tag2).unknownFields.get(0);
        }
        return "";
    }

    /**
     * Reads handle.secondary, not primary. It gives true only when that envelope's item has detail
     * set and a non-empty name; a missing envelope or item is read through DEFAULT_INSTANCE.
     */
    public static boolean hasPrimaryText(final Handle handle) {
        final Envelope5 secondary = handle.secondary;
        final Item item = (secondary == null ? Envelope5.DEFAULT_INSTANCE : secondary).item;
        if ((item == null ? Item.DEFAULT_INSTANCE : item).detail != null) {
            final Envelope5 secondary2 = handle.secondary;
            final Item item2 = (secondary2 == null ? Envelope5.DEFAULT_INSTANCE : secondary2).item;
            if (!(item2 == null ? Item.DEFAULT_INSTANCE : item2).name.isEmpty()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Mirrors hasPrimaryText but reads handle.primary. Both conditions, detail non-null and name
     * non-empty, must hold.
     */
    public static boolean hasSecondaryText(final Handle handle) {
        final Envelope5 primary = handle.primary;
        final Item item = (primary == null ? Envelope5.DEFAULT_INSTANCE : primary).item;
        if ((item == null ? Item.DEFAULT_INSTANCE : item).detail != null) {
            final Envelope5 primary2 = handle.primary;
            final Item item2 = (primary2 == null ? Envelope5.DEFAULT_INSTANCE : primary2).item;
            if (!(item2 == null ? Item.DEFAULT_INSTANCE : item2).name.isEmpty()) {
                return true;
            }
        }
        return false;
    }

    /**
     * The extras route the bundle as an RPC through
     * the confirmation activity.
     */
    public static Intent buildRemoteActionIntent(final Bundle bundle) {
        // The target is fixed by explicit package and class name, so the intent does not depend on
        // any intent filter matching. NO_ANIMATION suppresses the window transition when the
        // activity starts.
        final Intent intent = new Intent().setClassName("com.google.android.wearable.app",
                "com.google.android.clockwork.home.companion.remoteaction.RemoteActionConfirmationActivity");
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        // rpc_data carries the caller's bundle unchanged. feature_tag, rpc_path and node get the
        // same literal values on every intent built here.
        intent.putExtra("com.google.android.clockwork.actions.RpcWithCallback.rpc_data", bundle);
        intent.putExtra("com.google.android.clockwork.actions.RpcWithCallback.feature_tag", "s3");
        intent.putExtra("com.google.android.clockwork.actions.RpcWithCallback.rpc_path", "/rpc");
        intent.putExtra("com.google.android.clockwork.actions.RpcWithCallback.node", "othernode");
        return intent;
    }

    // Day offset of the given time within the forecast range, or -1 when it lies outside.
    public static int getDayIndex(final ForecastDay weatherForecast, final long n) {
        // width, height and margin are read as year, 1-based month and day of month; the month is
        // lowered by one because Calendar.MONTH counts from 0. Calendar fields 1, 2 and 5 are
        // YEAR, MONTH and DAY_OF_MONTH, and fields 11 to 14 clear hour, minute, second and
        // millisecond, giving local midnight of the start day.
        final ComplicationSize startDate = weatherForecast.startDate == null ? ComplicationSize.DEFAULT_INSTANCE
                : weatherForecast.startDate;
        final Calendar instance = Calendar.getInstance();
        instance.set(1, startDate.width);
        instance.set(2, startDate.height - 1);
        instance.set(5, startDate.margin);
        instance.set(11, 0);
        instance.set(12, 0);
        instance.set(13, 0);
        instance.set(14, 0);
        final long timeInMillis = instance.getTimeInMillis();
        final ComplicationSize startDate2 = weatherForecast.startDate == null ? ComplicationSize.DEFAULT_INSTANCE
                : weatherForecast.startDate;
        // The end bound repeats the start computation, then adds one day per forecast entry. With
        // 3 entries the half-open range covers 3 days; with no entries start equals end, so every
        // time returns -1.
        final Calendar instance2 = Calendar.getInstance();
        instance2.set(1, startDate2.width);
        instance2.set(2, startDate2.height - 1);
        instance2.set(5, startDate2.margin);
        instance2.set(11, 0);
        instance2.set(12, 0);
        instance2.set(13, 0);
        instance2.set(14, 0);
        instance2.add(5, weatherForecast.entries.size());
        final long timeInMillis2 = instance2.getTimeInMillis();
        // Start is inclusive and end exclusive, so a time exactly at the end bound already gives
        // -1.
        if (n >= timeInMillis && n < timeInMillis2) {
            // The time is first moved to its local midnight, and rounding to the nearest whole day
            // absorbs 23 or 25 hour days. For example, 10 or 14 hours after the start both give 0.
            return (int) Math.round((startOfDay(new Date(n), TimeZone.getDefault()).getTime() - timeInMillis)
                    / (double) TimeUnit.DAYS.toMillis(1L));
        }
        return -1;
    }

    public static Optional getTemperatureAt(final ForecastDay weatherForecast, final long n) {
        // Index 0 reads the forecast's own temperature field instead of entries.get(0). Later days
        // average the entry's x and y; for example, x 12 and y 20 give Optional.of(16.0).
        final int dayIndex = getDayIndex(weatherForecast, n);
        if (dayIndex == -1) {
            return Optional.absent();
        }
        if (dayIndex == 0) {
            return Optional.of(weatherForecast.temperature);
        }
        final Coordinates coordinates = (Coordinates) weatherForecast.entries.get(dayIndex);
        return Optional.of((coordinates.x + coordinates.y) / 2.0);
    }

    public static Optional getConditionAt(final ForecastDay weatherForecast, final long n) {
        final int dayIndex = getDayIndex(weatherForecast, n);
        if (dayIndex == -1) {
            return Optional.absent();
        }
        // Day 0 takes its condition from the forecast's condition field, and later days take it
        // from the entry's position.conditionType. ConditionType.forNumber returns null for
        // numbers it does not know, and null is mapped to UNRECOGNIZED, so the Optional is never
        // absent for an in-range day.
        if (dayIndex == 0) {
            ConditionType forNumber;
            if ((forNumber =
                    ConditionType.forNumber(weatherForecast.condition)) == null) {
                forNumber = ConditionType.UNRECOGNIZED;
            }
            return Optional.of(forNumber);
        }
        final Footer footer = ((Coordinates) weatherForecast.entries.get(dayIndex)).position;
        ConditionType forNumber2;
        if ((forNumber2 =
                ConditionType.forNumber((footer == null ? Footer.DEFAULT_INSTANCE : footer).conditionType)) == null) {
            forNumber2 = ConditionType.UNRECOGNIZED;
        }
        return Optional.of(forNumber2);
    }

    public static long getTimestampMillis(final Bundle2 bundle2) {
        // An unset item or unset detail is read through its DEFAULT_INSTANCE before toMillis
        // converts it.
        return toMillis(
                (bundle2.item == null ? Item.DEFAULT_INSTANCE : bundle2.item).detail == null ? Timestamp.DEFAULT_INSTANCE
                        : (bundle2.item == null ? Item.DEFAULT_INSTANCE : bundle2.item).detail);
    }

    /**
     * Each of these getters unboxes the value exactly as WearFlags returns it; no range check or
     * unit conversion is applied.
     */
    public static int getPrimaryConfigInt() {
        return (Integer) WearFlags.autoTriggerBugreportBatteryDrainThreshold.get();
    }

    public static int getSecondaryConfigInt() {
        return (Integer) WearFlags.autoTriggerBugreportHighThreshold.get();
    }

    public static int getTertiaryConfigInt() {
        return (Integer) WearFlags.autoTriggerBugreportLowThreshold.get();
    }

    /**
     * Returned as the raw Long flag value, without any TimeUnit conversion.
     */
    public static long getLongConfig() {
        return (Long) WearFlags.notificationRingtoneMinDelayMs.get();
    }

    /**
     * Returns the unbuilt builder so callers can keep editing. title and subtitle, with has-bits
     * 0x1 and 0x2, are set only for non-null, non-empty strings. labelId and its bit 0x4 are set
     * on every call, even for n = 0.
     */
    public static ContentLabelBuilder buildDataRecord(final String s, final String s2, final int n) {
        final ContentLabel contentLabel = ContentLabel.DEFAULT_INSTANCE;
        final ContentLabelBuilder contentLabelBuilder = new ContentLabelBuilder();
        // The message is copied before each write when it is not mutable.
        if (!Strings.isNullOrEmpty(s)) {
            if ((contentLabelBuilder.instance.memoizedSerializedSize & 0x80000000) == 0x0) {
                contentLabelBuilder.copyOnWrite();
            }
            final ContentLabel instance = (ContentLabel) contentLabelBuilder.instance;
            s.getClass();
            instance.bitField0 |= 0x1;
            instance.title = s;
        }
        if (!Strings.isNullOrEmpty(s2)) {
            if ((contentLabelBuilder.instance.memoizedSerializedSize & 0x80000000) == 0x0) {
                contentLabelBuilder.copyOnWrite();
            }
            final ContentLabel instance2 = (ContentLabel) contentLabelBuilder.instance;
            s2.getClass();
            instance2.bitField0 |= 0x2;
            instance2.subtitle = s2;
        }
        if ((contentLabelBuilder.instance.memoizedSerializedSize & 0x80000000) == 0x0) {
            contentLabelBuilder.copyOnWrite();
        }
        final ContentLabel instance3 = (ContentLabel) contentLabelBuilder.instance;
        instance3.bitField0 |= 0x4;
        instance3.labelId = n;
        return contentLabelBuilder;
    }

    /**
     * Calling setTimeZone after setTime keeps the instant but makes the following field edits use
     * timeZone. The day is added first and the clock fields are cleared after, so any time on one
     * day, say 15:30, gives 00:00 of the next day in that zone.
     */
    public static Date nextDayStart(final Date time, final TimeZone timeZone) {
        final Calendar instance = Calendar.getInstance();
        instance.setTime(time);
        instance.setTimeZone(timeZone);
        instance.add(5, 1);
        instance.set(11, 0);
        instance.set(12, 0);
        instance.set(13, 0);
        instance.set(14, 0);
        return instance.getTime();
    }

    /**
     * Turns on twelve boolean fields of a fresh Marker builder and returns it unbuilt. Each write
     * is preceded by the same mutability check used by the other builders in this class.
     */
    public static MarkerBuilder buildDefaultSettings() {
        final Marker defaultInstance = Marker.DEFAULT_INSTANCE;
        final MarkerBuilder markerBuilder = new MarkerBuilder();
        if ((markerBuilder.instance.memoizedSerializedSize & 0x80000000) == 0x0) {
            markerBuilder.copyOnWrite();
        }
        ((Marker) markerBuilder.instance).flagC = true;
        if ((markerBuilder.instance.memoizedSerializedSize & 0x80000000) == 0x0) {
            markerBuilder.copyOnWrite();
        }
        ((Marker) markerBuilder.instance).flagL = true;
        if ((markerBuilder.instance.memoizedSerializedSize & 0x80000000) == 0x0) {
            markerBuilder.copyOnWrite();
        }
        ((Marker) markerBuilder.instance).flagN = true;
        if ((markerBuilder.instance.memoizedSerializedSize & 0x80000000) == 0x0) {
            markerBuilder.copyOnWrite();
        }
        ((Marker) markerBuilder.instance).flagJ = true;
        if ((markerBuilder.instance.memoizedSerializedSize & 0x80000000) == 0x0) {
            markerBuilder.copyOnWrite();
        }
        ((Marker) markerBuilder.instance).flagF = true;
        if ((markerBuilder.instance.memoizedSerializedSize & 0x80000000) == 0x0) {
            markerBuilder.copyOnWrite();
        }
        ((Marker) markerBuilder.instance).flagG = true;
        if ((markerBuilder.instance.memoizedSerializedSize & 0x80000000) == 0x0) {
            markerBuilder.copyOnWrite();
        }
        ((Marker) markerBuilder.instance).flagK = true;
        if ((markerBuilder.instance.memoizedSerializedSize & 0x80000000) == 0x0) {
            markerBuilder.copyOnWrite();
        }
        ((Marker) markerBuilder.instance).flagD = true;
        if ((markerBuilder.instance.memoizedSerializedSize & 0x80000000) == 0x0) {
            markerBuilder.copyOnWrite();
        }
        ((Marker) markerBuilder.instance).flagH = true;
        if ((markerBuilder.instance.memoizedSerializedSize & 0x80000000) == 0x0) {
            markerBuilder.copyOnWrite();
        }
        ((Marker) markerBuilder.instance).flagI = true;
        if ((markerBuilder.instance.memoizedSerializedSize & 0x80000000) == 0x0) {
            markerBuilder.copyOnWrite();
        }
        ((Marker) markerBuilder.instance).flagM = true;
        if ((markerBuilder.instance.memoizedSerializedSize & 0x80000000) == 0x0) {
            markerBuilder.copyOnWrite();
        }
        ((Marker) markerBuilder.instance).flagE = true;
        return markerBuilder;
    }

    /**
     * Uses the same zone handling as nextDayStart but adds no day, so the result is 00:00 of the
     * day containing time, in timeZone. getDayIndex calls it with the default zone, so the offset
     * lines up with its own midnight-based start.
     */
    public static Date startOfDay(final Date time, final TimeZone timeZone) {
        final Calendar instance = Calendar.getInstance();
        instance.setTime(time);
        instance.setTimeZone(timeZone);
        instance.set(11, 0);
        instance.set(12, 0);
        instance.set(13, 0);
        instance.set(14, 0);
        return instance.getTime();
    }

    public static long getDurationMillis(final FlightReservation profile2) {
        // settings.mode is read as minutes, and an unset settings reads through
        // Settings3.DEFAULT_INSTANCE. For example, 90 gives 5,400,000 ms.
        return TimeUnit.MINUTES.toMillis((profile2.settings == null ? Settings3.DEFAULT_INSTANCE : profile2.settings).mode);
    }

    public static long getDurationOrDefault(final FlightReservation profile2, final long n) {
        // Only when geometry.extras is set is kind read, as minutes, e.g. 30 gives 1,800,000 ms.
        // Otherwise n is returned unchanged.
        return ((profile2.geometry == null ? FlightStatus.DEFAULT_INSTANCE : profile2.geometry).extras != null) ? TimeUnit.MINUTES
                .toMillis(
                        (profile2.geometry == null ? FlightStatus.DEFAULT_INSTANCE : profile2.geometry).kind)
                : n;
    }

    /**
     * An unset primary timestamp is read as Timestamp.DEFAULT_INSTANCE.
     */
    public static Date getStartDate(final FlightReservation profile2) {
        return toDate((profile2.settings == null ? Settings3.DEFAULT_INSTANCE : profile2.settings).primary == null
                ? Timestamp.DEFAULT_INSTANCE
                : (profile2.settings == null ? Settings3.DEFAULT_INSTANCE : profile2.settings).primary);
    }

    public static Date getStartDateOrDefault(final FlightReservation profile2, final Date date) {
        // Presence of geometry.extras decides whether the stored time or the given default date is
        // used.
        if ((profile2.geometry == null ? FlightStatus.DEFAULT_INSTANCE : profile2.geometry).extras != null) {
            final Timestamp flags = (profile2.geometry == null ? FlightStatus.DEFAULT_INSTANCE : profile2.geometry).extras;
            return toDate(flags == null ? Timestamp.DEFAULT_INSTANCE : flags);
        }
        return date;
    }

    public static String getStringForCode(final Context context, final int n) {
        // Codes are shifted by two, so only n = 3 through 11 reach a string resource; for example,
        // n = 3 hits case 1. Every other n, including 0 to 2, gives "".
        switch (n - 2) {
            case 1:
                return context.getString(2132017643);
            case 2:
                return context.getString(2132017641);
            case 3:
                return context.getString(2132017639);
            case 4:
                return context.getString(2132017626);
            case 5:
                return context.getString(2132017636);
            case 6:
                return context.getString(2132017637);
            case 7:
                return context.getString(2132017642);
            case 8:
                return context.getString(2132017640);
            case 9:
                return context.getString(2132017638);
            default:
                return "";
        }
    }

    public static String getTimeOfDayLabel(final Context context, final Date date) {
        final TimeOfDay resolve = TimeOfDayResolver.resolve(date);
        TimeOfDay timeOfDay = TimeOfDay.MORNING;
        String s;
        // Only the resolved enum's ordinal matters. Ordinals 2 and 3 share one string, and any
        // ordinal above 3 gives "".
        switch (resolve.ordinal()) {
            case 0:
                s = context.getString(2132017527);
                break;
            case 1:
                s = context.getString(2132017522);
                break;
            case 2:
            case 3:
                s = context.getString(2132017524);
                break;
            default:
                s = "";
                break;
        }
        return s;
    }

    public static Date toDate(final Timestamp timestamp) {
        // Milliseconds come from toMillis, so this throws ArithmeticException in the same overflow
        // cases.
        return new Date(toMillis(timestamp));
    }

    /**
     * Milliseconds since the epoch; nanoseconds below a millisecond are dropped (rounded toward
     * negative infinity). Overflow throws ArithmeticException.
     */
    public static long toMillis(final Timestamp timestamp) {
        // Worked example: seconds 2 and nanos 1,500,000 give 2,000 + 1 = 2,001 ms. Nanos -1 gives
        // floorDiv -1, so seconds 2 yield 1,999 ms.
        return Math.addExact(Math.multiplyExact(timestamp.seconds_, 1000L),
                Math.floorDiv((long) timestamp.nanos_, 1000000L));
    }

    public static Date toDateFromCivil(final ComplicationSize complicationSize) {
        // Only year, month and day are set, so hour, minute, second and millisecond keep the
        // values of the moment Calendar.getInstance ran, unlike the midnight values built in
        // getDayIndex. The month is again lowered by one for Calendar's 0-based months.
        final Calendar instance = Calendar.getInstance();
        instance.set(complicationSize.width, complicationSize.height - 1, complicationSize.margin);
        return instance.getTime();
    }

    /**
     * Returns "" unless detail is set and name is non-empty. Name is used as a time zone ID;
     * TimeZone.getTimeZone falls back to GMT for unknown IDs. All-day events show the date only,
     * others the date and time.
     */
    public static String formatEventTime(final Context context, final Section section) {
        if ((section.item == null ? Item.DEFAULT_INSTANCE : section.item).detail != null
                && !(section.item == null ? Item.DEFAULT_INSTANCE : section.item).name.isEmpty()) {
            // Both branches use the same timestamp and zone from section.item. allDay only picks
            // between CardTextUtil.formatDateAndTime and formatDateAndTimeAbbrev.
            if (section.allDay) {
                final Item item = section.item;
                return CardTextUtil.formatDateAndTime(context, toDate(
                        (item == null ? Item.DEFAULT_INSTANCE : item).detail == null ? Timestamp.DEFAULT_INSTANCE
                                : (section.item == null ? Item.DEFAULT_INSTANCE : section.item).detail),
                        TimeZone
                                .getTimeZone((section.item == null ? Item.DEFAULT_INSTANCE : section.item).name));
            }
            final Item item2 = section.item;
            return CardTextUtil.formatDateAndTimeAbbrev(context, toDate(
                    (item2 == null ? Item.DEFAULT_INSTANCE : item2).detail == null ? Timestamp.DEFAULT_INSTANCE
                            : (section.item == null ? Item.DEFAULT_INSTANCE : section.item).detail),
                    TimeZone
                            .getTimeZone((section.item == null ? Item.DEFAULT_INSTANCE : section.item).name));
        } else {
            return "";
        }
    }

    public static int getColorForCode(final int n) {
        // After the shift by two, n = 3 to 5 give one color and n = 6 to 9 and 11 a second. Every
        // other n, n = 10 included, gives the third.
        switch (n - 2) {
            case 1:
            case 2:
            case 3:
                return 2131099926;
            case 4:
            case 5:
            case 6:
            case 7:
            case 9:
                return 2131099927;
            default:
                return 2131099928;
        }
    }

    public static boolean hasAttachments(final Section section) {
        // Both the hasAttachments flag and a non-empty list are needed, so a set flag with an
        // empty list gives false.
        return section.hasAttachments && section.attachments.size() > 0;
    }

    public static int getIconForType(final int n) {
        // n = 3, 4, 5 and 6 each pick their own drawable; all other values share the default.
        switch (n - 2) {
            case 1:
                return 2131231842;
            case 2:
                return 2131231776;
            case 3:
                return 2131231800;
            case 4:
                return 2131231778;
            default:
                return 2131231761;
        }
    }

    public static int getColorForDateMatch(final Date obj, final Date obj2) {
        // Date.equals compares exact millisecond instants, so two times on the same day but a
        // minute apart take the second color.
        return obj.equals(obj2) ? 2131101826 : 2131099927;
    }

    public static String getLabelOrDefault(final Context context, final String s) {
        // s must not be null, since isEmpty is called on it. An empty string gives the fallback
        // resource string.
        if (s.isEmpty()) {
            return context.getString(2132017634);
        }
        return s;
    }

    public static Optional findFirstRelevantItem(final Choice3 response) {
        // Scans response.fallback in list order and returns the first match, or absent for an
        // empty list. A missing session or meta reads as its DEFAULT_INSTANCE.
        for (final Result4 result4 : (Iterable<Result4>) response.fallback) {
            Session session = result4.session;
            if (session == null) {
                session = Session.DEFAULT_INSTANCE;
            }
            Meta meta = session.meta;
            if (meta == null) {
                meta = Meta.DEFAULT_INSTANCE;
            }
            // Codes 3 and 4 correspond to meta.type 2 and 3. Type 0 becomes code 1 and a negative
            // type becomes 0 and then 1, so neither matches.
            int e = enumCode(meta.type);
            if (e == 0) {
                e = 1;
            }
            if (e != 4 && e != 3) {
                continue;
            }
            return Optional.of(result4);
        }
        return Optional.absent();
    }

    /**
     * The cache is filled only on success. When no installer is found, null is returned and the
     * next call queries PackageManager again.
     */
    public static String getRequiredInstallerPackage(final Context context) {
        if (CompanionUtil.cachedInstallerPackage != null) {
            return CompanionUtil.cachedInstallerPackage;
        }
        final Intent intent = new Intent("android.intent.action.INSTALL_PACKAGE");
        intent.addCategory("android.intent.category.DEFAULT");
        // The data differs by release: a content: Uri from API 30 on and a file: Uri before it.
        // Both are typed as an APK, so only activities whose filters accept that data are
        // returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            intent.setDataAndType(Uri.parse("content://com.example"), "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(new File("foo.apk")),
                    "application/vnd.android.package-archive");
        }
        final List<ResolveInfo> queryIntentActivities = context.getPackageManager().queryIntentActivities(intent, 0);
        String packageName = null;
        final Iterator<ResolveInfo> iterator = queryIntentActivities.iterator();
        while (iterator.hasNext()) {
            final ResolveInfo info = iterator.next();
            // Bit 0x1 is ApplicationInfo.FLAG_SYSTEM, so only system apps count. When several
            // match, an error is logged and the last one in the list is kept.
            if ((info.activityInfo.applicationInfo.flags & 0x1) != 0x0) {
                if (packageName != null) {
                    Log.e("WearablePkgInstaller", "There should only be one required installer");
                }
                packageName = info.activityInfo.packageName;
            }
        }
        if (packageName == null) {
            Log.e("WearablePkgInstaller", "There should be one required installer");
            return null;
        }
        CompanionUtil.cachedInstallerPackage = packageName;
        return packageName;
    }

    public static boolean getBooleanFlag() {
        return (Boolean) WearFlags.autoTriggerBugreport.get();
    }

    private static boolean containsWatchedKeyword(final String s) {
        // Matching is a substring test on the whole flag string, not a list lookup. With an allow
        // list "a.b,c.d", both "a.b" and "b" match. An empty package name never matches, even
        // though contains("") would be true.
        return !s.isEmpty() && ((String) WearFlags.smartReplyAppAllowList.get()).contains(s);
    }

    public static final int getPrimaryColor(Context context) {
        Resources resources = context.getResources();
        Resources.Theme theme = context.getTheme();
        // On API 26 and below, a resolved color equal to one specific color resource is swapped
        // for another. Above API 26 the theme value is returned as is.
        int resolveThemeAttribute = resolveThemeAttribute(2130969146, theme);
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O && resolveThemeAttribute == resources.getColor(2131099849, theme)) {
            return resources.getColor(2131101075, theme);
        }
        return resolveThemeAttribute;
    }

    public static final int getAccentColor(Context context) {
        Resources resources = context.getResources();
        Resources.Theme theme = context.getTheme();
        int resolveThemeAttribute = resolveThemeAttribute(2130969148, theme);
        int resolveThemeAttribute2 = resolveThemeAttribute(2130969145, theme);
        // Above API 26, or when the second attribute equals the compared color, the first
        // attribute is returned directly. Otherwise the first attribute is kept unless it equals
        // another color resource, which is read without the theme.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O || resolveThemeAttribute2 == resources.getColor(2131101074, theme)) {
            return resolveThemeAttribute;
        }
        if (resolveThemeAttribute != resources.getColor(2131099846)) {
            return resolveThemeAttribute;
        }
        // In that last case, ColorUtils.compositeColors lays the secondary color at alpha 50 over
        // the dark default accent.
        return ColorUtils.compositeColors(ComplicationUtils.withAlpha(ComplicationUtils.getSecondaryColor(context), 50),
                ComplicationUtils.getDefaultAccentColorDark(context));
    }

    public static Intent buildMarketIntent(final String s, final boolean b) {
        // String.valueOf turns a null id into the text "null". BROWSABLE is added only when b is
        // true.
        final Uri data = Uri.parse("market://details?id=".concat(String.valueOf(s)));
        final Intent intent = new Intent("android.intent.action.VIEW", data);
        if (b) {
            intent.addCategory("android.intent.category.BROWSABLE");
        }
        return intent;
    }

    public static void launchRemoteInput(Activity activity, RemoteInput remoteInput, Bundle bundle) {
        Intent intent = new Intent("android.support.wearable.input.action.REMOTE_INPUT");
        // The RemoteInput array is written into the caller's bundle, so that bundle is changed,
        // and the whole bundle then becomes the intent's extras. The result returns through
        // onActivityResult with request code 0.
        bundle.putParcelableArray("android.support.wearable.input.extra.REMOTE_INPUTS", new RemoteInput[]{remoteInput});
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, 0);
    }

    public static long getOneSecondMillis() {
        return TimeUnit.SECONDS.toMillis(1L);
    }

    public static long getTwentySecondsMillis() {
        return TimeUnit.SECONDS.toMillis(20L);
    }

    public static ParcelFileDescriptor loadAssetFile(final Asset asset) {
        return LogUtils.getFdForAssetOrNull(asset);
    }

    /**
     * Only ActivityNotFoundException is caught; it is logged and shown as a long toast. Any other
     * exception from startActivity reaches the caller.
     */
    public static void startActivitySafely(Context context, Intent intent) {
        try {
            context.startActivity(intent, null);
        } catch (ActivityNotFoundException e) {
            LogUtil.warnWithThrowable("LauncherInfo", e, "activity not found.");
            Toast.makeText(context, 2132017204, Toast.LENGTH_LONG).show();
        }
    }

    public static int resolveThemeAttribute(int i, Resources.Theme theme) {
        // resolveRefs is true, so references are followed to the final value. When the attribute
        // is not found, the fresh TypedValue keeps its initial data of 0.
        TypedValue typedValue = new TypedValue();
        theme.resolveAttribute(i, typedValue, true);
        return typedValue.data;
    }

    public static void saveHotwordPreference(final Context context, final DataMap dataMap) {
        // The preference file is opened through HomePrefsMigrations. DataMap.getBoolean returns
        // false for a missing key, and apply writes to disk asynchronously.
        final SharedPreferences.Editor edit = HomePrefsMigrations.openMigratingPreferences(context, "hotword_preferences").edit();
        edit.putBoolean("disable_companion_hotword", dataMap.getBoolean("disable_companion_hotword"));
        edit.apply();
    }

    public static RemoteInput buildRemoteInput(final androidx.core.app.RemoteInput remoteInputSpec) {
        // Copies the result key, label, choices, free-form flag and extras into a platform
        // RemoteInput.Builder.
        return new RemoteInput.Builder(remoteInputSpec.getResultKey()).setLabel(remoteInputSpec.getLabel())
                .setChoices(remoteInputSpec.getChoices()).setAllowFreeFormInput(remoteInputSpec.getAllowFreeFormInput())
                .addExtras(remoteInputSpec.getExtras()).build();
    }

    public static void uninstallPackage(final Context context, final String s) {
        // A null package, or no installer found, ends the call without sending an intent; only the
        // second case is logged.
        if (s == null) {
            return;
        }
        final String requiredInstallerPackage = getRequiredInstallerPackage(context);
        if (requiredInstallerPackage == null) {
            Log.e("WearablePkgInstaller", "startUninstallService(): Could not find PackageInstaller");
            return;
        }
        final Intent intent = new Intent("android.intent.action.UNINSTALL_PACKAGE")
                .setClassName(requiredInstallerPackage, "com.android.packageinstaller.wear.WearPackageInstallerService");
        intent.setData(Uri.parse("package://".concat(s)));
        Log.i("WearablePkgInstaller", "Sending uninstall intent to PackageInstaller " + intent + " for " + s);
        ContextCompat.startForegroundService(context, intent);
    }

    public static ForecastHour getHourlyForecast(final ForecastSeries forecastSeries, final long n) {
        // Times are compared in whole seconds against startSeconds. A null series or a time before
        // the start gives null.
        final long seconds = TimeUnit.MILLISECONDS.toSeconds(n);
        if (forecastSeries == null || seconds < forecastSeries.startSeconds) {
            return null;
        }
        // The cast applies to the difference before dividing, and the index is whole hours
        // elapsed. For example, startSeconds 1,000 and n 8,300,000 ms give 8,300 s, a difference
        // of 7,300 and index 2. An index outside the hours list gives null.
        final int n2 = (int) (seconds - forecastSeries.startSeconds) / 3600;
        if (n2 < 0 || n2 >= forecastSeries.hours.size()) {
            return null;
        }
        final ForecastHour item = (ForecastHour) forecastSeries.hours.get(n2);
        // A null list element also gives null.
        if (item == null) {
            return null;
        }
        // The returned hour is a copy made with mergeFrom, so the stored list item is not changed.
        // Its conditionCode is replaced by the next hour's code, and has-bit 0x20 is set.
        if (n2 + 1 < forecastSeries.hours.size()) {
            final ForecastHourBuilder builder = new ForecastHourBuilder();
            builder.mergeFrom(item);
            final int conditionCode = ((ForecastHour) forecastSeries.hours.get(n2 + 1)).conditionCode;
            if ((builder.instance.memoizedSerializedSize & 0x80000000) == 0x0) {
                builder.copyOnWrite();
            }
            final ForecastHour instance = (ForecastHour) builder.instance;
            instance.bitField0 |= 0x20;
            instance.conditionCode = conditionCode;
            return (ForecastHour) builder.build();
        }
        // The last hour has no successor, so its copy gets conditionCode -1.
        final ForecastHourBuilder builder2 = new ForecastHourBuilder();
        builder2.mergeFrom(item);
        if ((builder2.instance.memoizedSerializedSize & 0x80000000) == 0x0) {
            builder2.copyOnWrite();
        }
        final ForecastHour instance2 = (ForecastHour) builder2.instance;
        instance2.bitField0 |= 0x20;
        instance2.conditionCode = -1;
        return (ForecastHour) builder2.build();
    }

    public static String buildApkPath(final Context context, final String s) {
        // The path is the directory from getApkDirectory, a slash, and the name;
        // stripApkPathPrefix reverses it.
        return getApkDirectory(context) + "/" + s;
    }

    public static String stripApkPathPrefix(final Context context, final String str) {
        // For directory D, "D/x.apk" gives "x.apk". A null input, or a path that does not start
        // with D and a slash, gives null.
        String string = String.valueOf(getApkDirectory(context));
        if (str != null) {
            String concat = string.concat("/");
            if (str.startsWith(concat)) {
                return str.substring(concat.length());
            }
        }
        return null;
    }

    public static String getApkDirectory(Context context) {
        // The FeatureManager.isChinaDevice check picks between the two directory constants.
        return ((FeatureManager) FeatureManager.LOG.get(context)).isChinaDevice() ? com.google.android.clockwork.packagemanager.Constants.PACKAGE_PREPEND_PATH_V1
                : com.google.android.clockwork.packagemanager.Constants.PACKAGE_PREPEND_PATH;
    }

    public static File getEmbeddedApkFile(Context context, String str) {
        return LogUtils.getCachedApkForPackageWithName(context, str);
    }

    public static MediaItemHolder getEmbeddedApkStorage(Context context) {
        // A new holder named "embedded_apks" is created on every call.
        return new MediaItemHolder(context, "embedded_apks");
    }

    public static CharSequence getNotificationText(final Notification notification) {
        // Big text is preferred over normal text, and the result is null when both are missing.
        // The extras bundle is read without a null check.
        final CharSequence charSequence = notification.extras.getCharSequence("android.bigText");
        if (charSequence != null) {
            return charSequence;
        }
        return notification.extras.getCharSequence("android.text");
    }

    public static boolean isMediaNotification(final Notification notification) {
        // Null extras give false. The template must equal the platform MediaStyle class name
        // exactly.
        return notification.extras != null && "android.app.Notification$MediaStyle"
                .equals(notification.extras.getString("android.template"));
    }

    public static Set copySet(final Set set) {
        // Each element is handed to an ActionDispatcher built on the new HashSet with mode 3. The
        // new set is returned, not the argument.
        final HashSet hashSet = new HashSet();
        set.forEach(new ActionDispatcher((Set) hashSet, 3));
        return hashSet;
    }

    public static CharSequence fromHtmlTrimmed(final String s) {
        // A null input returns null before Html.fromHtml is called.
        if (s == null) {
            return null;
        }
        final CharSequence fromHtml = Html.fromHtml(s);
        if (!TextUtils.isEmpty(fromHtml)) {
            int length;
            int n;
            // Only trailing whitespace is cut: the loop walks back from the end while the last
            // character is whitespace. For "ab\n\n" the length drops from 4 to 2, and subSequence
            // keeps the spans of what remains.
            for (length = fromHtml.length(); length > 0; length = n) {
                n = length - 1;
                if (!Character.isWhitespace(fromHtml.charAt(n))) {
                    break;
                }
            }
            if (length < fromHtml.length()) {
                return fromHtml.subSequence(0, length);
            }
            return fromHtml;
        }
        return fromHtml;
    }

    public static CharSequence stripColorSpans(final CharSequence charSequence) {
        if (charSequence instanceof Spanned) {
            // The copy in a SpannableStringBuilder leaves the caller's text untouched. Only
            // foreground and background color spans are removed, and other styling stays. Text
            // that is not Spanned is returned as is.
            final SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(charSequence);
            for (final ForegroundColorSpan foregroundColorSpan : spannableStringBuilder.getSpans(0, spannableStringBuilder.length(), ForegroundColorSpan.class)) {
                spannableStringBuilder.removeSpan(foregroundColorSpan);
            }
            for (final BackgroundColorSpan backgroundColorSpan : spannableStringBuilder.getSpans(0, spannableStringBuilder.length(), BackgroundColorSpan.class)) {
                spannableStringBuilder.removeSpan(backgroundColorSpan);
            }
            return spannableStringBuilder;
        }
        return charSequence;
    }

    @Deprecated
    public static void publishStreamEvent(final StreamAlertListener streamAlertListener, final StreamChangeEvent streamChangeEvent) {
        // The event is wrapped in a Shim. The alerting item from StreamAlertInfo.findAlertingItem,
        // or null when there is none, is passed as the second argument.
        streamAlertListener.onStreamAlert(new Shim(streamChangeEvent),
                (StreamAlertInfo) StreamAlertInfo.findAlertingItem(streamChangeEvent).orElse(null));
    }

    public static boolean shouldShowAction(final StreamItemIdAndRevision streamItemIdAndRevision, final StreamItemData streamItemData, final int n) {
        // Codes are shifted by one. n = 4 needs more than one text line, 7 messages, 8 a
        // chronometer, 9 a media notification, 10 a custom display bundle, and 11 a tutorial tag.
        // Every other n gives false, and only n = 11 reads the id and revision.
        switch (n - 1) {
            case 3:
                return streamItemData.getTextLines().size() > 1;
            case 6:
                return streamItemData.hasMessages();
            case 7:
                return streamItemData.getShowChronometer();
            case 8:
                return streamItemData.getIsMediaNotification();
            case 9:
                return CustomDisplayUtil.isCustomDisplay(streamItemData.getCustomDisplayBundle());
            case 10:
                final String tag = streamItemIdAndRevision.tag;
                if (tag != null && (tag.equals("hometutorial") || tag.equals("hometutorial.postbutton"))) {
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    public static void collectTextFromView(final View view, final HomeHelper valuePair) {
        // The walk is depth-first: a ViewGroup's children are visited in index order, and the
        // group itself adds no text.
        if (view instanceof ViewGroup) {
            final ViewGroup viewGroup = (ViewGroup) view;
            for (int childCount = viewGroup.getChildCount(), i = 0; i < childCount; ++i) {
                collectTextFromView(viewGroup.getChildAt(i), valuePair);
            }
            return;
        }
        // Buttons are skipped, and so are views whose exact class name is
        // android.widget.DateTimeView.
        if (view instanceof TextView && !(view instanceof Button)
                && !view.getClass().getName().equals("android.widget.DateTimeView")) {
            final String string = ((TextView) view).getText().toString();
            // The first text under 20 characters, while primary is still empty, becomes primary.
            // Any other text adds a space to primary and joins secondary, newline-separated. For
            // texts "Hi" then "Long message", primary is "Hi " and secondary is "Long message". If
            // the first text has 25 characters, primary becomes " ", which is no longer empty, so
            // every later text goes to secondary too.
            if (TextUtils.isEmpty((CharSequence) valuePair.primary) && string.length() < 20) {
                ((StringBuilder) valuePair.primary).append(string);
                return;
            }
            ((StringBuilder) valuePair.primary).append(" ");
            if (((StringBuilder) valuePair.secondary).length() != 0) {
                ((StringBuilder) valuePair.secondary).append("\n");
            }
            ((StringBuilder) valuePair.secondary).append(string);
        }
    }

    public static boolean isChannelEnabled(StreamItemData streamItemData) {
        // A missing channel counts as enabled. -1000 matches
        // NotificationManager.IMPORTANCE_UNSPECIFIED, so importance 0 and every other value below
        // 1 except -1000 count as disabled.
        return streamItemData.getChannel() == null || streamItemData.getChannel().getImportance() > 0
                || streamItemData.getChannel().getImportance() == -1000;
    }

    /**
     * When the flag is on, every notification qualifies. Otherwise it must have messages, and then
     * at least one action must either allow generated replies or come from an allow-listed package.
     */
    public static final boolean shouldShowNotification(StreamItemData streamItemData, String packageName) {
        if (((Boolean) WearFlags.smartReplyEnabledForAllNotifications.get()).booleanValue()) {
            return true;
        }
        if (!streamItemData.hasMessages()) {
            return false;
        }
        // The package test does not depend on the action, so for an allow-listed package the first
        // action already returns true. With zero actions the result is false even then.
        for (int i = 0; i < streamItemData.getActionCount(); i++) {
            if (streamItemData.getAction(i).getAllowGeneratedReplies() || containsWatchedKeyword(packageName)) {
                return true;
            }
        }
        return false;
    }

    public static final ManageableTileInfo createActionModel(int i, int i2, String str, int i3, Context context) {
        String str2;
        // A label resource of 0 gives an empty label rather than a lookup. The label is then
        // passed as the format argument of i2. An icon resource of 0 gives a null icon.
        if (i == 0) {
            str2 = "";
        } else {
            str2 = context.getString(i);
        }
        String string = context.getString(i2, str2);
        Icon icon = null;
        if (i3 != 0) {
            icon = Icon.createWithResource(context, i3);
        }
        return new ManageableTileInfo(str2, string, str, icon);
    }

    public static boolean useCelsius(HomeUpdateNotifController controller, WatchFaceSupport watchFaceSupport, Locale locale) {
        CacheResult cacheSingle = controller.getPreviousCards();
        // Fresh settings from the cached card win and are saved as 1 for Celsius or 2 for
        // Fahrenheit, so later calls without content can reuse them.
        if (cacheSingle.hasContent) {
            ForecastDay settings = ((ConfigMessage) cacheSingle.getContent()).settings;
            if (settings != null) {
                boolean celsius = settings.celsius;
                ((SharedPreferences) watchFaceSupport.secondaryDependency).edit().putInt("temp_unit", celsius ? 1 : 2).apply();
                return celsius;
            }
        }
        // A stored 0 means no unit has been saved yet. In that case only a locale equal to
        // Locale.US gives Fahrenheit. Locale.equals is exact, so for example es_US still gets
        // Celsius.
        int i = ((SharedPreferences) watchFaceSupport.secondaryDependency).getInt("temp_unit", 0);
        if (i == 1) {
            return true;
        }
        if (i == 2) {
            return false;
        }
        return !Locale.US.equals(locale);
    }

    public static final boolean isVisibleOnDevice(NotificationCompat.Action action, String packageName) {
        // Works as a per-action form of shouldShowNotification, without the messages requirement.
        // The global flag, the action's own generated-reply setting, or an allow-listed package
        // each suffice.
        return ((Boolean) WearFlags.smartReplyEnabledForAllNotifications.get()).booleanValue() || action.getAllowGeneratedReplies() || containsWatchedKeyword(packageName);
    }

    public static CharSequence[] getMessageTexts(StreamItemData data) {
        ImmutableList messages = data.getMessages();
        // Without messages, the content text alone is returned, or an empty array when it is null.
        if (messages.isEmpty()) {
            CharSequence contentText = data.getContentText();
            return contentText != null ? new CharSequence[]{contentText} : new CharSequence[0];
        }
        ArrayList texts = new ArrayList();
        // Walks from the newest message backward and stops at the first one without a person (the
        // user's own).
        // Inserting at index 0 keeps the result oldest-first.
        for (int i = messages.size() - 1; i >= 0 && ((NotificationCompat.MessagingStyle.Message) messages.get(i)).getPerson() != null; i--) {
            CharSequence text = ((NotificationCompat.MessagingStyle.Message) messages.get(i)).getText();
            // Null message texts are skipped. For messages A, me, B, C, where only me has no
            // person, the walk reads C and B, stops at me, and returns B then C.
            if (text != null) {
                texts.add(0, text);
            }
        }
        return (CharSequence[]) texts.toArray(new CharSequence[0]);
    }

    public static final void applyAmbientSettings(Context context, boolean z, ExecutorService executorService) {
        // The task is submitted and not awaited. The executor must actually be a NamedExecutor,
        // since it is cast before submit.
        DozeDisableTask task = new DozeDisableTask(context, z);
        ((NamedExecutor) executorService).submit(task);
    }

    public static final void applyDefaultAmbientOnce(Context context, ExecutorService executorService) {
        // With the flag off, nothing is read or written. The once-only marker is written right
        // after submitting, without waiting for the task, so later calls skip even if the task has
        // not yet run.
        if (((Boolean) WearFlags.disableAlwaysOnDisplayOnce.get()).booleanValue()) {
            SharedPreferences sharedPreferences = context.getSharedPreferences("DefaultAmbientConfigPrefs", Context.MODE_PRIVATE);
            if (!sharedPreferences.getBoolean("pref_applied_disable_always_on_display_once", false)) {
                applyAmbientSettings(context, true, executorService);
                sharedPreferences.edit().putBoolean("pref_applied_disable_always_on_display_once", true).apply();
            }
        }
    }

    public static boolean isAupNotification(Notification notification) {
        // The SDK check runs first, so the extras are only read on API 30 and above.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && SerializationHelper.hasOngoingActivity(notification);
    }

    public static ComponentName getFastPayComplicationName(Context context) {
        // The ComponentName is built against this context's package.
        return new ComponentName(context, FastPayComplicationService.class);
    }

    public static ComponentName getPayProviderComponent() {
        // These components are described by fixed strings, so building them never checks that they
        // are installed.
        return new ComponentName("com.google.android.apps.walletnfcrel",
                "com.google.commerce.tapandpay.android.wearable.complications.PayProviderService");
    }

    public static ComponentName getWearPayActivityComponent() {
        return new ComponentName("com.google.android.apps.walletnfcrel",
                "com.google.commerce.tapandpay.android.wearable.cardlist.WearPayActivity");
    }

    public static ComponentName getWearPayProviderComponent() {
        return new ComponentName("com.google.android.apps.walletnfcrel",
                "com.google.commerce.tapandpay.wear.complications.WearPayProviderService");
    }

    public static ComponentName getWearWalletProviderComponent() {
        return new ComponentName("com.google.android.apps.walletnfcrel",
                "com.google.commerce.tapandpay.wear.complications.WearWalletProviderService");
    }

    public static boolean isLocalEditionAvailable(Context context) {
        // Returns true when at least one activity resolves for the PAY action in the default
        // category.
        return context.getPackageManager().resolveActivity(new Intent("com.google.android.wearable.localedition.action.PAY").addCategory("android.intent.category.DEFAULT"), 0) != null;
    }

    public static void disableFastPayActivity(Context context) {
        // Each disable and enable wrapper here inherits the permission gate and the logged-only
        // exceptions of disableComponent or enableComponent.
        disableComponent(context, new ComponentName(context, "com.google.android.clockwork.home.pay.FastPayActivity"));
    }

    public static void disableFastPayComplication(Context context) {
        disableComponent(context, getFastPayComplicationName(context));
    }

    public static void disablePayProvider(Context context) {
        disableComponent(context, getPayProviderComponent());
    }

    public static void disableWearPayActivity(Context context) {
        disableComponent(context, getWearPayActivityComponent());
    }

    public static void disableWalletProvider(Context context) {
        disableComponent(context, getWearWalletProviderComponent());
    }

    public static void enableFastPayActivity(Context context) {
        enableComponent(context, new ComponentName(context, "com.google.android.clockwork.home.pay.FastPayActivity"));
    }

    /** FastPay is enabled when its activity is (the pay setup enables or disables the activity). */
    public static boolean isFastPayEnabled(Context context) {
        // A component left in COMPONENT_ENABLED_STATE_DEFAULT counts as not enabled here, even if
        // its manifest enables it.
        return context.getPackageManager().getComponentEnabledSetting(
                new ComponentName(context, "com.google.android.clockwork.home.pay.FastPayActivity"))
                == PackageManager.COMPONENT_ENABLED_STATE_ENABLED;
    }

    public static void enablePayProvider(Context context) {
        enableComponent(context, getPayProviderComponent());
    }

    static boolean hasComponentStatePermission(Context context) {
        // Goes through PermissionChecker, and only PERMISSION_GRANTED counts.
        return PermissionChecker.checkSelfPermission(context, "android.permission.CHANGE_COMPONENT_ENABLED_STATE") == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isPayReady(Context context) {
        // Runs all of getPayStatus, including the package lookup, on every call.
        return getPayStatus(context) == PayStatus.NONE;
    }

    public static boolean isPayVersionAtLeast(Context context, int minVersion) {
        int versionCode;
        try {
            // A missing package gives false. The int versionCode field is compared, not the long
            // version code.
            versionCode = context.getPackageManager().getPackageInfo("com.google.android.apps.walletnfcrel", 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        return versionCode >= minVersion;
    }

    public static boolean isCardListActivity(Context context, ComponentName componentName) {
        // flattenToString gives "package/class" with the full class name. So only that exact
        // activity matches, and only when pay is ready.
        return isPayReady(context)
                && "com.google.android.apps.walletnfcrel/com.google.commerce.tapandpay.android.wearable.cardlist.WearCardListActivity".equals(componentName.flattenToString());
    }

    public static Intent buildUpdateIntent(Context context, Uri uri, DataMap dataMap, Class cls) {
        // cls is set explicitly. The DataMap travels as a Bundle under "data_map" and the Uri
        // under "uri".
        Intent intent = new Intent(context, cls);
        intent.setAction("com.google.android.clockwork.packagemanager.REQUEST_PACKAGE_UPDATE_HAS_DATAITEM");
        intent.putExtra("data_map", dataMap.toBundle());
        intent.putExtra("uri", uri);
        return intent;
    }

    public static Set getStreamIds(MutedAppsManager mutedAppsManager) {
        // Returns the set from getMutedPackages itself, without copying it.
        return mutedAppsManager.getMutedPackages();
    }

    public static StreamItemImageLoader createImageLoader(Context context, int i, boolean z) {
        return new ResourceImageLoader(context, i, z);
    }

    public static long getCreatedMillis(DisplayAgendaItem item) {
        // getCreatedMillis converts endTime, and getUpdatedMillis below converts startTime. Both
        // throw ArithmeticException on overflow, like toMillis.
        return toMillis(item.endTime);
    }

    public static long getUpdatedMillis(DisplayAgendaItem item) {
        return toMillis(item.startTime);
    }

    public static long getAmbientTimeoutMillis() {
        // The ambient and idle timeouts are both 20 seconds, the same value as
        // getTwentySecondsMillis.
        return TimeUnit.SECONDS.toMillis(20);
    }

    public static long getIdleTimeoutMillis() {
        return TimeUnit.SECONDS.toMillis(20);
    }

    public static boolean hasSmallIcon(Notification notification) {
        // Only the presence of the small icon is checked.
        return notification.getSmallIcon() != null;
    }


    public static TileProviderInfo toTileModel(TileProvider tileProvider) {
        TileProviderInfoBuilder builder = TileProviderInfo.builder();
        builder.setComponentName(tileProvider.getComponentName());
        builder.setAppLabel(tileProvider.getAppLabel());
        builder.setTileLabel(tileProvider.getTileLabel());
        builder.setTileDescription(tileProvider.getTileDescription());
        builder.setIsMultiInstancesSupported(tileProvider.getIsMultiInstancesSupported());
        builder.setIconResId(tileProvider.getIconResId());
        builder.setIsHighCost(tileProvider.getIsHighCost());
        int type;
        // Tile type 0 is kept, and every other value, negatives included, becomes 1.
        switch (tileProvider.getTileType()) {
            case 0:
                type = 0;
                break;
            default:
                type = 1;
                break;
        }
        builder.setTileType(type);
        // The preview image is assigned to the builder field directly instead of through a setter.
        builder.previewImage = (tileProvider.getPreviewImage());
        return builder.build();
    }

    public static void registerCallback(LiveData contentRegistry, LifecycleOwner owner, int index, CardConsumer consumer) {
        // The observer is bound to owner's lifecycle. LiveData delivers only while the owner is at
        // least started and removes the observer when the owner is destroyed.
        contentRegistry.observe(owner, new CardTypeChecker(index, consumer));
    }

    public static final CardSpec createDataWrapper(ImmutableMap.Builder mapBuilder) {
        // buildOrThrow throws IllegalArgumentException when the builder holds a duplicate key.
        return new CardSpec(mapBuilder.buildOrThrow());
    }

    public static Intent buildRpcIntent(String s) {
        // Keys "1" and "12" hold an int and the given string. buildRemoteActionIntent then wraps
        // the bundle as rpc_data.
        Bundle bundle = new Bundle();
        bundle.putInt("1", 19);
        bundle.putString("12", s);
        return buildRemoteActionIntent(bundle);
    }

    public static void injectActivity(Activity activity) {
        ((RootComponent) DaggerEntryPoint.getEntryPoint(activity, RootComponent.class)).getInjector().inject(activity);
    }

    public static void injectService(Service service) {
        ((RootComponent) DaggerEntryPoint.getEntryPoint(service, RootComponent.class)).getInjector().inject(service);
    }

    public static String getReminderTypeName(int i) {
        // Any value other than 1 or 2 gives the four-letter string "null", not a null reference.
        switch (i) {
            case 1:
                return "RIGHT_NOW";
            case 2:
                return "KEEP_TRACK";
            default:
                return "null";
        }
    }

    public static void resetTranslation(StreamViewHolder streamViewHolder) {
        // Only the translations are reset; alpha is reset separately by resetAlpha.
        streamViewHolder.itemView.setTranslationX(0.0F);
        streamViewHolder.itemView.setTranslationY(0.0F);
    }

    public static String getCardTypeName(int i) {
        // Values 1 to 17 have their own names. 0, negatives and anything above 17 all give
        // "WEATHER".
        switch (i) {
            case 1:
                return "ACCOUNT";
            case 2:
                return "FLIGHT";
            case 3:
                return "FOOTER";
            case 4:
                return "TRANSPORTATION";
            case 5:
                return "HOTEL";
            case 6:
                return "ORDER";
            case 7:
                return "CAR";
            case 8:
                return "RESTAURANT";
            case 9:
                return "COMMUTE";
            case 10:
                return "QUOTE";
            case 11:
                return "DEMO";
            case 12:
                return "SUGGESTION";
            case 13:
                return "DAILY_BRIEF";
            case 14:
                return "SOCIAL_EVENT";
            case 15:
                return "HEADER";
            case 16:
                return "SIMPLE_TEXT";
            case 17:
                return "STATUS";
            default:
                return "WEATHER";
        }
    }

    public static void resetAlpha(StreamViewHolder streamViewHolder) {
        streamViewHolder.itemView.setAlpha(1.0F);
    }

    public static Runnable createEndTutorialTask(Context context, WatchFaceSupport watchFaceSupport, boolean z, Provider2 provider) {
        // The inner TaskRunnable3 receives watchFaceSupport, z, context, provider and 2 in that
        // order, and the wrapper carries the name "EndTutorial".
        return new NamedRunnable("EndTutorial", new TaskRunnable3(watchFaceSupport, z, context, provider, 2));
    }

    public static Object getNonNull(Map map, Object mapKey) {
        // An absent key and a key mapped to null both throw NullPointerException.
        Object value = map.get(mapKey);
        Preconditions.checkNotNull(value);
        return value;
    }

    public static void castNonNull(Object o) {
        // Returns nothing and only throws for null.
        if (o == null) {
            throw new NullPointerException("Misuse of castNonNull: called with a null argument");
        }
    }

    public static CompanionUtil newInstance() {
        return new CompanionUtil();
    }

    public static CardSource createCardPresenter(CardType cardType, CompanionUtil companionUtil, LiveData contentRegistry, Function first, Function second) {
        // TimedListCards receives contentRegistry, first, cardType, companionUtil and second, in
        // that order.
        return new TimedListCards(contentRegistry, first, cardType, companionUtil, second);
    }

    public static Bid createCardBinding(CardType cardType, CompanionUtil companionUtil, Object o, int i) {
        // The card type and a CardSpec of companionUtil and o make up the Content passed with i to
        // Bid.createDefault.
        return Bid.createDefault(Content.of(cardType, CardSpec.of(companionUtil, o)), i);
    }
}
