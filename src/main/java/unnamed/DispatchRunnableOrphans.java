/*
 * Runs one deferred action chosen by kind, reading three untyped slots whose meaning depends on
 * the constructor used. Kind 12 waits a second and then posts a DispatchRunnable of kind 13, which
 * replays recognized handwriting strokes on a secondary overlay and finally queues a dismiss task.
 * Kind 1 ends a view transition, 2 sets an image from a future, 9 switches on-body detection for
 * the dynamic ringer from an intent, 11 gives a set-watch-face task a listener and schedules it,
 * and 15 handles package broadcasts.
 */
package unnamed;

import com.google.common.util.concurrent.SettableFuture;
import com.google.android.gms.wearable.internal.MessageEventParcelable;
import com.google.android.clockwork.home.contacts.photo.PhotoFetcher$BitmapCallback;
import com.google.android.clockwork.common.concurrent.ThreadUtils;
import com.google.android.clockwork.common.time.DefaultClock;
import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.PowerManager;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.ImageView;
import androidx.wear.ambient.MultiTargetHolder;
import com.google.android.clockwork.common.gestures.RetailGestureFrameLayout;
import com.google.android.clockwork.common.setup.wearable.SetupService;
import com.google.android.clockwork.common.system.connection.CellularInfo;
import com.google.android.clockwork.common.system.connection.ConnectionInfo;
import com.google.android.clockwork.common.wearable.view.PositionLayout;
import com.google.android.clockwork.home.handwriting.EmojiRecognizerActivity;
import com.google.android.clockwork.home.packagemanager.PackageChangesNotificationService;
import com.google.android.clockwork.home.quickactionsui.QuickActionsScrollView;
import com.google.android.clockwork.sysui.common.uimodetray.ScrollableTrayView;
import com.google.android.clockwork.sysui.events.TrayInitializationEvent;
import com.google.android.clockwork.sysui.mainui.module.watchfacepicker.WatchFacePickerView;
import com.google.android.clockwork.sysui.mainui.rootview.HomeRootView;
import com.google.android.libraries.handwriting.base.Stroke;
import com.google.android.libraries.handwriting.base.StrokeList;
import com.google.android.libraries.handwriting.gui.HandwritingOverlayView;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.Objects;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/**
 * The DispatchRunnable kinds that no existing class constructs (1, 2, 9, 11, 15; 12 and the stroke
 * replay 13 that only 12 posts) and whose types are declared nowhere, with their constructors
 * (split from it). Out of the build.
 */
public final class DispatchRunnableOrphans implements Runnable {
    /**
     * Each constructor fills the three slots in its own order; for example, primary is the URL for
     * kind 2 but the controller for kind 9.
     */
    public final java.lang.Object primary;
    private final int kind;
    public final java.lang.Object tertiary;
    public final java.lang.Object secondary;

