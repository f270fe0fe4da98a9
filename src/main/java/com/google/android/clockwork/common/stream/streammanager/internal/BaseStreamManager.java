/*
 * Wraps a stream database behind a command queue, so that all reads and writes of stream items run
 * through ops posted to that queue. Each query posts a QueryOp that runs a StreamDatabaseQueryOp
 * over the database's item map and gives the callback an immutable list of matches. Each mutation
 * posts an Op that changes the database through the event object the queue passes in. The revision
 * that postOp returns is logged and given back to the caller as the promised revision. The queue,
 * database and item factory are shared by every op, and database listeners are registered on the
 * queue.
 */
package com.google.android.clockwork.common.stream.streammanager.internal;

import android.app.Notification;
import android.os.UserHandle;
import android.support.v4.app.NotificationCompat;
import android.support.v4.util.SimpleArrayMap;
import android.util.Log;

import com.google.android.clockwork.common.stream.StreamItem;
import com.google.android.clockwork.common.stream.StreamItemData;
import com.google.android.clockwork.common.stream.StreamItemId;
import com.google.android.clockwork.common.stream.streammanager.ItemsCallback;
import com.google.android.clockwork.common.stream.streammanager.StreamDatabaseListener;
import com.google.android.clockwork.common.stream.streammanager.StreamFilterer;
import com.google.android.clockwork.common.stream.streammanager.StreamManager;
import com.google.android.clockwork.common.stream.streammanager.StreamManager.NotificationBackedStreamItemDataFactory;
import com.google.android.clockwork.common.stream.streammanager.audit.StreamAuditEventLogger;
import com.google.android.clockwork.common.stream.streammanager.internal.listeners.AuditorListener;
import com.google.android.clockwork.common.stream.streammanager.internal.listeners.DatabaseEventLogListener;
import com.google.common.collect.ImmutableList;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * Public final fields let other code in the stream manager reach the same queue, database and
 * factory that this class's ops use.
 */
public class BaseStreamManager implements StreamManager {
    public final StreamDatabaseCommandQueue mCommandQueue;
    public final StreamDatabase mDatabase;
    public final NotificationBackedStreamItemDataFactory mItemFactory;

    public BaseStreamManager(StreamDatabaseCommandQueue commandQueue, StreamDatabase database, StreamAuditEventLogger auditor, NotificationBackedStreamItemDataFactory newDataFactory) {
        this.mCommandQueue = commandQueue;
        this.mDatabase = database;
        this.mItemFactory = newDataFactory;
        // mCommandQueue is assigned above, before this line, because addListener delegates to it
        // and would fail on a null queue.
        addListener(new AuditorListener(auditor));
        addListener(new DatabaseEventLogListener());
    }

    @Override
    public final void findItem(final StreamItemId itemId, final ItemsCallback callback) {
        this.mCommandQueue.postQuery(new QueryOp() {
            @Override
            public final void executeOnDatabaseThread(int revision) {
                mDatabase.executeQuery(new StreamDatabaseQueryOp() {
                    @Override
                    public final void executeOnDatabaseThread(SimpleArrayMap items) {
                        // Items are keyed by StreamItemId, so a missing id gives the callback an
                        // empty list rather than null.
                        StreamItem item = (StreamItem) items.get(itemId);
                        if (item == null) {
                            callback.onItems(ImmutableList.of());
                        } else {
                            callback.onItems(ImmutableList.of(item));
                        }
                    }
                });
            }
        });
    }

    @Override
    public final void getItems(final ItemsCallback callback) {
        this.mCommandQueue.postQuery(new QueryOp() {
            @Override
            public final void executeOnDatabaseThread(int revision) {
                mDatabase.executeQuery(new StreamDatabaseQueryOp() {
                    @Override
                    public final void executeOnDatabaseThread(SimpleArrayMap items) {
                        // Copies every value in the map's index order, so an empty database gives
                        // an empty list.
                        ImmutableList.Builder builder = new ImmutableList.Builder();
                        for (int i = 0; i < items.size(); i++) {
                            builder.add((StreamItem) items.valueAt(i));
                        }
                        callback.onItems(builder.build());
                    }
                });
            }
        });
    }

