/*
 * Sends a URI to a connected node as a VIEW intent and shows a confirmation animation afterwards.
 * openPlayStore builds the intent from the given string and hands it to the shared
 * RemoteIntentSender with a StopSelfCallback tied to the start id. showStatus starts a
 * ConfirmationActivity for success or failure and then stops the service for that start id.
 */
package com.google.android.clockwork.home.remoteintent;

import android.content.Intent;
import android.net.Uri;
import android.support.wearable.activity.ConfirmationActivity;

import java.util.Set;

import com.google.android.clockwork.common.remoteintent.OpenRemotePlayStoreBaseService;
import com.google.android.clockwork.common.remoteintent.RemoteIntentSender;
import com.google.android.gms.wearable.Node;

import unnamed.StopSelfCallback;

public class OpenRemotePlayStoreService extends OpenRemotePlayStoreBaseService {
    @Override
    protected final void openPlayStore(Set set, String s, int i) {
        // Only the first node in the set is used; an empty set makes next() throw
        // NoSuchElementException.
        String id = ((Node) set.iterator().next()).getId();
        RemoteIntentSender intentSender = (RemoteIntentSender) RemoteIntentSender.INSTANCE.get(this);
        StopSelfCallback stopSelfCallback = new StopSelfCallback(this, i);
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse(s));
        intentSender.startRemoteActivity(id, intent, stopSelfCallback);
    }

    @Override
    public final void showStatus(boolean z, int i) {
        Intent intent = new Intent(this, ConfirmationActivity.class);
        // Animation type 2 is shown on success and 3 on failure.
        int i2 = 2;
        if (!z) {
            i2 = 3;
        }
        intent.putExtra("android.support.wearable.activity.extra.ANIMATION_TYPE", i2);
        // FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a service.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        // stopSelf(int) stops the service only if i is still its most recent start id.
        stopSelf(i);
    }

    @Override
    protected final String getCapability() {
        return "handle_remote_intent";
    }
}
