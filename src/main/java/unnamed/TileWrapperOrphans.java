/*
 * Each constructor builds one wrapped object: a tiles manager chosen by platform version, a home
 * contact sync controller wired from clients, readers and controllers, a watch face UI controller,
 * or an array of five delay policies. onContactSyncEvent treats wrapped as the contact sync
 * controller, and setAmbientMode treats it as the watch face controller. Each method therefore
 * needs an instance made by the matching constructor. The static helpers stand alone: a scroll
 * check, and a protobuf map entry's size and writer, which encode the key as field 1 and the value
 * as field 2.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.android.clockwork.common.concurrent.ThreadUtils;
import com.google.protobuf.MessageSchema;
import com.google.protobuf.Protobuf;
import com.google.android.gms.tasks.TaskImpl;
import com.google.protobuf.MapEntryLite;
import com.google.protobuf.WireFormat;
import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.CodedOutputStreamWriter;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLite;
import com.google.android.gms.wearable.Wearable;
import com.google.android.clockwork.host.WearableHostUtil;
import com.google.android.clockwork.host.WearableHost;
import com.google.android.gms.common.api.GoogleApiClient;
import android.accounts.AccountManager;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.media.session.MediaSession;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.PowerManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.TextView;
import android.widget.Toast;
import com.google.android.clockwork.wcs.service.contacts.sync.DefaultWakeLock;
import androidx.wear.ambient.AmbientLifecycleObserverKt;
import androidx.wear.ambient.MultiTargetHolder;
import com.google.android.clockwork.prototiles.renderer.ProtoTilesFlagProvider;
import com.google.android.clockwork.prototiles.renderer.ProtoTilesManager;
import com.google.android.clockwork.prototiles.renderer.ProtoTilesVendorExtensionFactory$ProtoTilesVendorExtensionViewProvider;
import com.google.android.clockwork.prototiles.renderer.ProtoTilesVersion;
import com.google.android.clockwork.prototiles.renderer.ProtoTilesViewLifecycleCallbacks;
import com.google.android.clockwork.prototiles.renderer.ProtoTilesVisibilityEventSender;
import com.google.android.clockwork.sysui.experiences.contacts.state.ComplicationState;
import com.google.android.clockwork.sysui.mainui.module.tiles.TileChooserActivity;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.wearable.internal.NodeParcelable;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItem;
import com.google.android.libraries.wear.wcs.contract.tiles.TileInstanceConfig;
import com.google.common.base.Preconditions;
import java.util.Objects;
import java.util.Optional;
import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.nio.charset.Charset;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.WeakHashMap;
import java.util.regex.Pattern;

/**
 * Members of the TileWrapper placeholder that no start calls and whose types are declared nowhere
 * (split from it): setTileBounds, isScrollable, the protobuf map-entry helpers
 * computeMapEntrySize/writeMapEntry (the protobuf runtime does this itself), useLegacyContactPaths
 * (its flag holder is declared nowhere), and three uncalled
 * constructors, and the uncalled delay-policy constructor (long[]). Out of the build.
 */
public final class TileWrapperOrphans {
    public final Object wrapped;

    public TileWrapperOrphans(Context context, ExecutorFactory executorFactory, Optional optional, ProtoTilesFlagProvider provider) {
        ProtoTilesConfig config = new ProtoTilesConfig(context, new ExecutorWrapper(executorFactory), optional, provider);
        Object manager;
        selected: {
            // On SDK 33 and up the renderer proxy is tried first. A failure on a non-user build is
            // rethrown as a RuntimeException; on a user build it is logged and control falls
            // through.
            if (Build.VERSION.SDK_INT >= 33) {
                try {
                    LogUtil.info("ProtoTilesManagerFactory", "Trying renderer proxy.");
                    manager = new ProxyProtoTilesManager(config);
                    LogUtil.info("ProtoTilesManagerFactory", "Using renderer proxy.");
                    break selected;
                } catch (Throwable e) {
                    if (!Objects.equals(Build.TYPE, "user")) {
                        throw new RuntimeException(e);
                    }
                    LogUtil.errorWithThrowable("ProtoTilesManagerFactory", e, "Failed to load the proxy client.");
                }
            }
            // After a failed proxy on SDK 33 or later, this check chooses
            // DisabledProtoTilesManager and never the internal renderer. For example, SDK 34 on a
            // user build with a throwing proxy ends disabled, while SDK 30 never tries the proxy
            // and gets InternalProtoTilesManager.
            if (Build.VERSION.SDK_INT < 33) {
                LogUtil.warn("ProtoTilesManagerFactory", "Falling back to the internal renderer.");
                manager = new InternalProtoTilesManager(config);
            } else {
                LogUtil.error("ProtoTilesManagerFactory", "Tiles rendering is disabled.");
                manager = new DisabledProtoTilesManager();
            }
        }
        wrapped = manager;
    }

