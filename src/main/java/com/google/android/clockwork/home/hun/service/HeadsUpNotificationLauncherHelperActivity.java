/*
 * A tap target for an expanded heads-up notification. On each resume it fires the PendingIntent
 * passed in extra_launch_intent, at most once per creation, and binds HeadsUpNotificationService
 * with HunServiceConnection for the stream item in extra_stream_item_id.
 */
package com.google.android.clockwork.home.hun.service;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.libraries.wear.wcs.contract.notification.StreamItemIdAndRevision;

import java.util.Objects;

import unnamed.ColorPalettes;
import unnamed.CompanionUtil;
import unnamed.HunServiceConnection;
import unnamed.InjectableActivity2;
import unnamed.Provider2;
import unnamed.Shim;
import unnamed.WearEvent;

public class HeadsUpNotificationLauncherHelperActivity extends InjectableActivity2 {
    /**
     * False after onCreate. Set by the first handleLaunchIntent, after which any later resume just
     * finishes.
     */
    public boolean tapped;
    public Provider2 loggerProvider;
    public Provider2 themeProvider;

    private final void handleLaunchIntent() {
        // Throws NullPointerException if the launching intent has no extras. A missing launch
        // intent only skips the send.
        PendingIntent launchIntent = (PendingIntent) Objects.requireNonNull(getIntent().getExtras()).getParcelable("extra_launch_intent");
        if (this.tapped) {
            finish();
            return;
        }
        ((Shim) this.loggerProvider.get()).registerObserver(WearEvent.HUN_EXPANDED_TAPPED);
        if (launchIntent != null) {
            try {
                launchIntent.send();
            } catch (PendingIntent.CanceledException e) {
            }
        }
        if (this.tapped) {
            finish();
        } else {
            this.tapped = true;
        }
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.notification_tap_target);
        CompanionUtil companionUtil = (CompanionUtil) this.themeProvider.get();
        // The app's primary colour is moved onto a palette with factor 0.4f and painted behind the
        // tap target.
        int appBackgroundColor = ColorPalettes.adjustToPalette(CompanionUtil.getPrimaryColor(this), 0.4f, null);
        findViewById(R.id.notification_tap_target_root).setBackgroundColor(appBackgroundColor);
        this.tapped = false;
    }

    @Override
    protected final void onResume() {
        super.onResume();
        handleLaunchIntent();
        StreamItemIdAndRevision streamItemId = (StreamItemIdAndRevision) Objects.requireNonNull(getIntent().getExtras()).getParcelable("extra_stream_item_id");
        HunServiceConnection serviceConnection = new HunServiceConnection(this, streamItemId);
        if (!bindService(new Intent(this, HeadsUpNotificationService.class), serviceConnection, 0)) {
            // Even a failed bind releases the connection here, so it is never left registered.
            unbindService(serviceConnection);
        }
    }
}