    public final void run() {
        // There is no default branch, so any kind outside those listed makes run a no-op.
        switch (this.kind) {
            case 12: {
                Object controllerObject = this.secondary;
                Object recognition = this.primary;
                Object onDone = this.tertiary;
                MultiTargetHolder ambientController = (MultiTargetHolder) controllerObject;
                Handler handler = ((EmojiRecognizerActivity) ambientController.a).mainHandler;
                // The runnable is posted with a 1000 ms delay on the activity's main handler, and
                // the same three objects are handed on with kind 13.
                handler.postDelayed(new DispatchRunnable(ambientController, (TaggedLogger2) recognition, (TileResourceHandler) onDone, 13), 1000L);
                return;
            }
            case 13: {
                Object controllerObject = this.secondary;
                Object recognition = this.primary;
                Object onDone = this.tertiary;
                MultiTargetHolder ambientController = (MultiTargetHolder) controllerObject;
                ambientController.N(false);
                EmojiRecognizerActivity activity = (EmojiRecognizerActivity) ambientController.a;
                HomeHelper homeHelper = activity.recognizer;
                Object strokes = ((TaggedLogger2) recognition).strokes;
                HandwritingOverlayView handwritingOverlayView = activity.secondaryOverlay;
                // requireNonNull throws before any stroke is scheduled if the activity has no
                // secondary overlay.
                Objects.requireNonNull(handwritingOverlayView);
                MultiTargetHolder overlayController = new MultiTargetHolder(handwritingOverlayView);
                // Width and height are read once here, so every replayed point uses the overlay
                // size at scheduling time.
                int width = ((EmojiRecognizerActivity) ambientController.a).secondaryOverlay.getWidth();
                int height = ((EmojiRecognizerActivity) ambientController.a).secondaryOverlay.getHeight();
                StrokeList strokeList = (StrokeList) strokes;
                // With no strokes nothing is queued, not even the dismiss task.
                if (strokeList.isEmpty()) {
                    return;
                }
                // Replay the recognized strokes on the overlay with their original timing
                long uptimeMillis = SystemClock.uptimeMillis();
                // The first point of the first stroke sets the time origin, so that stroke must
                // have at least one point; every delay below is a point's time minus this origin.
                float startTime = ((Stroke) strokeList.get(0)).points.get(0).time;
                int strokeCount = ((List) strokes).size();
                long maxDelay = 0L;
                for (int i4 = 0; i4 < strokeCount; i4++) {
                    Stroke stroke = (Stroke) ((List) strokes).get(i4);
                    // Strokes without points are skipped entirely.
                    if (!stroke.points.isEmpty()) {
                        // This is the stroke's start on the uptime clock. For example, with the
                        // origin at 200 and the stroke's first point at 700, strokeStart is now +
                        // 500; casting to long truncates toward zero.
                        long strokeStart = uptimeMillis + ((long) (stroke.points.get(0).time - startTime));
                        for (int j = 0; j < stroke.points.size(); j++) {
                            Stroke.Point point = stroke.points.get(j);
                            // The first point gets 0, the last gets 1 and the points between get
                            // 2. A one-point stroke gets only 0, because j == 0 is tested first.
                            int action = j == 0 ? 0 : j == stroke.points.size() + -1 ? 1 : 2;
                            float offset = point.time - startTime;
                            // Each task is added to homeHelper.primary before it is posted, so
                            // that list holds every replay task scheduled.
                            StrokeReplayTask strokeReplayTask = new StrokeReplayTask(overlayController, strokeStart, uptimeMillis, point, startTime, action, width, strokeList, height);
                            ((List) homeHelper.primary).add(strokeReplayTask);
                            Shim scheduler = (Shim) homeHelper.secondary;
                            long delay = (long) offset;
                            // The delay is the point's offset from the origin in whole
                            // milliseconds; for example, 350.7 becomes 350.
                            scheduler.postDelayed2(strokeReplayTask, delay);
                            // maxDelay keeps the latest point's delay so the dismiss task can
                            // follow all of them.
                            maxDelay = Math.max(maxDelay, delay);
                        }
                    }
                }
                // onDone is checked only after every point task has been queued.
                Objects.requireNonNull(onDone);
                // The dismiss task runs 1000 ms after the latest point; for example, points up to
                // 2400 ms give a dismiss at 3400 ms.
                DismissTask dismissTask = new DismissTask((TileResourceHandler) onDone, 19);
                ((List) homeHelper.primary).add(dismissTask);
                ((Shim) homeHelper.secondary).postDelayed2(dismissTask, maxDelay + 1000L);
                return;
            }
            case 1: {
                Object holder = this.secondary;
                Object view = this.primary;
                Object animationInfo = this.tertiary;
                // A null animationInfo throws here, before the transition is touched.
                // endViewTransition runs before complete(), so the view has left the parent's
                // transition by the time completion is signalled.
                XKotlinIntrinsicsPlaceholder.checkNotNullParameter(animationInfo, "$animationInfo");
                ((ViewTransitionHolder) holder).parent.endViewTransition((View) view);
                ((TransitionCompleter) animationInfo).complete();
                return;
            }
            case 2: {
                Object imageView = this.tertiary;
                Object future = this.secondary;
                String url = (String) this.primary;
                // The slots are read as the constructor stored them: the view from tertiary, the
                // future from secondary and the URL from primary.
                ImageLoader.setImageFromFuture((ImageView) imageView, (Future) future, url);
                return;
            }
            case 9: {
                DynamicRingerController dynamicRingerController = (DynamicRingerController) this.primary;
                Context context = (Context) this.tertiary;
                Intent intent = (Intent) this.secondary;
                // When the feature is off, detection stops whatever the intent says.
                if (!(Boolean) dynamicRingerController.enabledSupplier.get()) {
                    dynamicRingerController.stopDetection(context);
                    return;
                }
                // An intent without the extra only triggers the logger call, and detection is left
                // as it was.
                if (!intent.hasExtra("enabled")) {
                    dynamicRingerController.logger.accept("DynRingOnBodyReceiver");
                    return;
                }
                if (!intent.getBooleanExtra("enabled", false)) {
                    dynamicRingerController.stopDetection(context);
                    return;
                }
                // The enabled setting is saved before a detector is chosen, even if none ends up
                // registered.
                DynamicRingerController.setDetectionEnabled(context, true);
                // An existing detector is kept, so a repeated enable intent doesn't build or
                // register a second one.
                if (dynamicRingerController.detector == null) {
                    SensorManager sensorManager = context.getSystemService(SensorManager.class);
                    // LLOB is used when its sensor is available, combined with activity
                    // recognition when combinedSupplier is true. Otherwise activity recognition is
                    // used alone.
                    if (LlobDetector.isAvailable(sensorManager)) {
                        LlobDetector llobDetector = new LlobDetector(sensorManager);
                        if (((Boolean) dynamicRingerController.combinedSupplier.get()).booleanValue()) {
                            LogUtil.info("DynRingOnBodyReceiver", "Dynamic ringer will use combined AR & LLOB detector");
                            ActivityRecognitionDetector activityDetector = DynamicRingerController.createActivityRecognitionDetector(context);
                            ElapsedTimes elapsedTimes = (ElapsedTimes) DefaultClock.INSTANCE.get(context);
                            dynamicRingerController.detector = new CombinedOffBodyDetector(llobDetector, activityDetector, elapsedTimes);
                        } else {
                            LogUtil.info("DynRingOnBodyReceiver", "Dynamic ringer will use LLOB detector");
                            dynamicRingerController.detector = llobDetector;
                        }
                    } else {
                        dynamicRingerController.detector = DynamicRingerController.createActivityRecognitionDetector(context);
                        LogUtil.info("DynRingOnBodyReceiver", "Dynamic ringer will use AR detector");
                    }
                    OffBodyDetector offBodyDetector = dynamicRingerController.detector;
                    // The callback is registered only for a detector created in this call. A null
                    // detector leaves the enabled setting on with nothing registered.
                    if (offBodyDetector != null) {
                        offBodyDetector.register(new DynamicRingerCallback(context));
                        return;
                    }
                }
                return;
            }
            case 11: {
                Object task = this.primary;
                Object callbackHolder = this.secondary;
                ComponentName componentName2 = (ComponentName) this.tertiary;
                // The listener is set on the task before schedule() runs.
                WatchFaceSetListener listener = new WatchFaceSetListener((WatchFaceSetCallbackHolder) callbackHolder, componentName2);
                SetWatchFaceTask setWatchFaceTask = (SetWatchFaceTask) task;
                setWatchFaceTask.listener = listener;
                setWatchFaceTask.schedule();
                return;
            }
            case 15: {
                Object handlerObject = this.primary;
                Object intentObject = this.secondary;
                Object contextObject = this.tertiary;
                LogUtil.debugLoggableFormat("PackageUpdateReceiver", "onReceive: %s", intentObject);
                // A null intent, or one whose action isn't in knownPackages, falls through to the
                // warning at the end.
                if (intentObject != null) {
                    ImmutableList knownPackages = PackageUpdateHandler.knownPackages;
                    Intent intent = (Intent) intentObject;
                    if (knownPackages.contains(intent.getAction())) {
                        // The package name is the data URI's scheme-specific part; for example,
                        // package:com.example gives com.example. It stays null when the intent has
                        // no data.
                        String schemeSpecificPart = null;
                        if (intent.getData() != null) {
                            schemeSpecificPart = intent.getData().getSchemeSpecificPart();
                        }
                        if ("android.intent.action.PACKAGE_ADDED".equals(intent.getAction())) {
                            // On PACKAGE_ADDED, the file getEmbeddedApkFile returns for the
                            // package is deleted if it exists. This happens before the null check
                            // below, so the name may be null here.
                            File embeddedApkFile = CompanionUtil.getEmbeddedApkFile((Context) contextObject, schemeSpecificPart);
                            if (embeddedApkFile.exists()) {
                                embeddedApkFile.delete();
                            }
                        }
                        if (schemeSpecificPart != null) {
                            Context context4 = (Context) contextObject;
                            // Only when the changed package is this app is the default ambient
                            // setting applied, on the background executor.
                            if (context4.getPackageName().equals(schemeSpecificPart)) {
                                CompanionUtil.applyDefaultAmbientOnce(context4, ((ExecutorProvider) ExecutorManager.flags.getAsyncTaskExecutor()).getBackgroundExecutor());
                            }
                            // Below API level 30 the package's watch faces are updated and its
                            // package info is refreshed; from 30 on this block is skipped.
                            if (Build.VERSION.SDK_INT < 30) {
                                PackageUpdateHandler packageUpdateHandler = (PackageUpdateHandler) handlerObject;
                                WatchFaceBackgroundJobs backgroundJobs = packageUpdateHandler.watchFaceSupport;
                                LogUtil.debugFormat("WatchFaceBackgroundJobs", "Updating all watch faces in package: %s", schemeSpecificPart);
                                WatchFaceUpdateJob updateJob = ((WatchFaceJobFactory) backgroundJobs.jobFactory).createUpdateJob(schemeSpecificPart);
                                ((Executor) backgroundJobs.executor).execute(updateJob);
                                PackageInfoFetcher packageInfoFetcher = packageUpdateHandler.packageInfoFetcher;
                                // The package named by this literal gets no package-info handling
                                // and instead runs pendingRunnable below.
                                if (!schemeSpecificPart.equals("com.google.android.gms")) {
                                    String schemeSpecificPart2 = intent.getData().getSchemeSpecificPart();
                                    // Added or changed refreshes the package's info, and removed
                                    // or fully removed runs a retried CurrentItemTask whose
                                    // outcome goes to BridgeModeDeleteCallback. Any other action
                                    // does nothing here.
                                    if ("android.intent.action.PACKAGE_ADDED".equals(intent.getAction()) || "android.intent.action.PACKAGE_CHANGED".equals(intent.getAction())) {
                                        packageInfoFetcher.onPackageUpdated(schemeSpecificPart2);
                                    } else if ("android.intent.action.PACKAGE_FULLY_REMOVED".equals(intent.getAction()) || "android.intent.action.PACKAGE_REMOVED".equals(intent.getAction())) {
                                        ListenableFuture future = RetryingFutures.scheduleWithRetry(new CurrentItemTask(packageInfoFetcher, schemeSpecificPart2, 2), packageInfoFetcher.backoff, EmptyTask.DEFAULT, ((ExecutorProvider) packageInfoFetcher.executorProvider.get()).getRetryScheduler());
                                        future.addListener(new BridgeModeDeleteCallback(future, schemeSpecificPart2), packageInfoFetcher.callbackExecutor());
                                    } else {
                                        ListenableFuture ignored = CompletedFutures.NULL_FUTURE;
                                    }
                                }
                            }
                        } else {
                            // Without a package name the intent is still forwarded to the
                            // notification service below.
                            LogUtil.error("PackageUpdateReceiver", "Expected URI with packagename for action: " + intent.getAction());
                        }
                        Context context5 = (Context) contextObject;
                        // For every known action, the same intent is retargeted to
                        // PackageChangesNotificationService and started through the service
                        // provider.
                        intent.setClass(context5, PackageChangesNotificationService.class);
                        PackageUpdateHandler packageUpdateHandler2 = (PackageUpdateHandler) handlerObject;
                        ((Shim) packageUpdateHandler2.serviceProvider.get()).startService(context5, intent);
                        RemoteCleaner remoteCleaner = packageUpdateHandler2.remoteCleaner;
                        // Remote cleanup runs only for removal actions that carry a package name.
                        // It waits for the data item client future and runs on the cleaner's
                        // executor.
                        if (schemeSpecificPart != null && ("android.intent.action.PACKAGE_FULLY_REMOVED".equals(intent.getAction()) || "android.intent.action.PACKAGE_REMOVED".equals(intent.getAction()))) {
                            String schemeSpecificPart3 = schemeSpecificPart;
                            ListenableFuture future = remoteCleaner.dataItemClient.get();
                            future.addListener(new DismissalWriter2(remoteCleaner, future, schemeSpecificPart3), remoteCleaner.executor.get());
                        }
                        if ("com.google.android.gms".equals(schemeSpecificPart)) {
                            // The pending runnable runs synchronously on the current thread.
                            packageUpdateHandler2.pendingRunnable.run();
                        }
                        return;
                    }
                }
                // String.valueOf turns a null intent into the text "null" in the warning.
                LogUtil.warn("PackageUpdateReceiver", "Invalid intent started PackageUpdateReceiver: ".concat(String.valueOf(String.valueOf(intentObject))));
                return;
            }
        }
    }

