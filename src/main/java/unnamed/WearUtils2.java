/*
 * Gathers static helpers for a Wear OS app around one main job: a field format on Android Parcels
 * where each field starts with an int header. The header's low 16 bits hold the field id and its
 * high 16 bits hold the size, or are all ones with the size following as its own int. Writers
 * either emit a fixed size up front or reserve a placeholder with startObjectHeader and patch it
 * with finishObjectHeader after the payload. The variable-size readers read the header, return
 * null for a zero size, and jump to start plus size so the next header lines up; a whole object
 * opens with beginObjectHeader and is checked with readObjectHeader and validateObjectEnd. Other
 * helpers cover a length-dependent 64-bit byte hash, argument and thread checks, media,
 * complication and calendar conversions, stream, Base64 and Asset handling, and view styling. The
 * only shared mutable state is the instant-app cache, guarded by the class lock.
 */
package unnamed;


import logs.proto.wireless.performance.mobile.nano.SyncStats;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import com.google.android.clockwork.common.concurrent.CwStrictMode;

import com.google.android.clockwork.common.concurrent.TaskInfo;
import com.google.protobuf.GeneratedMessageLite;

import com.google.android.clockwork.common.time.DefaultClock;

import android.app.AppOpsManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.net.Uri;
import android.os.BadParcelableException;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.PowerManager;
import android.os.StrictMode;
import android.preference.PreferenceManager;
import android.support.wearable.complications.ComplicationData;
import android.telephony.ServiceState;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RemoteViews;
import android.widget.TextView;
import com.google.android.gms.clearcut.ClearcutLogger;
import androidx.core.app.NotificationCompat;

import com.google.android.clockwork.ClockworkSystemLib;
import com.google.android.clockwork.common.calendar.EventInstance;
import com.google.android.clockwork.system.telephony.ServiceStateHelper;
import com.google.android.clockwork.tiles.TileData;
import com.google.android.clockwork.wcs.media.thirdpartyapi.contract.CustomActionData;
import com.google.android.clockwork.wcs.media.thirdpartyapi.contract.MediaMetadata;
import com.google.android.clockwork.wcs.media.thirdpartyapi.contract.MediaSessionState;
import com.google.android.clockwork.wcs.media.thirdpartyapi.contract.PlaybackState;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.PendingResultUtil;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.wearable.Asset;
import com.google.android.libraries.wear.wcs.contract.media.MediaItemId;
import com.google.android.libraries.wear.wcs.contract.media.MediaSessionInfo;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPOutputStream;
import com.google.common.collect.ImmutableList;

public class WearUtils2 {

    /**
     * Application context whose instant-app status is held in instantAppCache; both fields are
     * read and written only inside the synchronized isInstantApp2, so the class lock guards them
     * as a pair.
     */
    private static Context appContext;
    /**
     * Null until the first lookup; a cached value is reused only while appContext is the same
     * object as the caller's application context.
     */
    private static Boolean instantAppCache;

    public WearUtils2() {}

    public WearUtils2(byte[] first, byte[] second, byte[] third) {}

    /**
     * Builds an outlined, rounded button background with a touch ripple. The stroke shape is inset
     * by its own stroke width so the outline is not clipped at the view edge. The padding adds the
     * stroke width on each side so content clears the outline: 12px of horizontal padding with a
     * 2px stroke gives 14px.
     */
    public static void styleRippleButton(Button button) {
        Context context = button.getContext();
        final int strokeWidth =
                context.getResources().getDimensionPixelSize(2131165411);
        final ShapeDrawable strokeShape =
                new ShapeDrawable(new RoundedCornerShape(
                        context.getResources().getDimensionPixelSize(2131165408)));
        // STROKE style makes the shape draw only its outline rather than a filled rounded
        // rectangle.
        strokeShape.getPaint().setStyle(Paint.Style.STROKE);
        strokeShape.getPaint().setStrokeWidth(strokeWidth);
        strokeShape.setTint(context.getColor(2131099829));
        final int hPadding = context.getResources().getDimensionPixelSize(2131165409);
        final int vPadding = context.getResources().getDimensionPixelSize(2131165410);
        Drawable inset = new InsetDrawable(strokeShape, strokeWidth);

        // Reads the theme's highlight colour for the ripple; the TypedArray is recycled only after
        // the ripple is built, at the end of the method.
        TypedArray a = context.getTheme().obtainStyledAttributes(new int[]{android.R.attr.colorControlHighlight});
        ColorStateList rippleColor = a.getColorStateList(a.getIndex(0));
        // A theme without this attribute would leave the ripple with no colour, so the method
        // fails here rather than build a background with no touch feedback.
        if (rippleColor == null) {
            throw new IllegalStateException("ripple color is null.");
        }
        // The second rounded shape is the ripple's mask, which keeps the touch effect inside the
        // rounded outline.
        RippleDrawable ripple =
                new RippleDrawable(
                        rippleColor,
                        inset,
                        new ShapeDrawable(new RoundedCornerShape()));
        // Padding set on the background drawable becomes the button's content padding once it is
        // applied below.
        ripple.setPadding(hPadding + strokeWidth, vPadding + strokeWidth,
                hPadding + strokeWidth, vPadding + strokeWidth);
        button.setBackground(ripple);
        a.recycle();
    }

    /**
     * Returns shared preferences from one of two stores. Credential-storage callers get the
     * instance held by SharedPreferencesLoader.logger. Device-protected callers get the
     * default-named file inside device-protected storage, wrapped in StrictModeSharedPreferences.
     */
    public static SharedPreferences getDefaultPrefs(Context context, boolean isDeviceProtectedStorage) {
        if (!isDeviceProtectedStorage) {
            return (SharedPreferences) SharedPreferencesLoader.logger.getInstance(context);
        }
        // The same default file name is used in both stores, so the move below finds the file the
        // credential-storage path writes.
        String name = PreferenceManager.getDefaultSharedPreferencesName(context);
        Context deviceProtectedStorageContext = context.createDeviceProtectedStorageContext();
        // Moves any existing default preferences into device-protected storage on every call. A
        // false result is only logged, and the device-protected file is still returned, possibly
        // without the old values.
        if (!deviceProtectedStorageContext.moveSharedPreferencesFrom(context, name)) {
            LogUtil.warn("WcsDefaultPrefStingModule", "Failed to migrate shared preferences.");
        }
        // Opening the preferences file reads disk, so disk reads are allowed for this call only;
        // the previous thread policy is restored in finally even if opening throws.
        StrictMode.ThreadPolicy threadPolicy = CwStrictMode.allowDiskReads();
        try {
            return new StrictModeSharedPreferences(deviceProtectedStorageContext.getSharedPreferences(name, Context.MODE_PRIVATE));
        } finally {
            CwStrictMode.restoreStrictMode(threadPolicy);
        }
    }

    /**
     * A service counts as an assistant when either meta-data flag is true. A service with no
     * meta-data bundle, or with neither key, does not, since Bundle.getBoolean yields false for a
     * missing key.
     */
    public static boolean isAssistantService(ServiceInfo serviceInfo) {
        Bundle metaData = serviceInfo.metaData;
        if (metaData == null) {
            return false;
        }
        return (metaData.getBoolean("com.google.android.wearable.assistant")) || metaData.getBoolean(
                "com.google.android.wearable.alternate_assistant");
    }

    /**
     * Converts the item into the third-party media contract. The metadata comes from song, artist,
     * duration, URI and content id, and the playback state from the playing state, skip support,
     * position, update time and custom actions.
     */
    public static MediaSessionState toMediaSessionState(String packageName, MediaItemData mediaItemData) {
        MediaMetadata mediaMetadata = MediaMetadata.create(
                mediaItemData.song,
                mediaItemData.artist,
                mediaItemData.duration,
                mediaItemData.mediaUri,
                mediaItemData.contentId);
        int playingState;
        // Ordinals 0, 1 and 2 map to the same ints, and any other ordinal throws AssertionError. A
        // new PlayingState constant therefore needs a case here, unlike toMediaSessionInfo, which
        // falls back to 0.
        switch (mediaItemData.playingState.ordinal()) {
            case 0:
                playingState = 0;
                break;
            case 1:
                playingState = 1;
                break;
            case 2:
                playingState = 2;
                break;
            default:
                throw new AssertionError("Invalid PlayingState value.");
        }
        // A null custom-action list yields an empty list in the result, never null.
        ImmutableList.Builder customActions = ImmutableList.builder();
        if (mediaItemData.customActions != null) {
            for (CustomActionData2 action : (List<CustomActionData2>) mediaItemData.customActions) {
                customActions.add(CustomActionData.create(action.action, action.name, action.iconToken));
            }
        }
        PlaybackState playbackState =
                PlaybackState.create(
                        playingState,
                        mediaItemData.supportsNext,
                        mediaItemData.supportsPrevious,
                        mediaItemData.position,
                        mediaItemData.lastUpdateTime,
                        customActions.build());
        return MediaSessionState.create(
                packageName, mediaMetadata, playbackState, mediaItemData.volume, mediaItemData.extras);
    }

