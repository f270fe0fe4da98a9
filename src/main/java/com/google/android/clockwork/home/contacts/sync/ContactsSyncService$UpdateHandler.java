package com.google.android.clockwork.home.contacts.sync;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

// A handler for messages to be processed on the main thread.
final class ContactsSyncService$UpdateHandler extends Handler {
    public final Context mContext;

    public ContactsSyncService$UpdateHandler(Context context, Looper looper) {
        super(looper);
        // The application context outlives any one service instance, so the shared static handler
        // keeps no destroyed service alive.
        mContext = context.getApplicationContext();
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            // Message 1 asks the service to update more contacts.
            case 1:
                // This string must equal ACTION_UPDATE_MORE_CONTACTS in ContactsSyncService. Other
                // message codes are ignored.
                mContext.startService(new Intent(mContext, ContactsSyncService.class)
                                .setAction("com.google.android.clockwork.contacts.action.UPDATE_MORE_CONTACTS"));
                break;
        }
    }
}
