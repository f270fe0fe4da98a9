package unnamed;

import androidx.wear.ambient.MultiTargetHolder;

import com.google.android.gms.wearable.MessageEvent;

/** Hears the companion peer coming and going, and the messages it sends. */
public interface CompanionPeerListener {
    void onCompanionPeerConnected(MultiTargetHolder peer);

    void onCompanionPeerDisconnected(MultiTargetHolder peer);

    void onMessageReceived(MessageEvent event);
}