    /**
     * Returns null for a null item. Otherwise each field is copied into a MediaSessionInfo
     * builder, with some values taken from differently named MediaItemData fields as the note
     * below records.
     */
    public static MediaSessionInfo toMediaSessionInfo(MediaItemData mediaItemData) {
        if (mediaItemData == null) {
            return null;
        }
        int playingState;
        MediaSessionInfo.Builder builder = MediaSessionInfo.newBuilder();
        builder.setMediaItemId(
                MediaItemId.create(
                        mediaItemData.mediaId.packageName,
                        mediaItemData.mediaId.isLocalSession));
        builder.setApplicationLabel(mediaItemData.applicationLabel);
        builder.setArtistName(mediaItemData.artist);
        // Only ordinals 1 and 2 keep their value; 0 and any unknown ordinal become 0, so this
        // conversion does not throw on a new PlayingState.
        switch (mediaItemData.playingState.ordinal()) {
            case 1:
                playingState = 1;
                break;
            case 2:
                playingState = 2;
                break;
            default:
                playingState = 0;
                break;
        }
        builder.setPlayingState(playingState);
        builder.setSongTitle(mediaItemData.song);
        builder.setPositionMs(mediaItemData.position);
        builder.setLastPositionUpdateTimeMs(mediaItemData.lastUpdateTime);
        builder.setPlaybackSpeed(mediaItemData.playbackSpeed);
        builder.setDurationMs(mediaItemData.duration);
        // MediaItemHolder.publishItem stores the art token in contentId, the dominant colour in
        // maxVolume, the app icon token in packageName and the volume increments in maxRating.
        builder.setAlbumArtToken(mediaItemData.contentId);
        builder.setDominantColor(mediaItemData.maxVolume);
        builder.setAppIconToken(mediaItemData.packageName);
        // Each action is copied into the library contract's CustomActionData, a different type
        // from the one toMediaSessionState builds; a null source list gives an empty list.
        List<com.google.android.libraries.wear.wcs.contract.media.CustomActionData> customActions = new ArrayList<>();
        if (mediaItemData.customActions != null) {
            for (CustomActionData2 action : (List<CustomActionData2>) mediaItemData.customActions) {
                customActions.add(com.google.android.libraries.wear.wcs.contract.media.CustomActionData.create(
                        action.action, action.name, action.iconToken));
            }
        }
        builder.setCustomActions(customActions);
        builder.setSupportsNext(mediaItemData.supportsNext);
        builder.setSupportsPrevious(mediaItemData.supportsPrevious);
        builder.setReserveSpaceForNext(mediaItemData.reserveSpaceForNext);
        builder.setReserveSpaceForPrevious(mediaItemData.reserveSpaceForPrevious);
        builder.setVolume(mediaItemData.volume);
        builder.setVolumeIncrementsNumber(mediaItemData.maxRating);
        builder.setTapIntent(mediaItemData.contentIntent);
        builder.setSupportsAbsoluteVolume(mediaItemData.supportsAbsoluteVolume);
        return builder.createMediaSessionInfo();
    }

    /**
     * Reads the fields the renderer needs for each type, because reading them unparcels nested
     * data. A BadParcelableException from any of these getters marks the data invalid. Types
     * without a case pass unchecked, and other exception types reach the caller.
     */
    public static boolean isComplicationDataValid(ComplicationData complicationData) {
        try {
            switch (complicationData.getType()) {
                case ComplicationData.TYPE_SHORT_TEXT:
                // No-permission data is checked the same way as short text, through getShortText.
                case ComplicationData.TYPE_NO_PERMISSION:
                    complicationData.getShortText();
                    break;
                case ComplicationData.TYPE_LONG_TEXT:
                    complicationData.getLongText();
                    break;
                // Ranged values read short text, short title and icon, the optional parts shown
                // alongside the value.
                case ComplicationData.TYPE_RANGED_VALUE:
                    complicationData.getShortText();
                    complicationData.getShortTitle();
                    complicationData.getIcon();
                    break;
                case ComplicationData.TYPE_ICON:
                    complicationData.getIcon();
                    break;
                case ComplicationData.TYPE_SMALL_IMAGE:
                    complicationData.getSmallImage();
                    break;
                case ComplicationData.TYPE_LARGE_IMAGE:
                    complicationData.getLargeImage();
                    break;
            }
        } catch (BadParcelableException e) {
            LogUtil.warn(
                    "CompDataValidator",
                    "Could not unparcel ComplicationData. Provider apps must exclude wearable"
                            + " support complication classes from proguard.");
            return false;
        }
        return true;
    }
    /**
     * Briefly turns the screen on. ACQUIRE_CAUSES_WAKEUP wakes the display when the lock is
     * acquired, and ON_AFTER_RELEASE keeps it lit for a short time after the immediate release, so
     * no lock stays held after the call.
     */
    public static void pulseWakeLock(Context context){
        PowerManager.WakeLock wl
                = ((PowerManager) context.getSystemService(Context.POWER_SERVICE))
                .newWakeLock(
                        PowerManager.SCREEN_BRIGHT_WAKE_LOCK
                                | PowerManager.ACQUIRE_CAUSES_WAKEUP
                                | PowerManager.ON_AFTER_RELEASE,
                        "RemoteIntent");
        wl.acquire();
        wl.release();
    }
    /**
     * Computes and logs the sync duration only when debug logging is enabled for the tag, but
     * always forwards stats and the component to the SyncLogger held in wearableHelper.secondary.
     */
    public static void logSyncDuration(
            AccountableComponent accountableComponent,
            WearableHelper wearableHelper,
            long start,
            SyncStats stats) {
        if (LogUtil.isDebuggable("HomeContactsSync")) {
            // The end time comes from the ElapsedTimes in wearableHelper.primary, so start must
            // come from the same clock: a start of 1000 and an end of 1450 log about 450ms.
            long end = ((ElapsedTimes) wearableHelper.primary).getUpdatedAt();
            long durationMs = end - start;
            LogUtil.debugLoggable(
                    "HomeContactsSync",
                    "Logging duration of approx " + durationMs + "ms with tag " + accountableComponent.name);

        }
        ((SyncLogger) wearableHelper.secondary).logDuration(stats, accountableComponent);
    }
    /**
     * Core and maximum sizes are equal and the queue is unbounded, so at most maxThreads threads
     * run and further tasks wait in the queue instead of being rejected.
     */
    public static ExecutorService newBoundedExecutor(int maxThreads, ThreadFactory threadFactory) {
        ThreadPoolExecutor executor =
                new ThreadPoolExecutor(
                        maxThreads,
                        maxThreads,
                        60L,
                        TimeUnit.SECONDS,
                        new LinkedBlockingQueue<Runnable>(),
                        threadFactory);
        // Lets even core threads exit after 60 idle seconds, so an idle executor holds no threads.
        executor.allowCoreThreadTimeOut(true);
        // The wrapper hides the ThreadPoolExecutor, so callers cannot cast it back and change its
        // pool sizes.
        return Executors.unconfigurableExecutorService(executor);
    }
    /**
     * Returns the index of obj, appending it first if absent. Equality follows List.indexOf, so it
     * uses equals. With [a, b], passing b returns 1, and passing c appends it and returns 2. Null
     * is never added and returns -1.
     */
    public static int indexOfOrAdd(Object obj, List list) {
        if (obj == null) {
            return -1;
        }
        int indexOf = list.indexOf(obj);
        if (indexOf >= 0) {
            return indexOf;
        }
        list.add(obj);
        return list.size() - 1;
    }
    public static synchronized boolean isInstantApp2(Context context) {
        // Normalizing to the application context lets activity and service contexts of one app
        // share the cached value, since the check below compares references.
        context = context.getApplicationContext();
        if (appContext != null && instantAppCache != null && appContext == context) {
            return instantAppCache;
        }
        // Clears the cache before querying, so a lookup that throws leaves no value that a later
        // call could return for the new context.
        instantAppCache = null;
        PackageManager packageManager = context.getPackageManager();
        instantAppCache = packageManager.isInstantApp();
        appContext = context;
        return instantAppCache;
    }
    /**
     * A null array writes nothing, so the field is absent and the reader finds no header for it.
     * Otherwise a long-form field holds the element count, then for each element either 0 for null
     * or a size-prefixed payload from writeParcelableWithSize.
     */
    public static void writeParcelableArray(
            Parcel dest, int fieldId, Parcelable[] array, int flags) {
        if (array == null) {
            return;
        }
        int start = startObjectHeader(dest, fieldId);
        int N = array.length;
        dest.writeInt(N);
        for (int i = 0; i < N; i++) {
            Parcelable item = array[i];
            if (item == null) {
                dest.writeInt(0);
            } else {
                writeParcelableWithSize(dest, item, flags);
            }
        }
        finishObjectHeader(dest, start);
    }
    /**
     * Reads the outer header written by beginObjectHeader and returns the position where the
     * object ends. That end is later passed to validateObjectEnd once all fields are read.
     */
    public static int readObjectHeader(Parcel in) {
        final int header = in.readInt();
        final int size = readObjectSize(in, header);
        final int objType = getObjectType(header);
        final int start = in.dataPosition();
        // The type in the low 16 bits must equal the id beginObjectHeader writes; any other header
        // means the bytes are not an object written that way.
        if (objType != 20293) {
            String valStr = Integer.toHexString(header);
            StringBuilder sb = new StringBuilder(valStr.length() + 39);
            sb.append("Expected object header. Got 0x");
            sb.append(valStr);
            throw new SafeParcelReader.ParseException(sb.toString(), in);
        }
        final int end = start + size;
        // end < start catches int overflow of start + size, and end > dataSize catches a size past
        // the parcel's data. For example, start 8 and size 100 in a 64-byte parcel give end 108,
        // which is rejected.
        if (end < start || end > in.dataSize()) {
            StringBuilder sb = new StringBuilder(54);
            sb.append("Size read is invalid start=");
            sb.append(start);
            sb.append(" end=");
            sb.append(end);
            throw new SafeParcelReader.ParseException(sb.toString(), in);
        }
        return end;
    }
    /**
     * A zero size means a null written with allowNull. After reading, the position is set to start
     * + size, so extra bytes inside the field are skipped and the next header is read in the right
     * place; the other variable-size readers follow the same pattern.
     */
    public static Bundle readBundle(Parcel in, int header) {
        final int objSize = readObjectSize(in, header);
        final int start = in.dataPosition();
        if (objSize == 0) {
            return null;
        }
        final Bundle bundle = in.readBundle();
        in.setDataPosition(start + objSize);
        return bundle;
    }
    public static IBinder readBinder(Parcel in, int header) {
        final int objSize = readObjectSize(in, header);
        final int start = in.dataPosition();
        if (objSize == 0) {
            return null;
        }
        final IBinder binder = in.readStrongBinder();
        in.setDataPosition(start + objSize);
        return binder;
    }
    /**
     * Copies the field's raw bytes into a new Parcel obtained from the pool; the caller owns that
     * parcel.
     */
    public static Parcel readNestedParcel(Parcel in, int header) {
        final int objSize = readObjectSize(in, header);
        final int start = in.dataPosition();
        if (objSize == 0) {
            return null;
        }
        final Parcel nested = Parcel.obtain();
        nested.appendFrom(in, start, objSize);
        in.setDataPosition(start + objSize);
        return nested;
    }
    /**
     * The creator reads from the shared parcel at the current position, and the jump afterwards
     * makes the result independent of how many bytes the creator consumed.
     */
    public static Parcelable readParcelable(Parcel in, int header, Parcelable.Creator creator) {
        final int objSize = readObjectSize(in, header);
        final int start = in.dataPosition();
        if (objSize == 0) {
            return null;
        }

        final Parcelable parcelable = (Parcelable) creator.createFromParcel(in);
        in.setDataPosition(start + objSize);
        return parcelable;
    }

