package unnamed;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.database.Cursor;
import android.os.Handler;

import androidx.wear.ambient.MultiTargetHolder;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.List;

/**
 * Observes the setup status and sends status updates to the remote side. Tracks a single status
 * and can communicate that status to any number of controllers.
 */
public final class StatusMonitor implements Closeable {

    public final ContentObserver observer;
    public final ArrayList<MultiTargetHolder> controllers;
    private final Handler handler;
    public final ContentResolver resolver;

    public StatusMonitor(ContentResolver resolver) {
        // The handler binds to the calling thread's Looper, so this constructor must run on a
        // thread that has one.
        handler = new Handler();
        observer = new StatusObserver(this, handler);
        controllers = new ArrayList<>();
        this.resolver = resolver;
    }

    /**
     * Returns the mapped value of the last "current_status" row. When the cursor is null or has no
     * such row, the value mapped from 0 is returned.
     */
    public int readStatus() {
        int statusCode = 0;
        Cursor cursor = this.resolver.query(SetupUris.STATUS_URI, null, null, null, null);
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    String key = cursor.getString(0);
                    if ("current_status".equals(key)) {
                        statusCode = cursor.getInt(1);
                    }
                }
            } finally {
                // The cursor is closed even if reading a row throws.
                cursor.close();
            }
        }
        return (Integer) StatusMappings.statusMap.get(statusCode);
    }

    /**
     * The observer is unregistered whenever the list ends up empty, even if the controller was not
     * in it.
     */
    public void unregister(MultiTargetHolder controller) {
        controllers.remove(controller);
        if (controllers.isEmpty()) {
            resolver.unregisterContentObserver(observer);
        }
    }

    @Override
    public void close() {
        // Iterate over a copy, since unregister removes entries from the list.
        List<MultiTargetHolder> clients = new ArrayList<>(controllers);
        int i = 0;
        for (int size = clients.size(); i < size; i++) {
            unregister(clients.get(i));
        }
    }
}
