/*
 * Stateless helpers with several jobs. They build and read event bundles, map stem keycodes to
 * data keys, format durations, create a dismiss broadcast, check battery saver, convert watch face
 * info, and do a little float math. toBundle writes DISPLAY_TYPE 1 and the event, and
 * isCustomDisplay and getEventInstance read those keys back. clamp, getProgress and interpolate
 * build on one another.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.PointF;
import android.os.BadParcelableException;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.Settings;

import com.google.android.clockwork.common.calendar.EventInstance;
import com.google.android.clockwork.sysui.backend.watchface.SysUiWatchFaceInfo;
import com.google.android.libraries.wear.wcs.contract.watchfacepicker.WatchFaceInfo;

import java.util.Formatter;
import java.util.Locale;

public final class CustomDisplayUtil {
    public static CustomDisplayUtil create() {
        return new CustomDisplayUtil();
    }

    /**
     * Maps keycodes 265, 266 and 267 to stem data keys; any other keycode throws
     * IllegalArgumentException.
     */
    public static String getStemDataKey(int i) {
        if (i == 265) {
            return "STEM_1_DATA";
        }
        if (i == 266) {
            return "STEM_2_DATA";
        }
        if (i == 267) {
            return "STEM_3_DATA";
        }
        throw new IllegalArgumentException("Unexpected keycode");
    }

    /**
     * Same keycodes as getStemDataKey, mapped to the default-data keys instead.
     */
    public static String getStemDefaultDataKey(int i) {
        if (i == 265) {
            return "STEM_1_DEFAULT_DATA";
        }
        if (i == 266) {
            return "STEM_2_DEFAULT_DATA";
        }
        if (i == 267) {
            return "STEM_3_DEFAULT_DATA";
        }
        throw new IllegalArgumentException("Unexpected keycode");
    }

    /**
     * A null bundle gives null. A parcel that fails to unpack is logged and also gives null.
     */
    public static EventInstance getEventInstance(Bundle bundle) {
        if (bundle == null) {
            return null;
        }
        try {
            return (EventInstance) bundle.getParcelable("EVENT_INSTANCE");
        } catch (BadParcelableException e) {
            LogUtil.warnWithThrowable("CustomDisplayUtil", e, "Unable to parse expected parcelable.");
            return null;
        }
    }

    public static boolean isCustomDisplay(Bundle bundle) {
        if (bundle == null) {
            return false;
        }
        // This class's loader is set only when the bundle has none, so the unparcel triggered by
        // getInt can resolve app classes. A bad parcel still surfaces as BadParcelableException.
        ClassLoader classLoader = CustomDisplayUtil.class.getClassLoader();
        if (bundle.getClassLoader() == null && classLoader != null) {
            bundle.setClassLoader(classLoader);
        }
        try {
            // Only type 1, the value toBundle writes, counts as custom. A missing key reads as 0.
            return bundle.getInt("DISPLAY_TYPE", 0) == 1;
        } catch (BadParcelableException e) {
            LogUtil.warnWithThrowable("CustomDisplayUtil", e, "Unable to parse expected parcelable");
            return false;
        }
    }

    /**
     * Splits j by 3600 and 60 into three parts. E.g. 3725 gives 1, 2, 5 and uses the three-field
     * string, while 125 gives 0 hours and uses the two-field string with 2 and 5.
     */
    public static String formatDuration(Context context, long j) {
        long j2;
        long j3;
        if (j >= 3600) {
            j2 = j / 3600;
            j -= 3600 * j2;
        } else {
            j2 = 0;
        }
        if (j >= 60) {
            j3 = j / 60;
            j -= 60 * j3;
        } else {
            j3 = 0;
        }
        // Formats with the default locale into a fresh builder on each call.
        Formatter formatter = new Formatter(new StringBuilder(8), Locale.getDefault());
        if (j2 > 0) {
            return formatter.format(context.getString(2132017871), new Object[]{Long.valueOf(j2), Long.valueOf(j3), Long.valueOf(j)}).toString();
        }
        return formatter.format(context.getString(2132017872), new Object[]{Long.valueOf(j3), Long.valueOf(j)}).toString();
    }

    public static PendingIntent createDismissIntent(Context context, EventInstance eventInstance) {
        // The request code comes from the event id and begin time hashes, so each event instance
        // gets its own broadcast. Equal hashes share one.
        return PendingIntent.getBroadcast(context, CommonUtils.hashLong(eventInstance.eventId) * 31 + CommonUtils.hashLong(eventInstance.begin), new Intent("com.google.android.wearable.action.DISMISS_EVENT").setPackage("com.google.android.wearable.app").putExtra("EXTRA_EVENT", eventInstance), PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * On R and later this reads the global battery_saver_mode setting, where any nonzero value
     * means on. Earlier releases ask PowerManager, and a missing service counts as off.
     */
    public static boolean isBatterySaverOn(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return Settings.Global.getInt(context.getContentResolver(), "battery_saver_mode", 0) != 0;
        }
        PowerManager powerManager = (PowerManager) context.getSystemService("power");
        return powerManager != null && powerManager.isPowerSaveMode();
    }

    public static SysUiWatchFaceInfo toWatchFaceInfo(WatchFaceInfo watchFaceInfo) {
        SysUiWatchFaceInfoBuilder newBuilder = SysUiWatchFaceInfo.newBuilder();
        newBuilder.watchFaceId = WatchFaceId.fromComponent(watchFaceInfo.getComponent());
        newBuilder.configurationIntent = watchFaceInfo.getWearConfigurationIntent();
        String name = watchFaceInfo.getName();
        if (name == null) {
            throw new NullPointerException("Null name");
        }
        newBuilder.name = name;
        // Each primitive set below ORs its bit into setMask.
        newBuilder.previewResId = watchFaceInfo.getPreviewResId();
        // Bit flags record which primitive fields have been set.
        newBuilder.setMask = (byte) (newBuilder.setMask | 1);
        newBuilder.availableInRetailMode = watchFaceInfo.getIsAvailableInRetailMode();
        newBuilder.setMask |= 2;
        newBuilder.category = watchFaceInfo.getCategory();
        // Only SDK version 1 is passed through; any other value becomes 0.
        newBuilder.setWatchFaceSdkVersion(watchFaceInfo.getWatchFaceSdkVersion() == 1 ? 1 : 0);
        newBuilder.setMultipleFavoritesOptIn(watchFaceInfo.getMultipleFavoritesOptIn());
        newBuilder.setDecomposable(watchFaceInfo.isDecomposable());
        return newBuilder.build();
    }

    public static Bundle toBundle(EventInstance eventInstance) {
        Bundle bundle = new Bundle();
        // Type 1 is what makes isCustomDisplay return true for this bundle.
        bundle.putInt("DISPLAY_TYPE", 1);
        bundle.putParcelable("EVENT_INSTANCE", eventInstance);
        return bundle;
    }

    /**
     * 1 gives ANIMATE_NONE, 2 gives ANIMATE_FROM_DRAG, and any other value gives
     * ANIMATE_FROM_NON_DRAG.
     */
    public static String getAnimateName(int i) {
        if (i == 1) {
            return "ANIMATE_NONE";
        }
        if (i != 2) {
            return "ANIMATE_FROM_NON_DRAG";
        }
        return "ANIMATE_FROM_DRAG";
    }

    public static Paint createColorFilterPaint(float[] fArr) {
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(new ColorMatrix(fArr)));
        return paint;
    }

    /**
     * Bounds f to the range [f2, f3]. The lower bound is checked first, so with f2 greater than f3
     * a low f returns f2.
     */
    public static float clamp(float f, float f2, float f3) {
        return f < f2 ? f2 : f > f3 ? f3 : f;
    }

    /**
     * Returns how far f3 lies from f toward f2, clamped to [0, 1]. Equal endpoints return 0
     * instead of dividing by zero. E.g. (0, 10, 2.5) gives 0.25 and (0, 10, 12) gives 1.
     */
    public static float getProgress(float f, float f2, float f3) {
        return clamp(f == f2 ? 0.0f : (f3 - f) / (f2 - f), 0.0f, 1.0f);
    }

    /**
     * Scales the progress of f4 between f2 and f3 by f. E.g. interpolate(100, 0, 10, 5) gives 0.5
     * × 100 = 50.
     */
    public static float interpolate(float f, float f2, float f3, float f4) {
        return getProgress(f2, f3, f4) * (f + 0.0f) + 0.0f;
    }

    public static void logUserUpdate(String str, String str2, String str3) {
        LogUtil.debugFormat(str, "User updated [%s] to [%s].", str2, str3);
    }

    public static void lerpPoint(float f, float f2, float f3, float f4, float f5, PointF pointF) {
        // f is the fraction from (f2, f3) to (f4, f5). E.g. 0.5 from (0, 0) to (10, 20) writes (5,
        // 10) into pointF.
        pointF.x = ((f4 - f2) * f) + f2;
        pointF.y = f3 + (f * (f5 - f3));
    }
}
