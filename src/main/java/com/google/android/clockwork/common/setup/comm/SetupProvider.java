/*
 * Reads the local setup status from the content provider and pushes it to the controller of each
 * registered listener whenever the status URI changes. The observer reads the shared listener list
 * on its handler's thread. Removing the last listener also unregisters the observer, and closing
 * unregisters each listener in turn.
 */
package com.google.android.clockwork.common.setup.comm;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;

import com.google.android.clockwork.common.setup.wearable.SetupContract;

import java.io.Closeable;
import java.util.ArrayList;

public final class SetupProvider implements Closeable {
  public final ContentResolver contentResolver;
  public final ContentObserver contentObserver;
  public final ArrayList<SetupProvider$Listener> listeners;

  public SetupProvider(ContentResolver contentResolver) {
    this.contentResolver = contentResolver;
    // The Handler binds to the constructing thread's looper, so change callbacks are delivered on
    // that thread.
    this.contentObserver = new ContentObserver(new Handler()) {
      @Override
      public void onChange(boolean selfChange, Uri uri) {
        if (SetupContract.STATUS_URI.equals(uri)) {
          int currentStatus = getCurrentStatus();
          for (int i = 0; i < listeners.size(); i++) {
            // Each listener forwards the local status to its controller's peer.
            listeners.get(i).controller.sendStatus(currentStatus);
          }
        }
      }
    };
    this.listeners = new ArrayList<>();
  }

  public int getCurrentStatus() {
    // Converts the stored status into the setup status code; for example, a stored 5 becomes 3.
    return SetupMapping.statusMapping.get(retrieveStatus());
  }

  private int retrieveStatus() {
    Cursor cursor =
        contentResolver.query(
            SetupContract.STATUS_URI,
            null /* projection */,
            null /* selection */,
            null /* selectionArgs */,
            null /* sortOrder */);
    // Status stays 0 when the query returns no cursor or has no current_status row.
    int status = 0;
    if (cursor == null) {
      return status;
    }
    try {
      while (cursor.moveToNext()) {
        String key = cursor.getString(0);
        // Rows are key/value pairs in columns 0 and 1. If current_status appears more than once,
        // the last row wins.
        if ("current_status".equals(key)) {
          status = cursor.getInt(1);
        }
      }
    } finally {
      cursor.close();
    }
    return status;
  }

  public void unregisterListener(SetupProvider$Listener listener) {
    listeners.remove(listener);
    if (listeners.isEmpty()) {
      contentResolver.unregisterContentObserver(contentObserver);
    }
  }

  @Override
  public void close() {
    // Walk backwards since unregistering removes entries from the list.
    for (int i = listeners.size() - 1; i >= 0; i--) {
      unregisterListener(listeners.get(i));
    }
  }
}