    @Override
    public final void getItemsForPackage(final String packageName, final ItemsCallback callback) {
        this.mCommandQueue.postQuery(new QueryOp() {
            @Override
            public final void executeOnDatabaseThread(int revision) {
                mDatabase.executeQuery(new StreamDatabaseQueryOp() {
                    @Override
                    public final void executeOnDatabaseThread(SimpleArrayMap items) {
                        ImmutableList.Builder builder = new ImmutableList.Builder();
                        for (int i = 0; i < items.size(); i++) {
                            StreamItem item = (StreamItem) items.valueAt(i);
                            // Matches on the item's original package name, not its local package
                            // name.
                            if (item.getOriginalPackageName().equals(packageName)) {
                                builder.add(item);
                            }
                        }
                        callback.onItems(builder.build());
                    }
                });
            }
        });
    }

    @Override
    public final void addListener(StreamDatabaseListener listener) {
        this.mCommandQueue.addListener(listener);
    }

    @Override
    public final int setItem(final Notification notification, final String packageName, final String tag, final int streamId, final String originalNotificationKey, final String appName, final long timeMillis, final UserHandle user, final boolean matchesInterruptionFilter) {
        int promisedRevision = this.mCommandQueue.postOp(new Op() {
            @Override
            public final void runOnDatabaseThread(Object e) {
                boolean z;
                StreamDatabaseEventImpl streamDatabaseEventImpl = (StreamDatabaseEventImpl) e;
                // The item counts as matching the interruption filter if the caller says so or if
                // the notification's extras carry the remote flag as true. A missing extra
                // defaults to false. For example, a caller value of false with the extra set to
                // true still gives true.
                if (matchesInterruptionFilter || NotificationCompat.getExtras(notification).getBoolean("com.google.android.wearable.stream.REMOTE_MATCHES_INTERRUPTION_FILTER", false)) {
                    z = true;
                } else {
                    z = false;
                }
                // The factory builds fresh item data from the notification, and addOrUpdate then
                // stores it under this stream id and notification key, reporting changes through
                // the queue's event object.
                mDatabase.addOrUpdate(mItemFactory.newData(notification, timeMillis, packageName, tag, appName, user, z), streamId, originalNotificationKey, streamDatabaseEventImpl);
            }
        });
        // The 65 is spare room for the fixed text plus the revision and id digits. String.valueOf
        // turns a null argument into "null", so a null length is never read, and the builder still
        // grows if the estimate is too small.
        StringBuilder sb = new StringBuilder(String.valueOf(packageName).length() + 65 + String.valueOf(tag).length() + String.valueOf(originalNotificationKey).length());
        sb.append("Promised set @ r#").append(promisedRevision).append(" for (").append(packageName).append(",tag=").append(tag).append(",id=").append(streamId).append(",notifKey=").append(originalNotificationKey).append(")");
        Log.d("BaseStreamManager", sb.toString());
        return promisedRevision;
    }

    @Override
    public final int setItem(final StreamItemData data, final int streamId, final String originalNotificationKey) {
        int promisedRevision = this.mCommandQueue.postOp(new Op() {
            @Override
            public final void runOnDatabaseThread(Object e) {
                mDatabase.addOrUpdate(data, streamId, originalNotificationKey, (StreamDatabaseEventImpl) e);
            }
        });
        // Wrapping in String.valueOf makes a null package name or tag log as "null" instead of
        // failing.
        String localPackageName = String.valueOf(data.getLocalPackageName());
        String tag = String.valueOf(data.getTag());
        StringBuilder sb = new StringBuilder(localPackageName.length() + 65 + tag.length() + String.valueOf(originalNotificationKey).length());
        sb.append("Promised set @ r#").append(promisedRevision).append(" for (").append(localPackageName).append(",tag=").append(tag).append(",id=").append(streamId).append(",notifKey=").append(originalNotificationKey).append(")");
        Log.d("BaseStreamManager", sb.toString());
        return promisedRevision;
    }