    /**
     * Builds the contact sync controller from the passed services and flags, plus objects made
     * here. These are a main-thread handler, a sequential executor named ContactSync, account and
     * sync controllers, a latency tracker on the system ticker, a wake lock from the power manager
     * and an API client.
     */
    public TileWrapperOrphans(Context context, TimeSource timeSource, ServiceBundle services, WearUtils wearUtils, SyncManager syncManager, Shim shim, boolean syncFlag1, boolean syncFlag2, boolean readerFlag,
            boolean syncFlag3, boolean syncFlag4, boolean syncFlag5) {
        AccountManager accountManager = AccountManager.get(context);
        Looper mainLooper = Looper.getMainLooper();
        Handler handler = new Handler(mainLooper);
        Shim handlerShim = new Shim(handler);
        SequentialExecutor executor = ((ExecutorFactory) ExecutorFactoryHolder.instance.get(context)).newExecutor("ContactSync");
        MultiTargetHolder contextController = new MultiTargetHolder(context, null);
        // Each of the three paths calls useLegacyContactPaths again. Each path uses the contacts2
        // prefix when its call returns true and contacts3 otherwise.
        String contactPath = useLegacyContactPaths(context) ? "/contacts2/contact/" : "/contacts3/contact/";
        String infoPath = useLegacyContactPaths(context) ? "/contacts2/info" : "/contacts3/info";
        String companionInfoPath = useLegacyContactPaths(context) ? "/contacts2/companion_info" : "/contacts3/companion_info";
        ContactSyncScheduler scheduler = new ContactSyncScheduler(handlerShim, executor);
        DataItemClient dataClient = services.dataClient;
        NodeClientHolder nodeClient = services.nodeClient;
        ContentResolver contentResolver = context.getContentResolver();
        ContentResolver queryResolver = context.getContentResolver();
        ContactQueries queries = new ContactQueries(queryResolver);
        ContactReader contactReader = new ContactReader(contentResolver, queries, readerFlag);
        MultiTargetHolder accountController = new MultiTargetHolder(accountManager);
        MultiTargetHolder syncController = new MultiTargetHolder(syncManager, null);
        MultiTargetHolder secondSyncController = new MultiTargetHolder(syncManager, null);
        TimeTicker ticker = TimeTicker.system();
        LatencyTracker latencyTracker = new LatencyTracker(ticker, timeSource);
        PowerManager powerManager = context.getSystemService(PowerManager.class);
        DefaultWakeLock delegate = new DefaultWakeLock(powerManager);
        GoogleApiClient apiClient = CloudSyncModule.createApiClient();
        Shim apiClientShim = new Shim(apiClient);
        wrapped = new HomeContactSyncController(contextController, contactPath, infoPath, companionInfoPath, scheduler, dataClient, nodeClient, contactReader, accountController, syncController,
                secondSyncController, latencyTracker, timeSource, wearUtils, delegate, apiClientShim, shim, syncFlag1, syncFlag2, syncFlag3, syncFlag4, syncFlag5);
    }

    public TileWrapperOrphans(WatchFaceUiController controller) {
        this.wrapped = controller;
    }

    /**
     * Scrolling is possible only when the content is strictly taller than the viewport. Equal
     * heights, such as 400 and 400, give false.
     */
    public static boolean isScrollable(ScrollState state) {
        return state.contentHeight > state.viewportHeight;
    }

