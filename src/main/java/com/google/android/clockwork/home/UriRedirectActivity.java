/*
 * Forwards the launching intent to the paired device and shows a confirmation overlay, ending the
 * activity once the overlay is hidden.
 */
package com.google.android.clockwork.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.clockwork.host.WearableHost;
import com.google.android.clockwork.remoteintent.RemoteIntentSender;
import com.google.android.clockwork.remoteintent.CapabilityResultCallback;
import com.google.android.gms.wearable.Wearable;

import unnamed.ConfirmationOverlay;
import unnamed.OverlayCallback;

/**
 * Translates {@link android.content.Intent} URI into a companion request.
 */
public class UriRedirectActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // The sender and the original intent are handed to the capability callback below, which
        // performs the forward.
        RemoteIntentSender sender = (RemoteIntentSender) RemoteIntentSender.INSTANCE.get(this);
        // Forward the intent once the remote intent handler capability has been resolved.
        WearableHost.setCallback(Wearable.CapabilityApi.getCapability(WearableHost.getSharedClient(),
                "handle_remote_intent", 1), new CapabilityResultCallback(sender, intent));
        // The overlay is shown at once, without waiting for the capability lookup to complete; the
        // two proceed independently.
        ConfirmationOverlay overlay = new ConfirmationOverlay();
        overlay.type = 2;
        overlay.listener = new OverlayCallback() {
            @Override
            public void onHidden() {
                // The only place the activity finishes, so it stays open exactly as long as the
                // overlay is visible.
                finish();
            }
        };
        overlay.show(getWindow().getDecorView());
    }
}
