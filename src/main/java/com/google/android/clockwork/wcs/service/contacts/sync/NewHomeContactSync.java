/*
 * Builds the contact sync controller and feeds data-layer item events into it. The constructor
 * wires the permissions check, a handler on the main looper, a background executor, the Data API
 * reader, the contacts database wrapper, account, counter, duration and wake-lock helpers into one
 * NewHomeContactSyncController. onDataItemChanged then reads that controller's fields directly. It
 * drops events when contacts permissions are missing and ignores paths outside the contact tree.
 * Matching URIs go into the controller's dirty set under dirtyLock before scheduleSync is called,
 * so the set and the allDirty flag are only touched while that lock is held.
 */
package com.google.android.clockwork.wcs.service.contacts.sync;

import android.accounts.AccountManager;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;

import com.google.android.clockwork.common.concurrent.Executors;
import com.google.android.clockwork.common.contacts.DefaultContactDatabaseReader;
import com.google.android.clockwork.common.gcore.wearable.component.GmsWrappers;
import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.clockwork.common.logging.defs.Counter;
import com.google.android.clockwork.common.os.DefaultMinimalHandler;
import com.google.android.clockwork.common.time.MonotoneClock;
import com.google.android.clockwork.settings.utils.FeatureManager;
import com.google.android.gms.wearable.DataEvent;
import com.google.android.libraries.performance.primes.Primes;
import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.ListeningExecutorService;

/**
 * Builds a NewHomeContactSyncController and feeds it changes of contact data items.
 */
public final class NewHomeContactSync {
    /**
     * Public and final so onDataItemChanged and other callers can reach the controller's
     * permissions, paths, dirty state and loggers without extra accessors.
     */
    public final NewHomeContactSyncController controller;

    /**
     * Constructs a new NewHomeContactSync.
     *
     * @param context the Context to talk to the permissions, DataLayer, etc
     */
    public NewHomeContactSync(Context context, MonotoneClock clock, CwEventLogger wcsLogger) {
        AccountManager accountManager = AccountManager.get(context);
        DefaultMinimalHandler handler = new DefaultMinimalHandler(new Handler(Looper.getMainLooper()));
        // Executor taken from the shared Executors instance under the name ContactSync; it and the
        // handler are handed to the controller together through NewHomeContactSyncExecutorHolder.
        ListeningExecutorService executor =
                Executors.INSTANCE.get(context)
                        .newSingleThreadBackgroundExecutor("ContactSync");
        NewHomeContactSyncPermissions permissions = new NewHomeContactSyncPermissions(context);

        // Local edition devices use the contacts2 paths, all others contacts3.
        String contactDataItemsPrefix =
                ((FeatureManager) FeatureManager.INSTANCE.get(context)).isLocalEditionDevice()
                        ? "/contacts2/contact/"
                        : "/contacts3/contact/";

        // Chosen by the same local-edition check as the prefix, so both paths always sit in one
        // tree: "/contacts2/contact/" with "/contacts2/info", or "/contacts3/contact/" with
        // "/contacts3/info".
        String infoDataItemPath =
                ((FeatureManager) FeatureManager.INSTANCE.get(context)).isLocalEditionDevice()
                        ? "/contacts2/info"
                        : "/contacts3/info";

        NewHomeContactSyncExecutorHolder executorHolder =
                new NewHomeContactSyncExecutorHolder(handler, executor);

        this.controller =
                new NewHomeContactSyncController(
                        permissions,
                        contactDataItemsPrefix,
                        infoDataItemPath,
                        executorHolder,
                        GmsWrappers.INSTANCE.get(context).dataApiReader,
                        new DefaultContactDatabaseWrapper(
                                context.getContentResolver(),
                                new DefaultContactDatabaseReader(context.getContentResolver())),
                        new NewHomeContactSyncAccounts(accountManager),
                        new NewHomeContactSyncCounterLogger(wcsLogger),
                        new NewHomeContactSyncDurationLogging(Primes.get(), clock),
                        new DefaultWakeLock(context.getSystemService(PowerManager.class)));
    }

    /** Marks a changed or deleted contact data item for the next sync. */
    public void onDataItemChanged(DataEvent event) {
        // Any event type other than TYPE_CHANGED is treated as a deletion.
        NewHomeContactSyncController$DataItemChangeEventType dataItemChangeEventType =
                event.getType() == DataEvent.TYPE_CHANGED
                        ? NewHomeContactSyncController$DataItemChangeEventType.CHANGED
                        : NewHomeContactSyncController$DataItemChangeEventType.DELETED;
        Uri uri = event.getDataItem().getUri();
        Preconditions.checkNotNull(dataItemChangeEventType);
        Preconditions.checkNotNull(uri);
        // Checked on every event before anything is recorded; without both read and write
        // permission the event is counted and dropped, not kept for later.
        if (!controller.permissions.hasWriteContactsPermission()) {
            LogUtil.logW("NewHomeContactSyncCon", "Can't sync contacts - permission disabled");
            controller.counterLogging.incrementCounter(
                    Counter.WEAR_HOME_CONTACT_SYNC_INCREMENTAL_PERMISSION_DENIED);
            return;
        }
        // Per-contact items match by prefix, the info item only by exact equality; for example, on
        // a non-local-edition device "/contacts3/contact/abc" matches, "/contacts3/info/x" does
        // not, and a null path is ignored.
        String path = uri.getPath();
        if (path != null
                && (path.startsWith(controller.contactDataItemsPrefix)
                        || path.equals(controller.infoDataItemPath))) {
            if (dataItemChangeEventType == NewHomeContactSyncController$DataItemChangeEventType.CHANGED) {
                LogUtil.logD("NewHomeContactSyncCon", "Contact data item %s changed", uri);
            } else if (dataItemChangeEventType
                    == NewHomeContactSyncController$DataItemChangeEventType.DELETED) {
                LogUtil.logD("NewHomeContactSyncCon", "Contact data item %s deleted", uri);
            }
            synchronized (controller.dirtyLock) {
                // Once everything is dirty, single items need not be tracked.
                if (!controller.allDirty) {
                    controller.dirtyDataItemsUris.add(uri);
                }
                // Called even when allDirty is set, so every matching event still asks for a sync.
                controller.scheduleSync();
            }
        }
    }
}
