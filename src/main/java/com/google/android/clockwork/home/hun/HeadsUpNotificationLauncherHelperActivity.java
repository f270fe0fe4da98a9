package com.google.android.clockwork.home.hun;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.clockwork.common.logging.defs.Counter;
import com.google.android.clockwork.common.stream.StreamItemIdAndRevision;
import com.google.android.clockwork.home.common.display.HomeColorPalette;
import com.google.android.clockwork.home.logging.HomeVisitsLogger;

import unnamed.InjectedActivity;
import unnamed.LauncherServiceConnection;
import dagger.Lazy;
import unnamed.ThemeColors;

/** Activity used to launch pending intent. */
public class HeadsUpNotificationLauncherHelperActivity extends InjectedActivity {
    /** Indicates whether we've seen a tap intent before */
    public boolean hasTappedOnce;
    public Lazy eventLogger;

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hun_launcher_helper);

        int color = HomeColorPalette.getDarkUiPaletteColor(ThemeColors.getPrimaryColor(this), 13);
        // The layout must contain hun_launcher_background; findViewById returns null otherwise and
        // this call throws.
        findViewById(R.id.hun_launcher_background).setBackgroundColor(color);

        // Reset on each creation, so a recreated activity treats its next resume as the first
        // launch.
        hasTappedOnce = false;
    }

    @Override
    protected final void onResume() {
        super.onResume();

        // Runs on every resume; the pending intent is sent only on the first one, and later
        // resumes finish this activity.
        dispatchLaunchIntent();
        Intent serviceIntent = new Intent().setClassName(
                this, "com.google.android.clockwork.home.hun.HeadsUpNotificationService");
        StreamItemIdAndRevision streamItemIdAndRevision =
                (StreamItemIdAndRevision) getIntent().getExtras().getParcelable("extra_stream_item_id");
        LauncherServiceConnection connection =
                new LauncherServiceConnection(this, streamItemIdAndRevision);
        // Flags are 0, so this binding never creates the service.
        if (!bindService(serviceIntent, connection, 0)) {
            // A failed bind is still released with unbindService.
            unbindService(connection);
        }
    }

    /** Dispatch launch intent and finish, according to current state. */
    private final void dispatchLaunchIntent() {
        if (hasTappedOnce) {
            finish();
            return;
        }
        // The tap is logged even when no pending intent was supplied or sending it fails.
        PendingIntent intent =
                (PendingIntent) getIntent().getExtras().getParcelable("extra_launch_intent");
        ((HomeVisitsLogger) eventLogger.get()).incrementCounter(Counter.WEAR_HOME_HUN_EXPANDED_TAPPED);

        // Try to send the original pending intent.
        if (intent != null) {
            try {
                intent.send();
            } catch (PendingIntent.CanceledException e) {
                // Do nothing, we just can't launch an intent.
            }
        }

        // Stay open after the first launch; finish on the next one.
        if (!hasTappedOnce) {
            hasTappedOnce = true;
            return;
        }
        finish();
    }
}
