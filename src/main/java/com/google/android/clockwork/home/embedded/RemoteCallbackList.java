/*
 * Extends the platform RemoteCallbackList with a broadcast aimed at a single callback: it finds
 * the callback registered with a cookie equal to the given object and runs an Actionable on it.
 * The synchronized block serializes calls, so begin/finish pairs never overlap.
 */
package com.google.android.clockwork.home.embedded;

import android.os.RemoteException;
import android.util.Log;

public final class RemoteCallbackList extends android.os.RemoteCallbackList {
    public final boolean broadcast(String str, Actionable actionable, Object obj) {
        synchronized (this) {
            int beginBroadcast = beginBroadcast();
            boolean z = false;
            // Performs the action on the first callback registered with the given cookie.
            while (beginBroadcast > 0 && !z) {
                beginBroadcast--;
                try {
                    if (obj.equals(getBroadcastCookie(beginBroadcast))) {
                        actionable.perform(getBroadcastItem(beginBroadcast));
                        z = true;
                    }
                } catch (RemoteException e) {
                }
            }
            if (z) {
                if (Log.isLoggable(str, Log.DEBUG)) {
                    String valueOf = String.valueOf(obj);
                    Log.d(str, new StringBuilder(String.valueOf(valueOf).length() + 30).append("Action performed on cookie [").append(valueOf).append("].").toString());
                }
            } else {
                String valueOf2 = String.valueOf(obj);
                Log.w(str, new StringBuilder(String.valueOf(valueOf2).length() + 42).append("Cookie [").append(valueOf2).append("] was not found in broadcast list.").toString());
            }
            // Runs on both outcomes so that each beginBroadcast is paired; the result tells the
            // caller whether any callback was reached.
            finishBroadcast();
            return z;
        }
    }

    public static abstract class Actionable {
        public abstract void perform(Object obj) throws RemoteException;
    }
}