    /**
     * The boxed fixed-size readers do not reposition. checkSizeMatch instead rejects any declared
     * size other than the 4 bytes the stored int takes, before anything is read.
     */
    public static Boolean readBooleanObject(Parcel in, int header) {
        int objHeaderSize = readObjectSize(in, header);
        if (objHeaderSize == 0) {
            return null;
        } else {
            checkSizeMatch(in, objHeaderSize, 4);
            return in.readInt() != 0;
        }
    }

    public static Integer readIntegerObject(Parcel in, int header) {
        int objHeaderSize = readObjectSize(in, header);
        if (objHeaderSize == 0) {
            return null;
        } else {
            checkSizeMatch(in, objHeaderSize, 4);
            return in.readInt();
        }
    }

    /**
     * A long takes 8 bytes, so any other declared size throws a ParseException before the value is
     * read.
     */
    public static Long readLongObject(Parcel in, int header) {
        int objHeaderSize = readObjectSize(in, header);
        if (objHeaderSize == 0) {
            return null;
        } else {
            checkSizeMatch(in, objHeaderSize, 8);
            return in.readLong();
        }
    }

    public static String readString(Parcel in, int header) {
        final int objSize = readObjectSize(in, header);
        final int start = in.dataPosition();
        if (objSize == 0) {
            return null;
        }
        final String s = in.readString();
        in.setDataPosition(start + objSize);
        return s;
    }

    /**
     * Decodes a BigDecimal stored as the two's-complement bytes of its unscaled value followed by
     * an int scale. For example, bytes {0x04, 0xD2} with scale 2 give 1234 at scale 2, that is
     * 12.34.
     */
    public static BigDecimal readBigDecimal(Parcel in, int header) {
        final int objSize = readObjectSize(in, header);
        final int start = in.dataPosition();
        if (objSize == 0) {
            return null;
        }

        byte[] bytes = in.createByteArray();
        int scale = in.readInt();
        BigInteger b = new BigInteger(bytes);
        BigDecimal d = new BigDecimal(b, scale);
        in.setDataPosition(start + objSize);
        return d;
    }

    /**
     * Uses the same byte encoding as the unscaled part of readBigDecimal, with no scale after it.
     */
    public static BigInteger readBigInteger(Parcel in, int header) {
        final int objSize = readObjectSize(in, header);
        final int start = in.dataPosition();
        if (objSize == 0) {
            return null;
        }

        byte[] bytes = in.createByteArray();
        BigInteger b = new BigInteger(bytes);
        in.setDataPosition(start + objSize);
        return b;
    }

    public static ArrayList readStringList(Parcel in, int header) {
        final int objSize = readObjectSize(in, header);
        final int start = in.dataPosition();
        if (objSize == 0) {
            return null;
        }
        final ArrayList list = in.createStringArrayList();
        in.setDataPosition(start + objSize);
        return list;
    }

    public static ArrayList readTypedList(Parcel in, int header, Parcelable.Creator creator) {
        final int objSize = readObjectSize(in, header);
        final int start = in.dataPosition();
        if (objSize == 0) {
            return null;
        }
        final ArrayList list = in.createTypedArrayList(creator);
        in.setDataPosition(start + objSize);
        return list;
    }

    /**
     * Throws unless the position equals the end returned by readObjectHeader, so fields read past
     * or short of the object's declared size are caught.
     */
    public static void validateObjectEnd(Parcel in, int end) {
        if (in.dataPosition() != end) {
            StringBuilder sb = new StringBuilder(38);
            sb.append("Overread allowed size end=");
            sb.append(end);
            throw new SafeParcelReader.ParseException(sb.toString(), in);
        }
    }
    /**
     * Writes the map as one JSON object in HashMap iteration order. Values are quoted, a null
     * value becomes the literal null, and keys and values are appended exactly as given. For
     * example, {a=1, b=null} yields {"a":"1","b":null}, and an empty map yields {}.
     */
    public static void appendJsonMap(StringBuilder result, HashMap<String, String> map) {
        result.append("{");
        // Cleared after the first entry, so commas fall between entries and never before the first
        // or after the last.
        boolean firstEntry = true;
        for (String key : map.keySet()) {
            if (!firstEntry) {
                result.append(",");
            }
            String value = map.get(key);
            result.append("\"").append(key).append("\":");
            if (value == null) {
                result.append("null");
            } else {
                result.append("\"").append(value).append("\"");
            }
            firstEntry = false;
        }
        result.append("}");
    }

    /**
     * Any exception from the null check is logged under the CrashUtils tag instead of being
     * thrown, so this call does not fail for the caller.
     */
    public static void reportCrashToDropBox(Context context) {
        try {
            checkNotNull(context);
        } catch (Exception e) {
            Log.e("CrashUtils", "Error adding exception to DropBox!", e);
        }
    }
    /**
     * Joins with commas and no spaces using StringBuilder.append(Object), so null elements appear
     * as null. For example, [1, null, x] appends 1,null,x, and an empty array appends nothing.
     */
    public static void appendArray(StringBuilder stringBuilder, Object[] arr) {
        for (int i = 0, N = arr.length; i < N; i++) {
            if (i != 0) {
                stringBuilder.append(",");
            }
            stringBuilder.append(arr[i]);
        }
    }
    /**
     * Writes a placeholder int, then the payload, then goes back and overwrites the placeholder
     * with the payload's byte count before restoring the position after the payload. A 12-byte
     * payload written from position 20 stores 12 at position 20 and leaves the position at 36.
     */
    private static void writeParcelableWithSize(Parcel out, Parcelable p, int parcelableFlags) {
        int parcelableHeader = out.dataPosition();
        out.writeInt(1); // 1 means not null.
        int before = out.dataPosition();
        p.writeToParcel(out, parcelableFlags);
        int after = out.dataPosition();
        out.setDataPosition(parcelableHeader);
        out.writeInt(after - before);
        out.setDataPosition(after);
    }
    /**
     * Used by the plain primitive readers; it reads the size from the header itself, whereas
     * checkSizeMatch compares a size the caller already read.
     */
    private static void checkObjectSize(Parcel in, int header, int expectedSize) {
        final int objSize = readObjectSize(in, header);
        if (objSize != expectedSize) {
            String valStr = Integer.toHexString(objSize);
            StringBuilder sb = new StringBuilder(valStr.length() + 49);
            sb.append("Expected size ");
            sb.append(expectedSize);
            sb.append(" got ");
            sb.append(objSize);
            sb.append(" (0x");
            sb.append(valStr);
            sb.append(")");
            throw new SafeParcelReader.ParseException(sb.toString(), in);
        }
    }
    /**
     * Back-patches the placeholder that startObjectHeader wrote just before startPos with the
     * number of bytes written since. For example, startPos 16 and current position 40 write 24 at
     * position 12, then return to 40.
     */
    public static void finishObjectHeader(Parcel out, int startPos) {
        int pos = out.dataPosition();
        out.setDataPosition(startPos - 4);
        out.writeInt(pos - startPos);
        out.setDataPosition(pos);
    }