    @Override
    public final int removeItem(StreamItemId streamItemId, final boolean onlyRemoveIfSideChannelled, int cancelledRevision) {
        // The two parameters that are not final are copied into final locals so the anonymous Op
        // can capture them.
        final StreamItemId streamItemId2 = streamItemId;
        final int i = cancelledRevision;
        int promisedRevision = this.mCommandQueue.postOp(new Op() {
            @Override
            public final void runOnDatabaseThread(Object e) {
                boolean shouldRemove;
                StreamDatabaseEventImpl streamDatabaseEventImpl = (StreamDatabaseEventImpl) e;
                // The lookup happens when the op runs, not when it is posted. If no item exists
                // then, the op changes nothing, yet the promised revision is still returned.
                StreamItem existing = mDatabase.findItem(streamItemId2);
                if (existing != null) {
                    if (!onlyRemoveIfSideChannelled) {
                        shouldRemove = true;
                    } else {
                        // When the flag is set, only items that do not cancel their notification
                        // on dismiss are removed. For example, with the flag set, an item whose
                        // cancelNotificationOnDismiss is true is kept, and one whose value is
                        // false is removed. When the flag is clear, any existing item is removed.
                        shouldRemove = !existing.cancelNotificationOnDismiss();
                    }
                    if (shouldRemove) {
                        // Passes the caller's cancelledRevision to remove, not the revision
                        // promised for this op.
                        mDatabase.remove(streamItemId2, i, streamDatabaseEventImpl);
                    }
                }
            }
        });
        String valueOf = String.valueOf(streamItemId);
        StringBuilder sb = new StringBuilder(valueOf.length() + 36);
        sb.append("Promised remove @ r#").append(promisedRevision).append(" for ").append(valueOf);
        Log.d("BaseStreamManager", sb.toString());
        return promisedRevision;
    }

    @Override
    public final int filterItems(final StreamFilterer filterer) {
        int promisedRevision = this.mCommandQueue.postOp(new Op() {
            @Override
            public final void runOnDatabaseThread(Object e) {
                StreamDatabaseEventImpl streamDatabaseEventImpl = (StreamDatabaseEventImpl) e;
                StreamDatabase streamDatabase = mDatabase;
                SelectionOp selectionOp = new SelectionOp() {
                    @Override
                    public final Set<StreamItemId> select(ImmutableList<StreamItem> existing) {
                        Set<StreamItemId> result = new HashSet<>();
                        for (StreamItem item : existing) {
                            // Any nonzero filtered status marks the item for removal, and only a
                            // status of 0 keeps it.
                            if (filterer.getFilteredStatus(item.getFilteringData()) != 0) {
                                result.add(item.mId);
                            }
                        }
                        return result;
                    }
                };
                // Snapshot the current items before selecting which ones to remove
                ImmutableList.Builder<StreamItem> builder = new ImmutableList.Builder<>();
                // Removing items while walking mItems by index would shift the later entries and
                // skip some of them. Copying first avoids that.
                for (int i = 0; i < streamDatabase.mItems.size(); i++) {
                    builder.add((StreamItem) streamDatabase.mItems.valueAt(i));
                }
                // A HashSet holds the result, so an id selected twice is removed only once.
                Set<StreamItemId> removedIds = selectionOp.select(builder.build());
                Iterator<StreamItemId> it = removedIds.iterator();
                while (it.hasNext()) {
                    StreamItemId removedId = it.next();
                    // Each removal passes the id's own revision field as the cancelled revision,
                    // because no caller-supplied revision exists for a filter.
                    streamDatabase.remove(removedId, removedId.revision, streamDatabaseEventImpl);
                }
            }
        });
        // The 31 covers the fixed text plus the revision digits. The builder grows if more room is
        // needed.
        StringBuilder sb = new StringBuilder(31);
        sb.append("Promised filter @ r#").append(promisedRevision);
        Log.d("BaseStreamManager", sb.toString());
        return promisedRevision;
    }
}
