package com.google.android.clockwork.companioncall;

import android.net.Uri;
import android.os.Bundle;
import android.telecom.Connection;
import android.telecom.DisconnectCause;
import android.telecom.TelecomManager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Telecom connection for a call ringing on the companion phone. It rings on the watch; what the
 * user does with it (answer, reject, end, silence) is handed to the registered callbacks, which
 * relay it to the phone.
 */
public class CompanionClientConnection extends Connection {

    /** Receives the user's actions on a companion call. */
    public interface CompanionClientCallback {
        /** action is one of the ACTION_ constants. */
        void onAction(CompanionClientConnection connection, int action);
    }

    public static final int ACTION_ANSWER = 1;
    public static final int ACTION_REJECT = 2;
    public static final int ACTION_DISCONNECT = 3;
    public static final int ACTION_SILENCE = 4;

    private final String phoneNumber;
    private final String incomingNodeId;
    private final List<CompanionClientCallback> callbacks = new CopyOnWriteArrayList<>();
    private String replyMessage;

    public CompanionClientConnection(String phoneNumber, String incomingNodeId, Bundle extras) {
        this.phoneNumber = phoneNumber;
        this.incomingNodeId = incomingNodeId;
        if (phoneNumber != null) {
            setAddress(Uri.fromParts("tel", phoneNumber, null), TelecomManager.PRESENTATION_ALLOWED);
        }
        setExtras(extras);
        setRinging();
    }

    public final String getPhoneNumber() {
        return phoneNumber;
    }

    /** The node the call came from, which the actions are sent back to. */
    public final String getIncomingNodeId() {
        return incomingNodeId;
    }

    /** Quick reply text chosen when rejecting, or null. */
    public final String getReplyMessage() {
        return replyMessage;
    }

    public final void addCallback(CompanionClientCallback callback) {
        callbacks.add(callback);
    }

    public final void removeCallback(CompanionClientCallback callback) {
        callbacks.remove(callback);
    }

    public final void updateExtras(Bundle extras) {
        putExtras(extras);
    }

    /** Ends the connection with the given DisconnectCause code and releases it. */
    public final void close(int disconnectCause) {
        setDisconnected(new DisconnectCause(disconnectCause));
        destroy();
    }

    private void dispatch(int action) {
        for (CompanionClientCallback callback : callbacks) {
            callback.onAction(this, action);
        }
    }

    @Override
    public void onAnswer() {
        dispatch(ACTION_ANSWER);
    }

    @Override
    public void onReject() {
        dispatch(ACTION_REJECT);
    }

    @Override
    public void onReject(String replyMessage) {
        this.replyMessage = replyMessage;
        dispatch(ACTION_REJECT);
    }

    @Override
    public void onDisconnect() {
        dispatch(ACTION_DISCONNECT);
    }

    @Override
    public void onSilence() {
        dispatch(ACTION_SILENCE);
    }
}
