package com.google.android.clockwork.home;

import android.app.Application;
import android.app.Notification;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.graphics.Rect;
import android.media.session.MediaSession;
import android.net.Uri;
import android.os.Bundle;
import android.os.Process;
import android.os.SystemClock;
import android.service.notification.StatusBarNotification;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RemoteViews;
import android.widget.TextView;

import java.util.List;

import com.google.android.clockwork.common.stream.notificationcollector.ListenableNotificationListenerService;
import com.google.android.clockwork.common.stream.notificationcollector.ListenableNotificationListenerService$NotificationServiceListener;
import com.google.android.clockwork.home.activity.HomeActivity;
import com.google.android.clockwork.home.activity.HomeActivityBase;
import com.google.android.clockwork.home.module.oobe.OobeService;
import com.google.android.clockwork.home.module.oobe.OobeServiceBase;
import com.google.android.clockwork.home.module.oobe.RetailOobeService;
import com.google.android.clockwork.home2.module.oobe.HintOverlayService;
import com.google.android.clockwork.stream.NotificationCollector;
import com.google.android.clockwork.stream.watch.WatchStreamManagerService;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPackageManager;

/**
 * The launcher's start as {@link LauncherStart} runs it, for the tests of the start jobs: the
 * long-lived process's provider, then the home activity.
 */
public final class LauncherTestSupport {
    private LauncherTestSupport() {}

    /**
     * Creates the long-lived process's provider the way the platform does, through its manifest
     * authority, with the stream manager service it binds to; once per sandbox, as the provider
     * itself runs once per process.
     */
    public static void startLongLivedProcess(Application application) {
        // What install grants the launcher, a system app, of what its manifest requests: the
        // Bluetooth status module's A2DP lookup, the start's listener authorization, the pay
        // components' toggling, the tiles' usage stats and the NFC screen's palm lock.
        List<String> installGranted = List.of(android.Manifest.permission.BLUETOOTH,
                "android.permission.WRITE_SECURE_SETTINGS",
                "android.permission.CHANGE_COMPONENT_ENABLED_STATE",
                "android.permission.PACKAGE_USAGE_STATS", "com.google.wear.permission.PALM_LOCK_WINDOW");
        for (String permission : requestedPermissions(application)) {
            if (installGranted.contains(permission)) {
                Shadows.shadowOf(application).grantPermissions(permission);
            }
        }
        if (LongLivedProcessProvider.sInitialized) {
            return;
        }
        // Robolectric creates no service for a bind: the stream manager service is built here and
        // its binder registered for the bind's intent; it is created after the provider (it takes
        // the stream backend the provider built), before the main looper delivers the connection.
        Intent streamIntent = new Intent()
                .setClassName(application, WatchStreamManagerService.class.getName())
                .setAction("ACTION_STREAM");
        ServiceController<WatchStreamManagerService> streamService =
                Robolectric.buildService(WatchStreamManagerService.class, streamIntent);
        Shadows.shadowOf(application).setComponentNameAndServiceForBindServiceForIntent(
                streamIntent, new ComponentName(application, WatchStreamManagerService.class),
                streamService.get().onBind(streamIntent));
        application.getContentResolver().query(
                Uri.parse("content://com.google.android.wearable.app.longlivedprocess"),
                null, null, null, null);
        streamService.create();
        ShadowLooper.idleMainLooper();
    }

    /** The platform grants the launcher, a privileged system app, what its manifest requests. */
    public static void grantRequestedPermissions(Application application) {
        Shadows.shadowOf(application).grantPermissions(requestedPermissions(application));
    }

