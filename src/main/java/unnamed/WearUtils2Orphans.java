/*
 * Static helpers that sit next to one client-builder pair. compareCoreVersions reads a local
 * version first and passes the result into the remote lookup, then reduces both to -1, 0 or 1.
 * onProviderPackageChanged sets a provider record active, then stamps it under the registry lock
 * or schedules it, depending on whether the scheduler is paused. isGmsSignatureValid needs
 * isPackageAllowed to pass before it reads any signatures. Signatures are checked as release keys
 * first and as test keys second. The remaining helpers wire a complication job factory from
 * per-context instances and read an icon file through a cast field.
 */
package unnamed;

import logs.proto.wireless.performance.mobile.nano.SyncStats;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.clockwork.common.concurrent.CwStrictMode;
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
import com.google.android.clockwork.ClockworkSystemLib;
import com.google.android.clockwork.common.calendar.EventInstance;
import com.google.android.clockwork.system.telephony.ServiceStateHelper;
import com.google.android.clockwork.tiles.TileData;
import com.google.android.clockwork.wcs.media.thirdpartyapi.contract.CustomActionData;
import com.google.android.clockwork.wcs.media.thirdpartyapi.contract.MediaMetadata;
import com.google.android.clockwork.wcs.media.thirdpartyapi.contract.MediaSessionState;
import com.google.android.clockwork.wcs.media.thirdpartyapi.contract.PlaybackState;
import com.google.android.gms.common.api.ApiException;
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

/**
 * Members of the WearUtils2 placeholder whose parameter or result types are declared nowhere and
 * that no file of the launcher or core-services start calls (split from it):
 * compareCoreVersions, newClient (CwClearcutEndpoint wants a clearcut client from it),
 * onProviderPackageChanged, and the client-builder pair buildClientDeprecated/buildClient, which is
 * the Play services Api.AbstractClientBuilder shape that UsageReportingClientBuilder extends. Out of
 * the build.
 */
public final class WearUtils2Orphans {


    /**
     * A local version of 0 makes the remote lookup pass true instead of false. Both 0 gives
     * comparison 0. Local 5 and remote 3 gives -1. Local 0 and remote 4 gives 1.
     */
    public static MediaButtonState compareCoreVersions(
            Context context, VersionSource versionSource) {
        // The returned object carries both raw versions next to the comparison, so callers can see
        // the numbers as well as their order.
        MediaButtonState media = new MediaButtonState();
        media.localVersion = versionSource.getLocalVersion(context);
        if (media.localVersion != 0) {
            media.remoteVersion = versionSource.getVersion(context, false);
        } else {
            media.remoteVersion = versionSource.getVersion(context, true);
        }
        int localVersion = media.localVersion;
        int remoteVersion = media.remoteVersion;
        // Only zero local with zero remote returns early; a zero local with a nonzero remote still
        // goes through the comparison below.
        if (localVersion == 0) {
            if (remoteVersion == 0) {
                media.comparison = 0;
                return media;
            }
        } else {
            // This reads the same field again, so localVersion does not change on this branch.
            localVersion = media.localVersion;
        }
        // A tie goes to -1 because of >=: local 3 and remote 3 gives -1. So -1 means the local
        // version is not behind the remote one, and 1 means it is behind.
        if (localVersion >= remoteVersion) {
            media.comparison = -1;
        } else {
            media.comparison = 1;
        }
        return media;
    }

    /**
     * Only records of the changed package in state 0 are affected. While the scheduler is paused,
     * the record is stamped and marked dirty under the registry lock instead of being scheduled.
     */
    public static void onProviderPackageChanged(
            ProviderRecord record, ProviderUpdateScheduler scheduler, String packageName) {
        // A record of another package, or one whose state is not 0, gets no registry call at all.
        if (record.component.getPackageName().equals(packageName) && record.state == 0) {
            // The record is set active before the pause check, so it ends up active whether it is
            // stamped or scheduled.
            scheduler.registry.setActive(record, true);
            if (scheduler.paused) {
                if (record != null) {
                    ProviderRegistry registry = scheduler.registry;
                    // The stamp goes on whatever object the registry returns for the record's id,
                    // not necessarily the argument. Because the lock is held, the time stamp and
                    // the dirty flag are written together with respect to other holders of the
                    // lock.
                    synchronized (registry.lock) {
                        ProviderRecord current = registry.find(record.id);
                        // If the id is no longer registered, nothing is stamped and the method
                        // simply returns.
                        if (current != null) {
                            current.lastUpdateMs = registry.clock.now();
                            current.dirty = true;
                        }
                        return;
                    }
                }
            } else {
                // When the scheduler is not paused, the update is scheduled directly, and this
                // method sets neither a time stamp nor the dirty flag.
                scheduler.scheduleUpdate(record);
            }
        }
    }

