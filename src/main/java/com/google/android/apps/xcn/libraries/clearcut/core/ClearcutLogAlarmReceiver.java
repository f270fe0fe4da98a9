/*
 * Starts the commit task or the upload task when a broadcast with the matching action arrives. The
 * constructor takes the providers and the executor from the component in ComponentHolder; with no
 * component they stay null, and matching broadcasts then do nothing. Each task's future gets a
 * callback that runs on the injected executor.
 */
package com.google.android.apps.xcn.libraries.clearcut.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.common.util.concurrent.Futures;

import unnamed.ClearcutReceiverInjector;
import unnamed.CommitCallback;
import unnamed.CommitProvider;
import unnamed.ComponentHolder;
import unnamed.LightweightExecutor;
import unnamed.UploadCallback;
import unnamed.UploadProvider;

public class ClearcutLogAlarmReceiver
extends BroadcastReceiver {
    public CommitProvider commitProvider;
    public LightweightExecutor executor;
    public UploadProvider uploadProvider;

    public ClearcutLogAlarmReceiver() {
        Object component = ComponentHolder.get();
        if (component != null) {
            ((ClearcutReceiverInjector)component).inject(this);
        }
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if ("com.google.android.apps.xcn.libraries.clearcut.COMMIT".equals(action)) {
            // Without an injected provider the commit action is skipped with no log, and the
            // upload branch below does the same.
            if (this.commitProvider != null) {
                Futures.addCallback(this.commitProvider.get(), new CommitCallback(), this.executor);
            }
        } else if ("com.google.android.apps.xcn.libraries.clearcut.UPLOAD".equals(action)) {
            if (this.uploadProvider != null) {
                Futures.addCallback(this.uploadProvider.get(), new UploadCallback(), this.executor);
            }
        } else {
            // Any other action is only logged, and a null action prints as null.
            Log.w((String)"ClearcutLogAlarmReceiver", String.format("Action %s don't match the receiver", action));
        }
    }
}