    /**
     * The slots are filled as kind 2 reads them: the view in tertiary, the future in secondary and
     * the URL in primary.
     */
    public DispatchRunnableOrphans(MinSizeImageView minSizeImageView, ListenableFuture listenableFuture, String str, int kind) {
        this.kind = kind;
        this.tertiary = minSizeImageView;
        this.secondary = listenableFuture;
        this.primary = str;
    }

    /**
     * The slots are filled as kind 9 reads them: the controller in primary, the context in
     * tertiary and the intent in secondary.
     */
    public DispatchRunnableOrphans(DynamicRingerController dynamicRingerController, Context context, Intent intent, int kind) {
        this.kind = kind;
        this.primary = dynamicRingerController;
        this.tertiary = context;
        this.secondary = intent;
    }

    /**
     * The slots are filled as kind 1 reads them: the holder in secondary, the view in primary and
     * the animation info in tertiary.
     */
    public DispatchRunnableOrphans(ViewTransitionHolder viewTransitionHolder, View view, AnimatorTransitionHolder animatorTransitionHolder, int kind) {
        this.kind = kind;
        this.secondary = viewTransitionHolder;
        this.primary = view;
        this.tertiary = animatorTransitionHolder;
    }

    /**
     * The slots are filled as kind 15 reads them: the handler in primary, the intent in secondary
     * and the context in tertiary.
     */
    public DispatchRunnableOrphans(PackageUpdateHandler packageUpdateHandler, Intent intent, Context context, int kind) {
        this.kind = kind;
        this.primary = packageUpdateHandler;
        this.secondary = intent;
        this.tertiary = context;
    }

    /**
     * The slots are filled as kind 11 reads them: the task in primary, the callback holder in
     * secondary and the component in tertiary.
     */
    public DispatchRunnableOrphans(SetWatchFaceTask setWatchFaceTask, WatchFaceSetCallbackHolder watchFaceSetCallbackHolder, ComponentName componentName, int kind) {
        this.kind = kind;
        this.primary = setWatchFaceTask;
        this.secondary = watchFaceSetCallbackHolder;
        this.tertiary = componentName;
    }

    /**
     * The slots are filled as kinds 12 and 13 read them: the controller in secondary, the
     * recognition in primary and the done handler in tertiary.
     */
    public DispatchRunnableOrphans(MultiTargetHolder ambientController, TaggedLogger2 taggedLogger2, TileResourceHandler tileResourceHandler, int kind) {
        this.kind = kind;
        this.secondary = ambientController;
        this.primary = taggedLogger2;
        this.tertiary = tileResourceHandler;
    }
}