    /**
     * Delegates to buildClient, which throws unless a subclass overrides it.
     */
    @Deprecated
    public ServiceBrokerClient buildClientDeprecated(Context context, Looper looper, ClientSettings clientSettings, Object options, ConnectionCallbacks connectionCallbacks, ConnectionFailureListener onConnectionFailedListener) {
        return buildClient(context, looper, clientSettings, options, connectionCallbacks, onConnectionFailedListener);
    }

    /**
     * In this base form no client is built; every caller, direct or through the deprecated
     * overload, gets UnsupportedOperationException.
     */
    public ServiceBrokerClient buildClient(Context context, Looper looper, ClientSettings clientSettings, Object options, ConnectionCallbacks2 connectionCallbacks2, ConnectionFailureListener2 connectionFailureListener2) {
        throw new UnsupportedOperationException("buildClient must be implemented");
    }

    /**
     * The uid must first own the package. Release-key signatures are accepted on any build.
     * Test-key signatures are accepted only where PlayServicesUtil allows them.
     */
    public static boolean isGmsSignatureValid(Context context, int uid) {
        // Ownership is checked first, so a uid that does not own the package returns false before
        // the package manager is asked for signatures.
        if (!isPackageAllowed(context, uid, "com.google.android.gms")) {
            return false;
        } else {
            PackageManager pm = context.getPackageManager();
            PackageInfo gmsPackageInfo;
            try {
                // GET_SIGNATURES fills the signatures of the returned PackageInfo, and the matcher
                // calls below need those.
                gmsPackageInfo = pm.getPackageInfo("com.google.android.gms", PackageManager.GET_SIGNATURES);
            } catch (PackageManager.NameNotFoundException e) {
                // Level 3 is Log.DEBUG, so the message appears only when debug logging is enabled
                // for the tag; the result is false either way.
                if (Log.isLoggable(
                        "UidVerifier", 3)) {
                    Log.d(
                            "UidVerifier", "Package manager can\'t find google play services package, defaulting to false");
                }
                return false;
            }
            // The checker is used only for its context, in the test-key branch below.
            SignatureChecker checker = SignatureChecker.from(context);
            if (gmsPackageInfo != null) {
                // With false, only a release-key match is tried; a match returns true without
                // asking about the build.
                if (SignatureChecker.matchesSignature(gmsPackageInfo, false)) {
                    return true;
                }
                // With true, a test-key match is tried; the build setting then decides, and a
                // refusal is logged as a warning.
                if (SignatureChecker.matchesSignature(gmsPackageInfo, true)) {
                    if (!PlayServicesUtil.allowsTestKeys(checker.context)) {
                        Log.w("GoogleSignatureVerifier", "Test-keys aren't accepted on this build.");
                        return false;
                    }
                    return true;
                }
            }
            // A null PackageInfo, or no match of either kind, ends here with false.
            return false;
        }
    }

    /**
     * AppOpsManager.checkPackage throws SecurityException when the uid does not own the package,
     * and that is mapped to false. A missing AppOpsManager is not caught and throws
     * NullPointerException.
     */
    public static boolean isPackageAllowed(Context context, int uid, String packageName) {
        // The app-ops service is looked up on the context held inside the wrapper, not on the
        // argument itself.
        TileWrapper wrapper = TileWrapperFactory.wrap(context);
        boolean allowed;
        try {
            AppOpsManager appOpsManager =
                    (AppOpsManager) ((Context) wrapper.wrapped).getSystemService(Context.APP_OPS_SERVICE);
            if (appOpsManager == null) {
                throw new NullPointerException(
                        "context.getSystemService(Context.APP_OPS_SERVICE) is null");
            }
            // checkPackage returns normally only when the uid owns the package, which leaves
            // allowed as true.
            appOpsManager.checkPackage(uid, packageName);
            allowed = true;
        } catch (SecurityException e) {
            allowed = false;
        }
        return allowed;
    }

    /**
     * Assembles the factory: the job-id pool and the clock are each fetched for the given context,
     * the JobScheduler comes from system services, and a ChangeCallback wraps the provider
     * factory.
     */
    public static ComplicationJobServiceFactory newComplicationJobService(
            Context context,
            ComplicationPackageChecker checker,
            Provider2 complicationProviderFactory,
            ComponentName hostService,
            TileWrapper analytics) {
        return new ComplicationJobServiceFactory(
                context,
                ((IdPool) ComplicationRequesterJobIds.primaryGenerator.getInstance(context)),
                checker,
                new ChangeCallback(context, complicationProviderFactory),
                context.getSystemService(JobScheduler.class),
                (ElapsedTimes) DefaultClock.INSTANCE.get(context),
                hostService,
                analytics);
    }

    public static File getCacheFile(StorageDataUpdater storageDataUpdater) {
        // The updater's messenger must be a WearableHelper; any other type throws
        // ClassCastException here.
        WearableHelper incomingMessenger = (WearableHelper) storageDataUpdater.incomingMessenger;
        return incomingMessenger.getIconFile();
    }
}
