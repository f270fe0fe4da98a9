/*
 * A helper activity that sends a heads-up notification's launch PendingIntent and then binds to
 * the heads-up service for the tapped stream item. Every resume runs the tap handling first, and
 * that handling works in two phases through launchHandled: the first resume sends the intent and
 * the next one finishes the activity. Each resume also makes a new LauncherServiceConnection and
 * binds it.
 */
package com.google.android.clockwork.sysui.mainui.hun.service;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.libraries.wear.wcs.contract.notification.StreamItemIdAndRevision;

import unnamed.BaseHeadsUpNotificationLauncherHelperActivity;
import unnamed.ColorBlender;
import unnamed.EventLogger;
import javax.inject.Provider;
import unnamed.LauncherServiceConnection;
import unnamed.LogEvent;
import unnamed.ThemeColors;
import unnamed.UiSettings;

public class HeadsUpNotificationLauncherHelperActivity extends BaseHeadsUpNotificationLauncherHelperActivity {
    /**
     * Set to false in onCreate, and set to true after the first resume's launch attempt.
     */
    public boolean launchHandled;
    public Provider loggerProvider;
    public Provider settingsProvider;

    private final void handleExpandedTap() {
        Bundle extras = getIntent().getExtras();
        // Throws a NullPointerException if the activity was started without extras.
        extras.getClass();
        PendingIntent pendingIntent = (PendingIntent) extras.getParcelable("extra_launch_intent");
        ((EventLogger) this.loggerProvider.get()).logEvent(LogEvent.HUN_EXPANDED_TAPPED);
        // A null PendingIntent is skipped but the flag is still set, so the activity still waits
        // for one more resume before it finishes.
        if (pendingIntent != null && !launchHandled) {
            try {
                pendingIntent.send();
            } catch (PendingIntent.CanceledException e) {
                // A canceled intent finishes the activity at once, without setting the flag.
                finish();
                return;
            }
        }
        // The first call only sets launchHandled; the next resume, after returning from the
        // launched screen, finishes. The PendingIntent is sent only on the first call.
        if (launchHandled) {
            finish();
            return;
        }
        launchHandled = true;
    }

    @Override
    protected final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131624243);
        UiSettings settings = (UiSettings) this.settingsProvider.get();
        // The view's background is the theme background color at 0.4 alpha.
        findViewById(2131427845).setBackgroundColor(ColorBlender.withAlpha(ThemeColors.getBackgroundColor(this), 0.4f, null));
        this.launchHandled = false;
    }

    @Override
    protected final void onResume() {
        super.onResume();
        handleExpandedTap();
        Bundle extras = getIntent().getExtras();
        extras.getClass();
        StreamItemIdAndRevision streamItemIdAndRevision = (StreamItemIdAndRevision) extras.getParcelable("extra_stream_item_id");
        LauncherServiceConnection connection = new LauncherServiceConnection(this, streamItemIdAndRevision);
        // Flag 0 omits BIND_AUTO_CREATE, so this binding does not create the service.
        if (!bindService(new Intent(this, HeadsUpNotificationService.class), connection, 0)) {
            unbindService(connection);
        }
    }
}
