/*
 * Runs an action on the single registered callback whose cookie matches, rather than on every
 * callback as the platform broadcast does. The broadcast method takes the platform's broadcast
 * snapshot, scans it from the last index down, stops at the first cookie match, logs whether one
 * was found and ends the broadcast before returning the result.
 */
package com.google.android.clockwork.home2.embedded;

import android.os.RemoteException;
import android.util.Log;

public final class RemoteCallbackList extends android.os.RemoteCallbackList {

    /**
     * Action performed on a registered callback.
     */
    public abstract static class Actionable {
        abstract protected void perform(Object object) throws RemoteException;
    }

    /**
     * Calls {@code action} on the callback registered with {@code cookie}.
     *
     * @return true if the action was performed.
     */
    public final boolean broadcast(String tag, Actionable action, Object cookie) {
        // Holding the lock on this keeps two calls from overlapping their begin and finish
        // broadcast pairs.
        synchronized (this) {
            final int count = beginBroadcast();
            boolean performed = false;
            // The index is decremented inside the loop body, so with three callbacks it checks
            // indices 2, 1 and 0, stopping once performed is true.
            for (int i = count; i > 0 && !performed; ) {
                try {
                    i--;
                    // The cookie must be non-null, since equals is called on it. A RemoteException
                    // from perform leaves performed false, and the scan continues with lower
                    // indices.
                    if (cookie.equals(getBroadcastCookie(i))) {
                        action.perform(getBroadcastItem(i));
                        performed = true;
                    }
                } catch (RemoteException e) { }
            }

            if (!performed) {
                Log.w(tag, "Cookie [" + cookie + "] was not found in broadcast list.");
            } else if (Log.isLoggable(tag, Log.DEBUG)) {
                Log.d(tag, "Action performed on cookie [" + cookie + "].");
            }

            // Each beginBroadcast needs a matching finishBroadcast before another broadcast can
            // start.
            finishBroadcast();
            return performed;
        }
    }
}