    /**
     * With allowNull, a null bundle still writes a header of size 0, which readBundle turns back
     * into null; without it the field is omitted entirely. The other allowNull writers below
     * follow the same rule.
     */
    public static void writeBundle(Parcel out, int fieldId, Bundle bundle, boolean allowNull) {
        if (bundle == null) {
            if (!allowNull) {
                return;
            }
            writeHeader(out, fieldId, 0);
            return;
        }
        int start = startObjectHeader(out, fieldId);
        out.writeBundle(bundle);
        finishObjectHeader(out, start);
    }
    public static void writeByteArray(Parcel out, int fieldId, byte[] bytes, boolean allowNull) {
        if (bytes == null) {
            if (!allowNull) {
                return;
            }
            writeHeader(out, fieldId, 0);
            return;
        }
        int start = startObjectHeader(out, fieldId);
        out.writeByteArray(bytes);
        finishObjectHeader(out, start);
    }
    /**
     * The Parcelable writes itself straight into the size-patched field, without the per-element
     * size prefix that writeParcelableWithSize adds inside lists and arrays.
     */
    public static void writeParcelable2(
            Parcel out, int fieldId, Parcelable obj, int createFlags, boolean allowNull) {
        if (obj == null) {
            if (!allowNull) {
                return;
            }
            writeHeader(out, fieldId, 0);
            return;
        }
        int start = startObjectHeader(out, fieldId);
        obj.writeToParcel(out, createFlags);
        finishObjectHeader(out, start);
    }
    public static void writeString(Parcel out, int fieldId, String value, boolean allowNull) {
        if (value == null) {
            if (!allowNull) {
                return;
            }
            writeHeader(out, fieldId, 0);
            return;
        }
        int start = startObjectHeader(out, fieldId);
        out.writeString(value);
        finishObjectHeader(out, start);
    }
    public static void writeStringList(
            Parcel out, int fieldId, List<String> stringList, boolean allowNull) {
        if (stringList == null) {
            if (!allowNull) {
                return;
            }
            writeHeader(out, fieldId, 0);
            return;
        }
        int start = startObjectHeader(out, fieldId);
        out.writeStringList(stringList);
        finishObjectHeader(out, start);
    }
    /**
     * Null elements are written as 0 and others with a size prefix, matching
     * writeParcelableArray's layout, with write flags fixed to 0.
     */
    public static void writeParcelableList(
            Parcel out, int fieldId, List<? extends Parcelable> list, boolean allowNull) {
        if (list == null) {
            if (!allowNull) {
                return;
            }
            writeHeader(out, fieldId, 0);
            return;
        }
        int start = startObjectHeader(out, fieldId);
        int N = list.size();
        out.writeInt(N);
        for (int i = 0; i < N; i++) {
            Parcelable item = list.get(i);
            if (item == null) {
                out.writeInt(0);
            } else {
                writeParcelableWithSize(out, item, 0);
            }
        }
        finishObjectHeader(out, start);
    }
    /**
     * There is no allowNull option: a null outer array omits the field. The layout matches
     * readByteArrayArray, a count followed by each inner array as written by
     * Parcel.writeByteArray.
     */
    public static void writeByteArrayArray(Parcel out, int fieldId, byte[][] byteArray) {
        if (byteArray == null) {
            return;
        }
        int start = startObjectHeader(out, fieldId);
        int N = byteArray.length;
        out.writeInt(N);
        for (int i = 0; i < N; i++) {
            out.writeByteArray(byteArray[i]);
        }
        finishObjectHeader(out, start);
    }
    /**
     * A status that carries a resolution becomes a ResolvableApiException, so callers can start
     * the resolution; any other status becomes a plain ApiException.
     */
    public static ApiException toApiException(Status status) {
        if (status.getResolution() != null) {
            return new ResolvableApiException(status);
        }
        return new ApiException(status);
    }
    /**
     * A successful status completes the wrapper with value; any other status fails it with the
     * exception from toApiException.
     */
    public static void setResultOrError(Status status, Object value, TileWrapper callImpl) {
        if (status.isSuccess()) {
            callImpl.setSuccess(value);
        } else {
            callImpl.setFailure(WearUtils2.toApiException(status));
        }
    }
    /**
     * Branches like setResultOrError but returns what the wrapper's setResult or setException
     * returns.
     */
    public static boolean setResultOrErrorBool(
            Status status, Object value, TileWrapper callImpl) {
        if (status.isSuccess()) {
            return callImpl.setResult(value);
        }
        return callImpl.setException(WearUtils2.toApiException(status));
    }

    /** 64-bit hash of the given bytes, with separate paths for short, medium and long inputs. */
    public static long hashBytes(byte[] bytes) {
        // Inputs split by length into 1–3, 4–7, 8–16, 17–32, 33–64 and over 64 bytes. Each short
        // path reads overlapping words from both ends instead of looping, so every byte reaches
        // the result.
        int length = bytes.length;
        // An empty array takes none of the branches below and returns this initial value
        // unchanged.
        long hash = -7286425919675154353L;
        if (length <= 32) {
            if (length <= 16) {
                // Reads the first and last 8 bytes, which overlap when length is under 16; length
                // 12 reads bytes 0–7 and 4–11.
                if (length >= 8) {
                    long mul = length + length + -7286425919675154353L;
                    long a = readLongLE(bytes, 0) + -7286425919675154353L;
                    // length is reused as the offset of the last 8 bytes; mul was already computed
                    // from the original length.
                    length -= 8;
                    long b = readLongLE(bytes, length);
                    hash = hashCombine(a + Long.rotateRight(b, 37) * mul, (Long.rotateRight(a, 25) + b) * mul, mul);
                } else if (length >= 4) {
                    // The two 4-byte reads cover bytes 0–3 and the last four bytes, so length 5
                    // reads 0–3 and 1–4. Masking with 0xffffffffL keeps them unsigned.
                    hash = hashCombine(((readIntLE(bytes, 0) & 0xffffffffL) << 3) + length,
                            readIntLE(bytes, length - 4) & 0xffffffffL,
                            length + length + -7286425919675154353L);
                } else if (length > 0) {
                    // For 1 to 3 bytes it mixes the first, middle (length >> 1) and last byte;
                    // with a single byte, all three are that byte.
                    hash = -7286425919675154353L * shiftMix(((bytes[0] & 0xff) + ((bytes[length >> 1] & 0xff) << 8))
                            * -7286425919675154353L ^ (length + ((bytes[length - 1] & 0xff) << 2)) * -4348849565147123417L);
                }
            } else {
                // For 17 to 32 bytes it reads the first 16 and the last 16 bytes, so length 20
                // reads bytes 0–15 and 4–19.
                long a = readLongLE(bytes, 0) * -5435081209227447693L;
                long b = readLongLE(bytes, 8);
                long c = readLongLE(bytes, length - 8);
                long mul = length + length + -7286425919675154353L;
                long cMul = c * mul;
                // After this step length is the offset of the last 16 bytes, whose first word
                // becomes d; c, read earlier, is the final word.
                length -= 16;
                long d = readLongLE(bytes, length) * -7286425919675154353L;
                hash = hashCombine(Long.rotateRight(a + b, 43) + Long.rotateRight(cMul, 30) + d,
                        a + Long.rotateRight(b + -7286425919675154353L, 18) + cMul, mul);
            }
        } else {
            // Inputs over 64 bytes go through the block loop and return from inside it; inputs of
            // 33 to 64 bytes fall through to the code after this block.
            if (length > 64) {
                // v and w are two 128-bit states, each held as a pair of longs and rewritten in
                // place by weakHashLen32.
                long[] v = new long[2];
                long[] w = new long[2];
                long x = readLongLE(bytes, 0) + 95310865018149119L;
                long z = shiftMix(-7956866745689871395L) * -7286425919675154353L;
                long y = 2480279821605975764L;
                int offset = 0;
                while (true) {
                    // last is the index of the final byte; end below is the offset of the 64-byte
                    // block that holds that byte.
                    int last = length - 1;
                    long newX = Long.rotateRight(x + y + v[0] + readLongLE(bytes, offset + 8), 37) * -5435081209227447693L;
                    long newY = Long.rotateRight(y + v[1] + readLongLE(bytes, offset + 48), 42) * -5435081209227447693L;
                    long mixedX = newX ^ w[1];
                    long yAdd = v[0] + readLongLE(bytes, offset + 40);
                    x = Long.rotateRight(z + w[0], 33) * -5435081209227447693L;
                    weakHashLen32(bytes, offset, v[1] * -5435081209227447693L, mixedX + w[0], v);
                    long w1 = w[1];
                    long fetched = readLongLE(bytes, offset + 16);
                    y = newY + yAdd;
                    weakHashLen32(bytes, offset + 32, x + w1, y + fetched, w);
                    offset += 64;
                    // Checked after each block, so the loop covers the blocks at offsets 0 through
                    // end - 64 before the final step. Length 100 gives last 99 and end 64, so only
                    // the block at 0 is looped.
                    int end = (last >> 6) * 64;
                    if (offset == end) {
                        // Mix in the final 64 bytes, which may overlap the last full block.
                        int tail = last & 0x3f;
                        long lowByte = mixedX & 0xffL;
                        // The final multiplier also depends on the low byte of mixedX, so it
                        // varies between inputs of the same length.
                        long mul = -5435081209227447693L + (lowByte + lowByte);
                        long w0 = w[0] + tail;
                        long v0 = v[0] + w0;
                        v[0] = v0;
                        w[0] = w0 + v0;
                        // lastBlock is the start of the final 64 input bytes. For length 100, tail
                        // is 35 and lastBlock is 64 + 35 - 63 = 36, covering bytes 36–99. For
                        // length 128 it is 64, and no byte is read twice.
                        int lastBlock = end + tail - 63;
                        long finalX = Long.rotateRight(x + y + v0 + readLongLE(bytes, lastBlock + 8), 37) * mul;
                        long finalY = Long.rotateRight(y + v[1] + readLongLE(bytes, lastBlock + 48), 42) * mul;
                        long w1Times9 = w[1] * 9L;
                        long yAddFinal = v[0] * 9L + readLongLE(bytes, lastBlock + 40);
                        long finalZ = Long.rotateRight(mixedX + w[0], 33) * mul;
                        long vSeed = v[1] * mul;
                        long w0Final = w[0];
                        long xorX = finalX ^ w1Times9;
                        weakHashLen32(bytes, lastBlock, vSeed, xorX + w0Final, v);
                        long wSeed = finalZ + w[1];
                        long fetchedFinal = readLongLE(bytes, lastBlock + 16);
                        long yFinal = finalY + yAddFinal;
                        weakHashLen32(bytes, lastBlock + 32, wSeed, fetchedFinal + yFinal, w);
                        long first = hashCombine(v[0], w[0], mul);
                        long second = hashCombine(v[1], w[1], mul);
                        return hashCombine(first + shiftMix(yFinal) * -4348849565147123417L + xorX, second + finalZ, mul);
                    }
                    // Carries this block's mixed x forward as z for the next iteration.
                    z = mixedX;
                }
            }
            // For 33 to 64 bytes it reads four words from the front and four from the back, with
            // overlap. Length 40 reads offsets 0, 8, 16 and 24, then 32, 24, 8 and 16.
            long a = readLongLE(bytes, 0) * -7286425919675154353L;
            long b = readLongLE(bytes, 8);
            long c = readLongLE(bytes, length - 8);
            long mul = length + length + -7286425919675154353L;
            long cMul = c * mul;
            long d = readLongLE(bytes, length - 16) * -7286425919675154353L;
            long u = Long.rotateRight(a + b, 43) + Long.rotateRight(cMul, 30);
            long v = Long.rotateRight(b + -7286425919675154353L, 18) + a;
            long e = readLongLE(bytes, 16) * mul;
            long f = readLongLE(bytes, 24);
            long g = readLongLE(bytes, length - 32);
            long uPlusD = u + d;
            // length now holds the offset of the word 24 bytes from the end, which is 16 for a
            // 40-byte input.
            length -= 24;
            long h = readLongLE(bytes, length);
            long y = hashCombine(uPlusD, v + cMul, mul) + h;
            long rotated = Long.rotateRight(e + f, 43);
            long z = (uPlusD + g) * mul;
            hash = hashCombine(rotated + Long.rotateRight(z, 30) + y * mul, e + Long.rotateRight(f + a, 18) + z, mul);
        }
        return hash;
    }

