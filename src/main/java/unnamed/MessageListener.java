package unnamed;

import com.google.android.gms.wearable.internal.MessageEventParcelable;

/** Receives one message from a connected node, as the wearable listener service delivers it. */
public interface MessageListener {
    void onMessageReceived(MessageEventParcelable messageEvent);
}
