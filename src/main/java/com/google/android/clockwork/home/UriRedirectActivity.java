package com.google.android.clockwork.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.wearable.view.ConfirmationOverlay;
import android.support.wearable.view.ConfirmationOverlay$FinishedAnimationListener;

import com.google.android.clockwork.host.WearableHost;
import com.google.android.clockwork.remoteintent.RemoteIntentSender;
import com.google.android.clockwork.remoteintent.CapabilityResultCallback;
import com.google.android.gms.wearable.Wearable;

/**
 * Translates {@link android.content.Intent} URI into a companion request.
 */
public class UriRedirectActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        RemoteIntentSender sender = (RemoteIntentSender) RemoteIntentSender.INSTANCE.get(this);
        // Forward the intent once the remote intent handler capability has been resolved.
        WearableHost.setCallback(Wearable.CapabilityApi.getCapability(WearableHost.getSharedClient(),
                "handle_remote_intent", 1), new CapabilityResultCallback(sender, intent));
        // The confirmation is shown in onCreate no matter how the capability lookup above turns
        // out.
        ConfirmationOverlay overlay = new ConfirmationOverlay();
        overlay.mType = 2;
        // The activity finishes only from this listener, so the confirmation plays in full before
        // the activity closes.
        overlay.mListener = new ConfirmationOverlay$FinishedAnimationListener() {
            @Override
            public void onAnimationFinished() {
                finish();
            }
        };
        overlay.showOn(this);
    }
}