    /**
     * Mixes the 32 bytes starting at offset with two seeds and writes two results into out[0] and
     * out[1]. Callers pass v or w, so that state is updated in place. Reading past the array end
     * throws.
     */
    private static void weakHashLen32(byte[] bytes, int offset, long seedA, long seedB, long[] out) {
        long a = seedA + readLongLE(bytes, offset);
        long b = readLongLE(bytes, offset + 8);
        long c = readLongLE(bytes, offset + 16);
        long d = readLongLE(bytes, offset + 24);
        long sum = (b + a + c);
        long mixed = Long.rotateRight(
                (seedB + a + d),
                21) + Long.rotateRight(sum, 44);
        out[0] = sum + d;
        out[1] = mixed + a;
    }

    /**
     * The unsigned shift folds the top 17 bits into the low bits, so high bits keep affecting low
     * bits after the next multiply.
     */
    private static long shiftMix(long value) {
        return value ^ (value >>> 47);
    }
    /**
     * Combines two words by xor, multiply and shiftMix over two rounds. second is mixed in again
     * in the second round, so swapping the arguments changes the result.
     */
    private static long hashCombine(long first, long second, long mul) {
        long a = (first ^ second) * mul;
        long b = (shiftMix(a) ^ second) * mul;
        return shiftMix(b) * mul;
    }
    /**
     * Little-endian: bytes[offset] is the lowest byte, and masking each with 255 stops sign
     * extension from negative bytes.
     */
    private static int readIntLE(byte[] bytes, int offset) {
        return (bytes[offset] & 255) | ((bytes[offset + 1] & 255) << 8) | ((bytes[offset + 2] & 255) << 16) | ((bytes[offset + 3] & 255) << 24);
    }
    /**
     * Wrapping at offset with length 8 makes getLong read bytes offset to offset + 7 in
     * little-endian order; it throws when fewer than 8 bytes remain.
     */
    private static long readLongLE(byte[] bytes, int offset) {
        ByteBuffer wrap = ByteBuffer.wrap(bytes, offset, 8);
        wrap.order(ByteOrder.LITTLE_ENDIAN);
        return wrap.getLong();
    }
    /**
     * Posts an ongoing calendar notification for the event under tag cal_notif and id nid, so
     * posting again with the same id replaces the earlier one. ctx.wrapped is used as the Context
     * throughout.
     */
    public static void postCalendarNotification(
            int nid,
            EventInstance event,
            boolean deviceHasVibrators,
            NotificationManager nm,
            TileWrapper ctx) {
        Bundle bundle = new Bundle();
        bundle.putString("android.substName", ((Context) ctx.wrapped).getString(2132017210));
        bundle.putBundle("customDisplayBundle", CustomDisplayUtil.toBundle(event));
        // Picks the channel by vibrator presence; createCalendarChannel must have created a
        // channel with this id for the notification to be shown on API 26 and later.
        String channelId =
                (deviceHasVibrators)
                        ? "calendar_channel_vibrant"
                        : "calendar_channel_silent";

        NotificationCompat.Builder nb = new NotificationCompat.Builder((Context) ctx.wrapped, channelId);

        nb.setSmallIcon(2131231292);
        nb.setContentTitle(event.title);
        nb.setContentText(event.location);
        nb.setCategory("event");
        // A nonzero event colour wins; 0 means the event has none, so the calendar's colour is
        // used.
        nb.setColor((event.eventColor != 0) ? event.eventColor : event.calColor);
        nb.setShowWhen(true);
        nb.setWhen(System.currentTimeMillis());
        // This call replaces the time set just above, so the notification shows the event's start.
        nb.setWhen(event.begin);
        nb.setOngoing(true);
        // Vibration is enabled by default only on devices that can vibrate; otherwise no defaults
        // are set.
        nb.setDefaults((deviceHasVibrators) ? Notification.DEFAULT_VIBRATE : 0);

        Intent contentIntent = WearUtils.buildCalendarIntent(event);
        // Request code 0 with FLAG_UPDATE_CURRENT makes events whose intents differ only in extras
        // share one PendingIntent, with the newest extras replacing older ones. FLAG_IMMUTABLE
        // stops the receiver from filling in or changing the intent.
        nb.setContentIntent(
                PendingIntent.getActivity(
                        (Context) ctx.wrapped,
                        0,
                        contentIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        nb.setDeleteIntent(CustomDisplayUtil.createDismissIntent((Context) ctx.wrapped, event));
        nb.addExtras(bundle);
        nm.notify("cal_notif", nid, nb.build());
    }
    public static byte[] readByteArray(Parcel in, int header) {
        final int objSize = readObjectSize(in, header);
        final int start = in.dataPosition();
        if (objSize == 0) {
            return null;
        }
        final byte[] bytes = in.createByteArray();
        in.setDataPosition(start + objSize);
        return bytes;
    }

    public static float[] readFloatArray(Parcel in, int header) {
        final int objSize = readObjectSize(in, header);
        final int start = in.dataPosition();
        if (objSize == 0) {
            return null;
        }
        final float[] values = in.createFloatArray();
        in.setDataPosition(start + objSize);
        return values;
    }

    public static int[] readIntArray(Parcel in, int header) {
        final int objSize = readObjectSize(in, header);
        final int start = in.dataPosition();
        if (objSize == 0) {
            return null;
        }
        final int[] values = in.createIntArray();
        in.setDataPosition(start + objSize);
        return values;
    }

    public static Object[] readTypedArray(Parcel in, int header, Parcelable.Creator creator) {
        final int objSize = readObjectSize(in, header);
        final int start = in.dataPosition();
        if (objSize == 0) {
            return null;
        }
        final Object[] values = in.createTypedArray(creator);
        in.setDataPosition(start + objSize);
        return values;
    }

    public static String[] readStringArray(Parcel in, int header) {
        final int objSize = readObjectSize(in, header);
        final int start = in.dataPosition();
        if (objSize == 0) {
            return null;
        }
        final String[] values = in.createStringArray();
        in.setDataPosition(start + objSize);
        return values;
    }

    /**
     * Reads the count written by writeByteArrayArray, then that many inner arrays, before jumping
     * to the end of the field.
     */
    public static byte[][] readByteArrayArray(Parcel in, int header) {
        final int objSize = readObjectSize(in, header);
        final int start = in.dataPosition();
        if (objSize == 0) {
            return null;
        }
        final int count = in.readInt();
        final byte[][] values = new byte[count][];
        for (int i = 0; i < count; i++) {
            values[i] = in.createByteArray();
        }
        in.setDataPosition(start + objSize);
        return values;
    }

    /**
     * Throws unless the calling thread's looper is the handler's. The message names both threads,
     * or says null current looper when the caller has no looper.
     */
    public static void checkHandlerThread(Handler handler) {
        Looper current = Looper.myLooper();
        if (current != handler.getLooper()) {
            String currentName = current != null ? current.getThread().getName() : "null current looper";
            throw new IllegalStateException("Must be called on " + handler.getLooper().getThread().getName()
                    + " thread, but got " + currentName + ".");
        }
    }

    /**
     * Compares loopers, so a background thread without a looper passes.
     */
    public static void checkNotMainThreadWithMessage(String message) {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            throw new IllegalStateException(message);
        }
    }

    public static Task toTask(PendingResult source, PendingResultUtil.ResultConverter converter) {
        return PendingResultUtil.toTask(source, converter);
    }

    /**
     * Formats as ClassName{a, b}. The list entries must be Strings, such as those built by
     * addKeyValue, so a Foo with ["x=1", "y=2"] gives Foo{x=1, y=2}.
     */
    public static String formatFields(List list, Object obj) {
        StringBuilder builder = new StringBuilder(100);
        builder.append(obj.getClass().getSimpleName());
        builder.append('{');
        int size = list.size();
        for (int i = 0; i < size; i++) {
            builder.append((String) list.get(i));
            // Separators go only between entries, so an empty list gives Foo{}.
            if (i < size - 1) {
                builder.append(", ");
            }
        }
        return builder.append('}').toString();
    }

    /**
     * A null view removes the key rather than storing a null value.
     */
    public static void putRemoteViews(RemoteViews views, Bundle bundle) {
        if (views == null) {
            bundle.remove("REMOTE_VIEWS");
            return;
        }
        bundle.putParcelable("REMOTE_VIEWS", views);
    }

    /**
     * Gzips the content at uri into file through an 8 KB buffer, replacing any existing file
     * content.
     */
    public static void gzipToFile(ContentResolver resolver, Uri uri, File file) throws IOException {
        InputStream in = resolver.openInputStream(uri);
        BufferedOutputStream out = null;
        try {
            out = new BufferedOutputStream(new GZIPOutputStream(new FileOutputStream(file)), 8192);
            copyStream(in, out);
            // Closing inside try writes the gzip trailer and lets a failure there propagate. The
            // quiet closes in finally release both streams on every path and ignore close errors.
            out.close();
        } finally {
            closeQuietly(in);
            closeQuietly(out);
        }
    }

    /**
     * Reads the whole file into memory in 8 KB chunks, with the output buffer presized from
     * available().
     */
    public static byte[] readFileBytes(File file) throws IOException {
        InputStream in = new FileInputStream(file);
        byte[] buffer = new byte[8192];
        ByteArrayOutputStream out = null;
        try {
            out = new ByteArrayOutputStream(in.available());
            while (true) {
                int read = in.read(buffer, 0, 8192);
                if (read == -1) {
                    break;
                }
                out.write(buffer, 0, read);
            }
        } catch (Throwable e) {
            try {
                in.close();
                if (out != null) {
                    out.close();
                }
            } catch (IOException closeError) {
            }
            throw e;
        }
        // Close errors after a complete read are ignored, and the collected bytes are still
        // returned.
        try {
            in.close();
            out.close();
        } catch (IOException e) {
        }
        return out.toByteArray();
    }

    /**
     * Compresses the bitmap into a Wearable Asset, using quality 100 for PNG and 80 for other
     * formats.
     */
    public static Asset compressToAsset(Bitmap bitmap, Bitmap.CompressFormat format) {
        if (format == null) {
            if (bitmap.getByteCount() > 10000) {
                format = Bitmap.CompressFormat.PNG;
            } else {
                format = Bitmap.CompressFormat.PNG;
            }
        }
        int quality;
        if (format != Bitmap.CompressFormat.PNG) {
            quality = 80;
        } else {
            quality = 100;
        }
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        byte[] bytes;
        try {
            bitmap.compress(format, quality, stream);
            bytes = stream.toByteArray();
            // The size log is written only when debug logging is enabled for the Bitmaps tag.
            if (Log.isLoggable("Bitmaps", Log.DEBUG)) {
                Log.d("Bitmaps",
                        "compressing bitmap of size: " + bitmap.getByteCount() + " using format: " + format
                        + " with quality: " + quality + ", result size: " + bytes.length);
            }
        } finally {
            // A failure to close the in-memory stream is only logged, and the compressed bytes are
            // still used.
            try {
                stream.close();
            } catch (IOException e) {
                Log.e("Bitmaps", "Couldn't close output stream", e);
            }
        }
        return Asset.createFromBytes(bytes);
    }

    /**
     * Returns null for a null drawable, for a BitmapDrawable with no bitmap, or when
     * WearUtils.drawableToBitmap yields null. Any bitmap goes through bitmapToAsset, so the format
     * is PNG.
     */
    public static Asset drawableToAsset(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            if (bitmap != null) {
                return bitmapToAsset(bitmap);
            }
            return null;
        }
        Bitmap bitmap = WearUtils.drawableToBitmap(drawable);
        if (bitmap != null) {
            return bitmapToAsset(bitmap);
        }
        return null;
    }