    private static String[] requestedPermissions(Application application) {
        try {
            return application.getPackageManager()
                    .getPackageInfo(application.getPackageName(), PackageManager.GET_PERMISSIONS)
                    .requestedPermissions;
        } catch (PackageManager.NameNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Starts the long-lived process, then the home activity as the HOME intent starts it. */
    public static ActivityController<HomeActivity> startHomeActivity(Application application) {
        return startHomeActivity(application, HomeActivity.class);
    }

    /** Starts the long-lived process, then the given home screen by its class. */
    public static <T extends HomeActivityBase> ActivityController<T> startHomeActivity(
            Application application, Class<T> homeActivity) {
        startLongLivedProcess(application);

        // The device's fallback watch face, which the OEM preferences name in this package.
        ServiceInfo watchFace = new ServiceInfo();
        watchFace.packageName = application.getPackageName();
        watchFace.name = "com.google.android.wearable.app.DefaultWatchFace";
        watchFace.applicationInfo = application.getApplicationInfo();
        watchFace.nonLocalizedLabel = "Default";
        watchFace.metaData = new Bundle();
        watchFace.metaData.putInt("com.google.android.wearable.watchface.preview",
                android.R.drawable.screen_background_dark);
        ShadowPackageManager packageManager = Shadows.shadowOf(application.getPackageManager());
        packageManager.addOrUpdateService(watchFace);
        IntentFilter watchFaceFilter = new IntentFilter("android.service.wallpaper.WallpaperService");
        watchFaceFilter.addCategory("com.google.android.wearable.watchface.category.WATCH_FACE");
        packageManager.addIntentFilterForService(
                new ComponentName(watchFace.packageName, watchFace.name), watchFaceFilter);

        // Robolectric would connect the heads-up service's bind with no binder, which HunModule
        // reads; its test (home/hun) binds the service it creates.
        Shadows.shadowOf(application).declareComponentUnbindable(new ComponentName(application,
                "com.google.android.clockwork.home.hun.HeadsUpNotificationService"));

        // The tutorial service the OOBE and stream modules bind by class (the retail set's own in
        // retail).
        for (Class<? extends OobeServiceBase> oobe : List.of(OobeService.class, RetailOobeService.class)) {
            Intent oobeIntent = new Intent(application, oobe);
            Shadows.shadowOf(application).setComponentNameAndServiceForBindServiceForIntent(
                    oobeIntent, oobeIntent.getComponent(),
                    Robolectric.buildService(oobe, oobeIntent).create().get().onBind(oobeIntent));
        }

        return Robolectric.buildActivity(homeActivity).setup();
    }

    /**
     * Posts a media session's notification the way the platform delivers it to the launcher, through
     * the connected listener: a MediaStyle notification of an active session, which it returns for
     * the test to release.
     */
    public static MediaSession postMediaNotification(Application application, String title, String artist)
            throws InterruptedException {
        ListenableNotificationListenerService listener = connectNotificationListener(application);
        MediaSession session = new MediaSession(application, "player");
        session.setActive(true);
        Notification media = new Notification.Builder(application, "media")
                .setContentTitle(title)
                .setContentText(artist)
                .setStyle(new Notification.MediaStyle().setMediaSession(session.getSessionToken()))
                .build();
        listener.onNotificationPosted(new StatusBarNotification(application.getPackageName(),
                application.getPackageName(), 1, null, Process.myUid(), 0, media,
                Process.myUserHandle(), null, 5000L));
        return session;
    }

    /**
     * Binds and connects the listener that the stream backend listens on, as the platform does once
     * notification access is allowed, and waits for the collector's first fetch on the stream thread.
     */
    public static ListenableNotificationListenerService connectNotificationListener(
            Application application) throws InterruptedException {
        ListenableNotificationListenerService listener =
                Robolectric.buildService(ListenableNotificationListenerService.class).create().get();
        listener.onBind(new Intent("android.service.notification.NotificationListenerService"));
        listener.onListenerConnected();
        NotificationCollector collector =
                ((ListenableNotificationListenerService$NotificationServiceListener)
                        NotificationCollector.INSTANCE.get(application)).owner.notificationCollector;
        for (int i = 0; i < 200 && !collector.initialFetchCompleted; i++) {
            Thread.sleep(25);
        }
        return listener;
    }

    /**
     * Robolectric creates no service for a bind: builds the tutorial's hint overlay service and
     * registers its binder for the bind the tutorial screens make.
     */
    public static void registerHintOverlayService(Application application) {
        Intent hintIntent = new Intent(application, HintOverlayService.class);
        Shadows.shadowOf(application).setComponentNameAndServiceForBindServiceForIntent(
                hintIntent, hintIntent.getComponent(),
                Robolectric.buildService(HintOverlayService.class, hintIntent).create().get()
                        .onBind(hintIntent));
    }

    /** Whether a text view in the view tree shows the text. */
    public static boolean showsText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (showsText(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Lays the view out on the watch's 454 px screen. */
    public static void layOutOnScreen(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(454, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(454, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 454, 454);
    }

    /**
     * Shows a tile's views as the tile host does: applied, in a window of the 454 px screen (where
     * a touch makes a click), laid out.
     */
    public static View showTile(Context context, RemoteViews views) {
        View tile = views.apply(context, new FrameLayout(context));
        context.getSystemService(WindowManager.class)
                .addView(tile, new WindowManager.LayoutParams(454, 454));
        ShadowLooper.idleMainLooper();
        layOutOnScreen(tile);
        return tile;
    }

    /**
     * Taps the screen where the target shows, as a finger does: a touch at the centre of the
     * target's visible part, dispatched to the root of the laid-out screen or tile (at 0, 0), then
     * the click that the touch posts runs. Fails when the target shows nothing that a finger can
     * touch.
     */
    public static void tapOnScreen(View root, View target) {
        Rect shown = new Rect();
        if (!target.getGlobalVisibleRect(shown) || shown.isEmpty()) {
            throw new AssertionError("nothing to touch: " + target + " shows " + shown);
        }
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(
                now, now, MotionEvent.ACTION_DOWN, shown.exactCenterX(), shown.exactCenterY(), 0));
        root.dispatchTouchEvent(MotionEvent.obtain(
                now, now + 50, MotionEvent.ACTION_UP, shown.exactCenterX(), shown.exactCenterY(), 0));
        ShadowLooper.idleMainLooper();
    }
}