    /**
     * The size is the key's element size as field 1 plus the value's as field 2. This matches what
     * writeMapEntry writes, so the two must change together.
     */
    public static int computeMapEntrySize(TilesBackendDataController metadata, Object obj, Object obj2) {
        return FieldEncoding.computeElementSize((WireFieldType) metadata.keyType, 1, obj) + FieldEncoding.computeElementSize((WireFieldType) metadata.valueType, 2, obj2);
    }

    public static void writeMapEntry(CodedOutputStream codedOutput, TilesBackendDataController metadata, Object obj, Object obj2) {
        FieldEncoding.writeElement(codedOutput, (WireFieldType) metadata.keyType, 1, obj);
        FieldEncoding.writeElement(codedOutput, (WireFieldType) metadata.valueType, 2, obj2);
    }


    /**
     * Reacts to a changed or deleted contact data item. Without the permission it logs a
     * denied-sync metric and stops. For an item under either contact path, it records the uri and
     * schedules a sync. For a changed full sync request, it parses the item and may schedule a
     * periodic or upgrade full sync. Other paths are ignored.
     */
    public final void onContactSyncEvent(DataItemBufferView dataItemBufferView) {
        // requestType starts at 1, which the switch below turns into no sync. So a missing or
        // unreadable request item schedules nothing.
        int requestType = 1;
        ContactChangeType changeType;
        // A buffer with exactly one item counts as a change. Any other count, including 0 or 2, is
        // treated as a deletion.
        if (dataItemBufferView.getCount() == 1)
        {
            changeType = ContactChangeType.CHANGED;
        } else
        {
            changeType = ContactChangeType.DELETED;
        }
        Uri uri = dataItemBufferView.getItem().getAuthority();
        Preconditions.checkNotNull(changeType);
        Preconditions.checkNotNull(uri);
        HomeContactSyncController controller = (HomeContactSyncController) wrapped;
        if (!controller.ambientSink.isPermissionGranted())
        {
            LogUtil.warn("NewHomeContactSyncCon", "Can't sync contacts - permission disabled");
            long l = controller.clock.now();
            controller.metricsLogger.logEvent(WearEventCode.WEAR_HOME_CONTACT_SYNC_PERMISSION_DENIED, HomeContactSyncController.buildSyncEvent(l, 2, 2));
            return;
        }
        String pathName = uri.getPath();
        if (pathName == null)
        {
            return;
        }
        if (pathName.startsWith(controller.contactsPath) || pathName.startsWith(controller.fullSyncContactPath))
        {
            if (changeType == ContactChangeType.CHANGED)
            {
                LogUtil.debugFormat("NewHomeContactSyncCon", "Contact data item %s changed", uri);
            } else
            if (changeType == ContactChangeType.DELETED)
            {
                LogUtil.debugFormat("NewHomeContactSyncCon", "Contact data item %s deleted", uri);
            }
            // A uri is recorded and syncType set to 2 only while no sync is pending.
            // acquireWakeLockAndSchedule is called either way, so a change during a pending sync
            // still reaches it.
            synchronized (controller.stateLock)
            {
                if (!controller.pending)
                {
                    controller.changedUris.add(uri);
                    controller.syncType = 2;
                }
                controller.acquireWakeLockAndSchedule();
            }
            return;
        }
        // Only a changed full sync request is acted on. A deleted one, or a path matching nothing
        // above, ends the method without scheduling.
        if (pathName.startsWith("/contacts3/contacts_full_sync_request") && changeType == ContactChangeType.CHANGED)
        {
            DataItem dataItem = controller.fetchFullSyncRequest();
            if (dataItem != null)
            {
                try
                {
                    byte[] data = dataItem.data;
                    ProtoExtensionRegistry registry = ProtoExtensionRegistry.empty();
                    ProtoMessage message = ProtoMessage.parsePartial(FullSyncRequest.defaultInstance, data, 0, data.length, registry);
                    // Verifies that all required fields of the parsed message are set.
                    if (message != null)
                    {
                        // A memoized byte of 1 skips the check. A byte of 0 leaves initialized
                        // false and throws. Any other value runs the schema check and passes the
                        // result back through invokeMethod(2, ...). The exception is caught below,
                        // leaving requestType at 1.
                        byte initializedState = (Byte) message.invokeMethod(1, null);
                        if (initializedState != 1)
                        {
                            boolean initialized = false;
                            if (initializedState != 0)
                            {
                                initialized = Protobuf.INSTANCE.schemaFor(message).isInitialized(message);
                                message.invokeMethod(2, initialized ? message : null);
                            }
                            if (!initialized)
                            {
                                throw new MissingFieldsException().asParseException();
                            }
                        }
                    }
                    int parsedType = AmbientLifecycleObserverKt.k(((FullSyncRequest) message).requestType);
                    if (parsedType != 0)
                    {
                        requestType = parsedType;
                    }
                }
                catch (Exception e) {
                    LogUtil.errorWithThrowable("NewHomeContactSyncCon", e, "Hit exception paring full sync request data item");
                }
            }
            // The pre-decrement shifts the value by one. A value of 2 hits case 1 and schedules
            // sync 4 (periodic). A value of 3 hits case 2 and schedules sync 5 (upgrade). The
            // default of 1 becomes 0 and schedules nothing.
            switch (--requestType)
            {
            case 1:
                LogUtil.info("NewHomeContactSyncCon", "Requesting periodic full sync");
                controller.scheduleSync(4);
                return;
            case 2:
                LogUtil.info("NewHomeContactSyncCon", "Requesting upgrade full sync");
                controller.scheduleSync(5);
                return;
            default:
                break;
            }
        }
    }

