/*
 * Links the setup protocol to a content provider. Status and opt-in writes are translated through
 * SetupMapping and sent as updates to the status and opt-ins URIs, and status reads query the
 * status URI. Listeners are kept in a list, and one ContentObserver is registered on the status
 * URI when the first listener is added and unregistered when the list becomes empty. When the
 * status URI changes, the observer re-reads the status and passes the mapped value to each
 * listener in registration order, through the Handler created with this provider.
 */
package com.google.android.clockwork.common.setup.wearable;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;

import com.google.android.clockwork.common.setup.comm.SetupMapping;
import com.google.android.clockwork.common.setup.comm.SetupProvider;
import com.google.android.clockwork.common.setup.comm.SetupProvider$Listener;
import com.google.android.clockwork.common.setup.nano.Optin;

import java.util.ArrayList;

/**
 * A {@link SetupProvider} that uses a specified {@code ContentProvider} to store and retrieve
 * the setup status and opt-ins.
 */
public final class DefaultSetupProvider implements SetupProvider {
    public final ContentResolver mContentResolver;
    public final Handler mHandler = new Handler();
    public final ArrayList mListeners = new ArrayList();
    /**
     * The observer is registered with descendants included, so changes on child URIs also arrive
     * here; the equality check below acts only on the status URI itself.
     */
    public final ContentObserver mContentObserver = new ContentObserver(mHandler) {
        @Override
        public final void onChange(boolean z, Uri uri) {
            if (SetupContract.STATUS_URI.equals(uri)) {
                int currentStatus = DefaultSetupProvider.this.getCurrentStatus();
                ArrayList arrayList = mListeners;
                int size = arrayList.size();
                for (int i = 0; i < size; i++) {
                    ((SetupProvider$Listener) arrayList.get(i)).onStatusUpdated(currentStatus);
                }
            }
        }
    };

    /**
     * Treats each row as a key/value pair, with the name in column 0 and the value in column 1;
     * the last row keyed current_status wins, and 0 is returned for a null cursor or when no such
     * row exists.
     */
    private int retrieveStatus() {
        int i;
        Cursor query = mContentResolver.query(SetupContract.STATUS_URI, null, null, null, null);
        if (query != null) {
            i = 0;
            try {
                while (query.moveToNext()) {
                    if ("current_status".equals(query.getString(0))) {
                        i = query.getInt(1);
                    }
                }
            } finally {
                query.close();
            }
        } else {
            i = 0;
        }
        return i;
    }

    @Override
    public final int getCurrentStatus() {
        // Translates the raw stored value into the protocol's status through statusMapping; for
        // example, with nothing stored, the key 0 is looked up.
        return ((Integer) SetupMapping.statusMapping.get(retrieveStatus())).intValue();
    }

    @Override
    public final void registerListener(SetupProvider$Listener listener) {
        // Duplicate registrations are ignored, and a size of one means this is the first listener,
        // so the observer is registered only once per non-empty period.
        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
            if (mListeners.size() == 1) {
                mContentResolver.registerContentObserver(SetupContract.STATUS_URI, true,
                        mContentObserver);
            }
        }
    }

    @Override
    public final void unregisterListener(SetupProvider$Listener listener) {
        // Unregistering a listener that was never added still reaches the empty check, so the
        // observer is unregistered whenever the list is left empty.
        mListeners.remove(listener);
        if (mListeners.isEmpty()) {
            mContentResolver.unregisterContentObserver(mContentObserver);
        }
    }

    public DefaultSetupProvider(ContentResolver contentResolver) {
        this.mContentResolver = contentResolver;
    }

    @Override
    public final void setStatus(int setupStatus) {
        // Converts the protocol status into its stored form, the reverse direction of
        // getCurrentStatus, before writing it with no selection.
        int status = SetupMapping.getStatus(setupStatus);
        ContentValues contentValues = new ContentValues();
        contentValues.put("current_status", Integer.valueOf(status));
        mContentResolver.update(SetupContract.STATUS_URI, contentValues, null, null);
    }

    @Override
    public final void setOptin(Optin optin) {
        // The protocol opt-in is converted to the common Optin, whose type, state and last update
        // time become the three stored columns.
        com.google.android.clockwork.common.setup.Optin translate =
                SetupMapping.translate(optin);
        ContentValues contentValues = new ContentValues();
        contentValues.put("optin_type", Integer.valueOf(translate.mType));
        contentValues.put("optin_state", Integer.valueOf(translate.mState));
        contentValues.put("timestamp", Long.valueOf(translate.mLastUpdateTime));
        mContentResolver.update(SetupContract.OPTINS_URI, contentValues, null, null);
    }

    @Override
    public final void close() {
        // Iterate over a copy, since unregisterListener removes from mListeners.
        ArrayList arrayList = new ArrayList(mListeners);
        // Once the last listener is removed, unregisterListener also drops the content observer.
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            unregisterListener((SetupProvider$Listener) arrayList.get(i));
        }
    }
}