    /** The contact card shows the avatar (photo or initial) as its whole background. */
    public static void setCardBackground(View card, Drawable avatar) {
        card.setBackground(avatar);
    }

    /**
     * Returns (0, 0) when no WindowManager is available; otherwise the default display's size in
     * pixels.
     */
    public static Point getDisplaySize(Context context) {
        Point point = new Point();
        WindowManager windowManager = context.getApplicationContext().getSystemService(WindowManager.class);
        if (windowManager != null) {
            windowManager.getDefaultDisplay().getSize(point);
        }
        return point;
    }

    /**
     * Sets equal start and end padding of a tenth of the display height, truncated, and keeps top
     * and bottom; a height of 454 pixels gives 45. Relative padding makes start and end follow the
     * layout direction.
     */
    public static void applyHorizontalPadding(View view) {
        double height = getDisplaySize(view.getContext()).y;
        int padding = (int) (height * 0.1);
        view.setPaddingRelative(padding, view.getPaddingTop(), padding, view.getPaddingBottom());
    }

    /**
     * The id is also the user-visible channel name. An app cannot change a channel's vibration
     * after creation, so postCalendarNotification chooses between a vibrant and a silent id.
     */
    public static void createCalendarChannel(String channelId, boolean vibrate, NotificationManager manager) {
        LogUtil.infoFormat("CalendarNotifSession", "Creating %s notification channel as API is 26+.",
                vibrate ? "vibrant" : "silent");
        NotificationChannel channel =
                new NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_DEFAULT);
        channel.enableVibration(vibrate);
        manager.createNotificationChannel(channel);
    }

    /**
     * Returns when the next alarm should fire: while the event has not ended, the earlier of the
     * next reminder and the end; after that, just the next reminder. With now 100, reminder 150
     * and end 120 it returns 120; with end 90 it returns 150.
     */
    public static long nextAlarmTime(EventInstance event, long now) {
        long nextReminder = event.nextReminderTime(now);
        long dismissTime = event.end;
        // Long.MAX_VALUE from nextReminderTime is logged as N/A, and it can be returned as is once
        // the event has ended.
        LogUtil.debugFormat("CalendarNotifSession", "Next reminder: %s, dismiss: %s",
                nextReminder == Long.MAX_VALUE ? "N/A" : new Date(nextReminder).toString(), new Date(dismissTime));
        if (dismissTime > now) {
            return Math.min(nextReminder, dismissTime);
        }
        return nextReminder;
    }

    /**
     * Null or empty text hides the view with GONE so it takes no space. Otherwise the text is set
     * and the view made visible, which undoes an earlier hide.
     */
    public static void setTextOrHide(TextView view, CharSequence text) {
        if (TextUtils.isEmpty(text)) {
            view.setVisibility(View.GONE);
            return;
        }
        view.setText(text);
        view.setVisibility(View.VISIBLE);
    }

    /**
     * The nullable writers from here on omit the field for a null value, so the reader finds no
     * header; they write no zero-size marker.
     */
    public static void writeIntArray(Parcel out, int fieldId, int[] value) {
        if (value == null) {
            return;
        }
        int start = startObjectHeader(out, fieldId);
        out.writeIntArray(value);
        finishObjectHeader(out, start);
    }
    /**
     * Boxed values use the short header form, with the size in the high 16 bits (4 bytes for an
     * int) and the value right after it.
     */
    public static void writeIntegerObject(Parcel out, int fieldId, Integer value) {
        if (value == null) {
            return;
        }
        writeHeader(out, fieldId, 4);
        out.writeInt(value);
    }

    public static void writeLongObject(Parcel out, int fieldId, Long value) {
        if (value == null) {
            return;
        }
        writeHeader(out, fieldId, 8);
        out.writeLong(value);
    }

    public static void writeStringArray(Parcel out, int fieldId, String[] value) {
        if (value == null) {
            return;
        }
        int start = startObjectHeader(out, fieldId);
        out.writeStringArray(value);
        finishObjectHeader(out, start);
    }
    /**
     * The cast keeps the low 8 bits of the stored int, so a stored 300 reads as 44.
     */
    public static byte readByte(Parcel in, int header) {
        checkObjectSize(in, header, 4); // Byte are stored as ints.
        return (byte) in.readInt();
    }
    public static double readDouble(Parcel in, int header) {
        checkObjectSize(in, header, 8);
        return in.readDouble();
    }

    public static float readFloat(Parcel in, int header) {
        checkObjectSize(in, header, 4);
        return in.readFloat();
    }

    /**
     * The char cast keeps the header's low 16 bits, the field id, so 0x00040007 gives 7.
     */
    public static int getObjectType(int parcelHeader) {
        return (char) parcelHeader;
    }

    public static int readInt(Parcel in, int header) {
        checkObjectSize(in, header, 4);
        return in.readInt();
    }

    /**
     * All 16 high bits set marks the long form that startObjectHeader writes, with the size in the
     * next int, which this call consumes. Otherwise the high 16 bits are the size itself, so
     * 0x00080003 gives 8.
     */
    public static int readObjectSize(Parcel in, int header) {
        if ((header & 0xFFFF0000) != 0xFFFF0000) {
            return (char) (header >> 16);
        } else {
            return in.readInt();
        }
    }

    public static long readLong(Parcel in, int header) {
        checkObjectSize(in, header, 8);
        return in.readLong();
    }
    /**
     * -1 passes through unchanged; other values truncate toward zero, so 2500 gives 2 and 999
     * gives 0.
     */
    public static int toSeconds(int delayMs) {
        if (delayMs == -1) {
            return -1;
        }
        return delayMs / 1000;
    }
    /**
     * Base64.DEFAULT pads and inserts line breaks, while encodeBase64Mime below uses the URL-safe
     * alphabet with no line breaks. Both return null for null input.
     */
    public static String encodeBase64(byte[] value) {
        if (value == null) {
            return null;
        }
        return Base64.encodeToString(value, Base64.DEFAULT);
    }
    public static String encodeBase64Mime(byte[] value) {
        if (value == null) {
            return null;
        }
        return Base64.encodeToString(value, Base64.URL_SAFE | Base64.NO_WRAP);
    }
    /**
     * Linear scan; an empty array gives false.
     */
    public static boolean containsInt(int[] array, int value) {
        for (int i = 0; i < array.length; ++i) {
            if (array[i] == value) {
                return true;
            }
        }
        return false;
    }
    /**
     * Reads one SafeParcelable from marshalled bytes. The position must be reset to 0 after
     * unmarshall before the creator reads, and the pooled parcel is recycled once the object is
     * built.
     */
    public static SafeParcelable unmarshallSafeParcel(byte[] in, Parcelable.Creator creator) {
        checkNotNull(creator);
        Parcel parcel = Parcel.obtain();
        parcel.unmarshall(in, 0, in.length);
        parcel.setDataPosition(0);
        SafeParcelable p = (SafeParcelable) creator.createFromParcel(parcel);
        parcel.recycle();
        return p;
    }
    /**
     * Opens an outer object with the marker id that readObjectHeader checks; the returned position
     * goes to finishObjectHeader after the last field.
     */
    public static int beginObjectHeader(Parcel out) {
        return startObjectHeader(out, 20293);
    }
    /**
     * Writes the long-form header, fieldId with the high 16 bits set, then a 0 size placeholder.
     * It returns the position just past the placeholder, which finishObjectHeader needs. fieldId
     * must fit in 16 bits, since it is or-ed into the low half.
     */
    public static int startObjectHeader(Parcel out, int fieldId) {
        out.writeInt(fieldId | 0xFFFF0000);
        out.writeInt(0);
        return out.dataPosition();
    }
    /**
     * Booleans are stored as a 4-byte int, 1 or 0, and readBoolean treats any nonzero value as
     * true.
     */
    public static void writeBoolean(Parcel out, int fieldId, boolean val) {
        writeHeader(out, fieldId, 4);
        out.writeInt(val ? 1 : 0);
    }

    public static void writeByte(Parcel out, int fieldId, byte val) {
        writeHeader(out, fieldId, 4);
        out.writeInt(val);
    }

    public static void writeFloat(Parcel out, int fieldId, float val) {
        writeHeader(out, fieldId, 4);
        out.writeFloat(val);
    }

    /**
     * Short form, with the size in the high 16 bits and the field id in the low 16, so field 3
     * with size 8 gives 0x00080003. Within this class it is called only with sizes 0, 4 and 8.
     */
    public static void writeHeader(Parcel out, int fieldId, int objectSize) {
        final int magnitude = objectSize << 16;
        out.writeInt(magnitude | fieldId);
    }

    public static void writeInt(Parcel out, int fieldId, int val) {
        writeHeader(out, fieldId, 4);
        out.writeInt(val);
    }

    public static void writeLong(Parcel out, int fieldId, long val) {
        writeHeader(out, fieldId, 8);
        out.writeLong(val);
    }
    /**
     * A null Boolean omits the field, while writeBoolean always writes one.
     */
    public static void writeBooleanObject(Parcel out, int fieldId, Boolean val) {
        if (val == null) {
            return;
        }
        writeHeader(out, fieldId, 4);
        out.writeInt(val ? 1 : 0);
    }
    /**
     * The binder is written with Parcel.writeStrongBinder inside a size-patched field, the form
     * readBinder reads back.
     */
    public static void writeBinder(Parcel out, int fieldId, IBinder val) {
        if (val == null) {
            return;
        }
        int start = startObjectHeader(out, fieldId);
        out.writeStrongBinder(val);
        finishObjectHeader(out, start);
    }

    /**
     * Stores the flag under LOADING, replacing any earlier value.
     */
    public static void putLoading(boolean isLoading, Bundle bundle) {
        bundle.putBoolean("LOADING", isLoading);
    }

    /**
     * Appends one key=value entry for formatFields; string concatenation turns a null value into
     * null.
     */
    public static void addKeyValue(String key, Object value, List<String> props) {
        props.add(key + "=" + value);
    }
    /**
     * Unlike checkNotNull, a null here throws IllegalArgumentException, with the message cast to
     * String.
     */
    public static void checkArgument(Object obj, Object message) {
        if (obj == null) {
            throw new IllegalArgumentException((String) message);
        }
    }
    /**
     * On success the wrapper is completed with a null value.
     */
    public static void setStatusResult(Status status, TileWrapper callImpl) {
        setResultOrError(status, null, callImpl);
    }
    /**
     * Codes without a case, such as 1, 9, 11 and 12, return "unknown status code: " followed by
     * the number.
     */
    public static String statusCodeName(int statusCode) {
        String str;
        switch (statusCode) {
            case -1:
                str = "SUCCESS_CACHE";
                break;
            case 22:
                str = "RECONNECTION_TIMED_OUT";
                break;
            case 21:
                str = "RECONNECTION_TIMED_OUT_DURING_UPDATE";
                break;
            case 20:
                str = "CONNECTION_SUSPENDED_DURING_CALL";
                break;
            case 19:
                str = "REMOTE_EXCEPTION";
                break;
            case 18:
                str = "DEAD_CLIENT";
                break;
            case 17:
                str = "API_NOT_CONNECTED";
                break;
            case 16:
                str = "CANCELED";
                break;
            case 15:
                str = "TIMEOUT";
                break;
            case 14:
                str = "INTERRUPTED";
                break;
            case 13:
                str = "ERROR";
                break;
            case 10:
                str = "DEVELOPER_ERROR";
                break;
            case 8:
                str = "INTERNAL_ERROR";
                break;
            case 7:
                str = "NETWORK_ERROR";
                break;
            case 6:
                str = "RESOLUTION_REQUIRED";
                break;
            case 5:
                str = "INVALID_ACCOUNT";
                break;
            case 4:
                str = "SIGN_IN_REQUIRED";
                break;
            case 3:
                str = "SERVICE_DISABLED";
                break;
            case 2:
                str = "SERVICE_VERSION_UPDATE_REQUIRED";
                break;
            case 0:
                str = "SUCCESS";
                break;
            default:
                StringBuilder sb = new StringBuilder(31);
                sb.append("unknown status code: ");
                sb.append(statusCode);
                str = sb.toString();
                break;
        }
        return str;
    }

    /** Maps a zero-based index to its one-based value, falling back to 1. */
    public static int toValidEnumValue6(int value) {
        // For example 2 returns 3, while -1 and 6 both return the fallback 1.
        for (int element : new int[]{1, 2, 3, 4, 5, 6}) {
            if (element - 1 == value) {
                return element;
            }
        }
        return 1;
    }

    /** Maps a zero-based index to its one-based value, falling back to 1. */
    public static int toValidEnumValue3(int value) {
        // For example 0 returns 1 and 2 returns 3, while 3 returns the fallback 1.
        for (int element : new int[]{1, 2, 3}) {
            if (element - 1 == value) {
                return element;
            }
        }
        return 1;
    }

    public static Boolean returnFalse() {
        return false;
    }
    public static TaggedLogger2 newAuthException(String... tags){
        return new TaggedLogger2("Auth", tags);
    }

    /**
     * Skips a field by adding its size to the position without reading it. For a long-form header
     * readObjectSize consumes the size int first, so the skip starts right after it.
     */
    public static void skipField(Parcel in, int header) {
        int objSize = readObjectSize(in, header);
        in.setDataPosition(in.dataPosition() + objSize);
    }

    /**
     * Any nonzero stored int counts as true.
     */
    public static boolean readBoolean(Parcel in, int header) {
        checkObjectSize(in, header, 4);
        return in.readInt() != 0;
    }

    /**
     * Compares a size already read from the header; the boxed readers call it after their
     * zero-size null check.
     */
    public static void checkSizeMatch(Parcel in, int size, int expectedSize) {
        if (size != expectedSize) {
            throw new SafeParcelReader.ParseException("Expected size " + expectedSize + " got " + size
                    + " (0x" + Integer.toHexString(size) + ")", in);
        }
    }

    public static void checkArgumentTrue(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkArgumentTrueWithMessage(boolean condition, Object message) {
        if (!condition) {
            throw new IllegalArgumentException((String) message);
        }
    }

    public static void checkArgumentTrueFormat(boolean condition, String format, Object... args) {
        if (!condition) {
            throw new IllegalArgumentException(String.format(format, args));
        }
    }

    /**
     * Unlike checkHandlerThread, the caller supplies the whole message, and a thread with no
     * looper fails too.
     */
    public static void checkHandlerThreadWithMessage(Handler handler, String message) {
        if (Looper.myLooper() != handler.getLooper()) {
            throw new IllegalStateException(message);
        }
    }

    public static void checkNotMainThread() {
        checkNotMainThreadWithMessage("Must not be called on the main application thread");
    }

    public static void checkState(boolean condition) {
        if (!condition) {
            throw new IllegalStateException();
        }
    }

    public static void checkStateWithMessage(boolean condition, Object message) {
        if (!condition) {
            throw new IllegalStateException((String) message);
        }
    }

    public static void checkStateFormat(boolean condition, String format, Object... args) {
        if (!condition) {
            throw new IllegalStateException(String.format(format, args));
        }
    }

    /**
     * Both null and "" fail, since TextUtils.isEmpty treats them alike.
     */
    public static void checkNotEmpty(String value) {
        if (TextUtils.isEmpty(value)) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
    }

    public static void checkNotEmptyWithMessage(String value, Object message) {
        if (TextUtils.isEmpty(value)) {
            throw new IllegalArgumentException((String) message);
        }
    }

    /**
     * The message is fixed; checkNotNullWithMessage lets the caller choose it.
     */
    public static void checkNotNull(Object reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
    }

    public static void checkNotNullWithMessage(Object reference, Object message) {
        if (reference == null) {
            throw new NullPointerException((String) message);
        }
    }

    public static Task toVoidTask(PendingResult source) {
        return PendingResultUtil.toVoidTask(source);
    }

    /**
     * Stores the time under OUTDATED_TIME_MS, replacing any earlier value.
     */
    public static void putOutdatedTime(long outdatedTimeMs, Bundle bundle) {
        bundle.putLong("OUTDATED_TIME_MS", outdatedTimeMs);
    }

    public static int getDataRadioTechnology(ServiceState state) {
        // Returns 0 when the system library version is below 2, so 0 also stands for unavailable;
        // getVoiceRadioTechnology below follows the same rule.
        if (ClockworkSystemLib.version() >= 2) {
            return ServiceStateHelper.getRilDataRadioTechnology(state);
        }
        return 0;
    }

    public static int getVoiceRadioTechnology(ServiceState state) {
        if (ClockworkSystemLib.version() >= 2) {
            return ServiceStateHelper.getRilVoiceRadioTechnology(state);
        }
        return 0;
    }

    /**
     * Null is ignored and an IOException from close is swallowed; other exceptions still
     * propagate.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
            }
        }
    }

    /**
     * Copies in 8 KB chunks until end of stream; neither stream is flushed or closed here.
     */
    public static void copyStream(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        while (true) {
            int read = in.read(buffer);
            if (read == -1) {
                return;
            }
            out.write(buffer, 0, read);
        }
    }

    /**
     * Passing null makes compressToAsset choose the format, which is PNG.
     */
    public static Asset bitmapToAsset(Bitmap bitmap) {
        return compressToAsset(bitmap, null);
    }

    public static InterruptionState newCalendarVersion(int value, boolean enabled) {
        return new InterruptionState(value, enabled);
    }

    /**
     * Only 1 has a name; any other value returns the four-letter string null, not a null
     * reference.
     */
    public static String deviceTypeName(int type) {
        switch (type) {
            case 1:
                return "WEARABLE";
            default:
                return "null";
        }
    }

    /**
     * The child view must exist inside view, otherwise findViewById returns null and this call
     * throws.
     */
    public static void setInnerBackground(View view, Drawable drawable) {
        view.findViewById(2131427654).setBackground(drawable);
    }

    public static boolean isTypeOneOrTwo(int value) {
        return value == 1 || value == 2;
    }

    public static boolean isTypeOneOrThree(int value) {
        return value == 1 || value == 3;
    }

    public static int[] enumValues() {
        return new int[]{1, 2, 3};
    }

    /**
     * Uses the hash of the event's key, so events with equal keys hash alike.
     */
    public static int eventHashCode(EventInstance event) {
        return event.buildKey().hashCode();
    }

    public static ConsentTarget newCalendarSource(TileInfo settings){
        LogEventAdapter adapter = new LogEventAdapter(settings);
        return adapter;
    }
    /**
     * Appends at most the first eight items with no separator, so [a, b] gives ab.
     */
    public static String joinFirstEight(List<String> list) {
        StringBuilder message = new StringBuilder();
        list.stream().limit(8).forEach(item -> message.append(item));
        return message.toString();
    }
    public static MediaSessionId newMediaItem(String itemId, ImmutableList contactDetails, String displayName) {
        return new MediaSessionId(itemId, contactDetails, displayName, false);
    }
    public static AppIconMetadata newPlaybackInfo(long playWhenReady, long playbackState, Uri playbackError, ElapsedTimes mediaItemGroup) {
        return new AppIconMetadata(playWhenReady, playbackState, playbackError, mediaItemGroup);
    }
    /**
     * Null or empty text gives an empty string, so no lone newline is produced.
     */
    public static String appendNewline(String str) {
        return TextUtils.isEmpty(str) ? "" : str + "\n";
    }
    @Deprecated
    public static boolean isLegacyWatch(Context context) {
        return (((BluetoothModeProvider) BluetoothModeManager.LOG.getInstance(context))
                .getBluetoothMode()) == 2;
    }
    /**
     * Logs the failure with its condition under the CacheMetadata tag, then records the
     * metadata-init exception event on the wrapper.
     */
    public static void reportCacheMetadataError(String condition, Throwable throwable, TileWrapper wearAnalytics) {
        LogUtil.errorWithThrowable("CacheMetadata", throwable, condition);
        wearAnalytics.addItem(
                WearHomeIosAppIconEvent.WEAR_HOME_IOS_APP_ICON_METADATA_INIT_EXCEPTION);
    }
    /**
     * Only 0, 1 and 2 have names; any other value throws IllegalArgumentException.
     */
    public static String granularityName(int granularity) {
        switch (granularity) {
            case 0:
                return "GRANULARITY_PERMISSION_LEVEL";
            case 1:
                return "GRANULARITY_COARSE";
            case 2:
                return "GRANULARITY_FINE";
            default:
                throw new IllegalArgumentException();
        }
    }
    public static boolean isApi28OrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
    }
    public static TileData newTileData(Bundle bundle) {
        return new TileData(bundle);
    }
    public List getEmptyList(Object newEnum){
        return Collections.emptyList();
    }


    public static ClearcutLogger newClient(
            Context context, String callbackBroker, Object serviceBrokerRegistry,
            EnumSet brokerClientFeatures) {
        return new ClearcutLogger(context, callbackBroker);
    }

    /**
     * -1 in the executed or finished time means the stage has not happened yet. Each bitField0 bit marks
     * one field as set.
     */
    public static TimingWindow toTaskEntry(TaskInfo taskInfo, long now) {
        // These two uptime values decide which durations are filled in below.
        long endTime = taskInfo.finishedUptimeMillis;
        long startTime = taskInfo.executedUptimeMillis;
        GeneratedMessageLite.Builder builder = new TimingWindowBuilder();
        String label = taskInfo.taskName;
        // The message has to be copied before writing when it is no longer mutable.
        if ((builder.instance.memoizedSerializedSize & 0x80000000) == 0) {
            builder.copyOnWrite();
        }
        TimingWindow proto = (TimingWindow) builder.instance;
        // Sets the label with its presence bit 0x10. Later steps set 0x20 for finished, 0x4 for
        // created time, 0x1 for wait, 0x2 for run and 0x8 for end time.
        proto.bitField0 |= 0x10;
        proto.label = label;
        if ((builder.instance.memoizedSerializedSize & 0x80000000) == 0) {
            builder.copyOnWrite();
        }
        // finished is true only when a finish time was recorded.
        boolean hasStopped = endTime != -1L;
        proto = (TimingWindow) builder.instance;
        proto.bitField0 |= 0x20;
        proto.finished = hasStopped;
        long createdTime = taskInfo.queuedUptimeMillis;
        if ((builder.instance.memoizedSerializedSize & 0x80000000) == 0) {
            builder.copyOnWrite();
        }
        boolean hasBegun = startTime != -1L;
        proto = (TimingWindow) builder.instance;
        proto.bitField0 |= 4;
        proto.createdTimeMs = createdTime;
        // A started task waited from queueing until its start; a task not yet started has waited
        // until now. For example, queued at 1000 with no start and now 2000 gives a wait of 1000.
        if (hasBegun) {
            long waitDuration = taskInfo.executedUptimeMillis - taskInfo.queuedUptimeMillis;
            if ((builder.instance.memoizedSerializedSize & 0x80000000) == 0) {
                builder.copyOnWrite();
            }
            proto = (TimingWindow) builder.instance;
            proto.bitField0 |= 1;
            proto.waitDurationMs = waitDuration;
        } else {
            long waitDuration = now - taskInfo.queuedUptimeMillis;
            if ((builder.instance.memoizedSerializedSize & 0x80000000) == 0) {
                builder.copyOnWrite();
            }
            proto = (TimingWindow) builder.instance;
            proto.bitField0 |= 1;
            proto.waitDurationMs = waitDuration;
        }
        // A finished task gets its run time and end time. A running task gets its run time up to
        // now and no end time, so executed 1500, unfinished, now 2000 gives a run of 500.
        if (hasStopped) {
            long runDuration = taskInfo.finishedUptimeMillis - taskInfo.executedUptimeMillis;
            if ((builder.instance.memoizedSerializedSize & 0x80000000) == 0) {
                builder.copyOnWrite();
            }
            proto = (TimingWindow) builder.instance;
            proto.bitField0 |= 2;
            proto.runDurationMs = runDuration;
            long stoppedAt = taskInfo.finishedUptimeMillis;
            if ((builder.instance.memoizedSerializedSize & 0x80000000) == 0) {
                builder.copyOnWrite();
            }
            proto = (TimingWindow) builder.instance;
            proto.bitField0 |= 8;
            proto.endTimeMs = stoppedAt;
        } else if (hasBegun) {
            long runDuration = now - taskInfo.executedUptimeMillis;
            if ((builder.instance.memoizedSerializedSize & 0x80000000) == 0) {
                builder.copyOnWrite();
            }
            proto = (TimingWindow) builder.instance;
            proto.bitField0 |= 2;
            proto.runDurationMs = runDuration;
        }
        return (TimingWindow) builder.build();
    }
}