    /**
     * Legacy paths need both the feature flag and an SDK below 30. For example, the flag on with
     * SDK 30 still gives false.
     */
    private static boolean useLegacyContactPaths(Context context) {
        return ((FeatureFlags) FeatureFlags.holder.get(context)).isLegacyContactsEnabled() && Build.VERSION.SDK_INT < 30;
    }

    /**
     * Reads exactly the first five delays, one per policy slot. An array shorter than five throws
     * ArrayIndexOutOfBoundsException, and entries past the fifth are ignored.
     */
    public TileWrapperOrphans(long[] delays) {
        wrapped = new DelayPolicy[5];
        for (int i = 0; i < 5; i++) {
            long delay = delays[i];
            // A positive delay gets a FixedDelayPolicy with that value. A delay of 0 or a negative
            // one gets a NoDelayPolicy, so -5 and 0 behave alike.
            if (delay > 0L) {
                ((DelayPolicy[]) wrapped)[i] = new FixedDelayPolicy(delay);
            } else {
                ((DelayPolicy[]) wrapped)[i] = new NoDelayPolicy();
            }
        }
    }

    /**
     * Moves the watch face controller into or out of ambient. It first switches the timers, then
     * either draws an ambient frame or resumes interactive drawing.
     */
    public final void setAmbientMode(boolean inAmbient) {
        LogUtil.debug("WatchFaceUiController", TimerEvent.appendBoolean(inAmbient, "setInAmbientMode "));
        WatchFaceUiController controller = (WatchFaceUiController) wrapped;
        AmbientTimerController timers = (AmbientTimerController) controller.timerControllerProvider.get();
        // The timer flag is updated only when it actually changes, and timers are swapped only
        // while ambientActive is set. Entering ambient stops the interactive timer and starts the
        // ambient one; leaving does the reverse.
        if (timers.interactiveActive != inAmbient) {
            timers.interactiveActive = inAmbient;
            if (timers.ambientActive) {
                if (inAmbient) {
                    timers.stopInteractiveTimer();
                    timers.startAmbientTimer();
                } else {
                    timers.stopAmbientTimer();
                    timers.startInteractiveTimer();
                }
            }
        }
        if (inAmbient) {
            // The ambient update is posted to the callbacks' handler as a TaskRunner. When posting
            // returns false, refreshVisibility and drawAmbientFrame run on this thread instead.
            // This branch returns before invalidate.
            if (!((WatchFaceCallbacks) controller.callbacksProvider.get()).postToHandler(new TaskRunner(controller, 16))) {
                controller.refreshVisibility();
                controller.drawAmbientFrame();
            }
            return;
        }
        // When rendering is offloaded, the renderer draws the current state directly. Otherwise
        // interactive mode is resumed and visibility refreshed. Both ways end in invalidate.
        if (WatchFaceUiController.offloadRendering) {
            controller.renderer.render(controller.currentState());
        } else {
            controller.resumeInteractive();
            controller.refreshVisibility();
        }
        controller.invalidate();
    }
}
