/*
 * Handles the two buttons of the OOBE tutorial, choosing the behavior by the kind given at
 * construction. Kind 18 fades out the splash, switches the module to the tutorial splash mode,
 * posts a show event and schedules a picker task after the module's timeout. Kind 19 asks the OOBE
 * service to handle event 12, replaces the tutorial notification with one that offers to restart
 * the tutorial, and posts a hide event. Both branches read and change the shared OobeModule held
 * in target.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.activity.ComponentActivity;

import com.google.android.clockwork.home.oobe.OobeModule;
import com.google.android.clockwork.sysui.events.TilesTutorialHideEvent;
import com.google.android.clockwork.sysui.events.TilesTutorialShowEvent;

import java.util.concurrent.TimeUnit;

/**
 * The OOBE module's tutorial buttons (split from ActionClickListener, kinds 18 and 19): 18 (next)
 * fades the splash and starts the tutorial, 19 (skip) ends it and posts the restart notification.
 */
public final class OobeTutorialButtonListener implements View.OnClickListener {
    /**
     * Chooses the onClick branch; any value other than 18 or 19 makes a click do nothing, because
     * the switch has no default.
     */
    private final int kind;
    public final OobeModule target;

    public OobeTutorialButtonListener(OobeModule module, int i) {
        this.kind = i;
        this.target = module;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 18: {
                OobeModule module = this.target;
                // The splash fades over 500 ms, and OobeTaskRunnable runs when the fade ends. The
                // mode change, event post and scheduling below run immediately, without waiting
                // for the fade.
                module.splashView.animate()
                      .alpha(0.0f)
                      .setDuration(500L)
                      .withEndAction(new OobeTaskRunnable(module, 20))
                      .withLayer()
                      .start();
                // The mode is set at once, so the tutorial splash mode is active while the fade is
                // still running.
                module.setUiMode(DisplayMode.MODE_TUTORIAL_SPLASH);
                UiModeController broker = module.uiEngine;
                TilesTutorialShowEvent event = new TilesTutorialShowEvent();
                broker.postEvent(event);
                Context splashContext = module.activity.getApplicationContext();
                // The picker task gets the application context rather than the activity, so the
                // delayed task does not hold the activity.
                PickerTask task = new PickerTask(splashContext, 1);
                ExecutorProvider provider = (ExecutorProvider) module.secondaryProvider.get();
                TimeUnit units = TimeUnit.MILLISECONDS;
                long delay = OobeModule.TIMEOUT_MILLIS;
                // The task runs once, OobeModule.TIMEOUT_MILLIS after the click, on the scheduled
                // executor of the module's secondary provider.
                provider.getScheduledExecutor().schedule(task, delay, units);
                break;
            }
            case 19: {
                OobeModule module = this.target;
                ComponentActivity activity = module.activity;
                // The service is addressed by class name within the activity's own package, and
                // the event type extra tells it which event to handle.
                Intent intent = new Intent().setClassName(activity, "com.google.android.clockwork.home.oobe.OobeService");
                intent.putExtra("event_type", 12);
                module.activity.startService(intent);
                Shim logger = module.analyticsLogger;
                // The logger's delegate is cast to Context and used as the context for every
                // notification call below.
                Context appContext = (Context) logger.delegate;
                NotificationManager manager = appContext.getSystemService(NotificationManager.class);
                // Any earlier tutorial notification with this tag and id 0 is removed before the
                // new one is posted under the same tag and id.
                manager.cancel("TutorialNotification", 0);
                NotificationChannel fallbackChannel = new NotificationChannel("oobe_channel",
                        "oobe_channel", NotificationManager.IMPORTANCE_LOW);
                // The channel is created before the builder uses its id; creating it again on
                // later clicks reuses the same id.
                manager.createNotificationChannel(fallbackChannel);
                appContext = (Context) logger.delegate;
                Notification.Builder builder = new Notification.Builder(appContext, "oobe_channel");
                Object contextRef = logger.delegate;
                Intent restartIntent = new Intent("com.google.android.clockwork.home2.module.oobe.ACTION_RESTART_OOBE");
                // The restart action sends a broadcast with the restart action string, and
                // FLAG_IMMUTABLE keeps other apps from changing its intent.
                PendingIntent restartPending = PendingIntent.getBroadcast(
                        (Context) contextRef, 0, restartIntent, PendingIntent.FLAG_IMMUTABLE);
                contextRef = logger.delegate;
                builder.setContentTitle(((Context) contextRef).getString(2132017938));
                contextRef = logger.delegate;
                builder.setContentText(((Context) contextRef).getString(2132017922));
                contextRef = logger.delegate;
                String actionText = ((Context) contextRef).getString(2132017953);
                Notification.Action.Builder actionBuilder = new Notification.Action.Builder(
                        0, actionText, restartPending);
                builder.addAction(actionBuilder.build());
                builder.setSmallIcon(2131231331);
                // Auto-cancel removes the notification once it is tapped.
                builder.setAutoCancel(true);
                Notification notification = builder.build();
                manager.notify("TutorialNotification", 0, notification);
                module.uiEngine.postEvent(new TilesTutorialHideEvent());
                break;
            }
        }
    }
}
