/*
 * Starts activities for remote-intent handling through the initializer's context. startActivity
 * returns true on success and false when no activity matches the intent, so callers get a result
 * rather than an exception.
 */
package com.google.android.clockwork.home;

import android.content.ActivityNotFoundException;
import android.content.Intent;

import com.google.android.clockwork.remoteintent.RemoteIntentListener;

final class LongLivedProcessInitializer$2 implements RemoteIntentListener.ActivityStarter {
    public final LongLivedProcessInitializer initializer;
    LongLivedProcessInitializer$2(LongLivedProcessInitializer initializer) {
        this.initializer = initializer;
    }

    @Override
    public final boolean startActivity(Intent intent) {
        try {
            this.initializer.mContext.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException exception) {
            return false;
        }
    }

    @Override
    public final boolean startWebsky() {
        // This starter has no webview path: callers get an IllegalStateException, never a true or
        // false result.
        throw new IllegalStateException("Home can't start webview");
    }
}
