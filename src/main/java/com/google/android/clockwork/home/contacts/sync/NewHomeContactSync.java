/*
 * Assembles a NewHomeContactSyncController from platform and app services, then turns Wearable
 * data events into dirty-URI records for it. The constructor connects a main-looper handler with a
 * background executor, the Data API reader, a contacts database wrapper, an account adder, counter
 * and duration loggers and a wake lock, and picks the data item paths by device edition.
 * onDataItemChanged checks both contact permissions, keeps only events on those paths, records the
 * URI under the controller's dirty lock and asks for a sync. The static helpers add an account,
 * post delayed work and test the permissions.
 */
package com.google.android.clockwork.home.contacts.sync;

import android.accounts.AccountManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;

import com.google.android.clockwork.common.concurrent.Executors;
import com.google.android.clockwork.common.concurrent.IExecutors;
import com.google.android.clockwork.common.concurrent.WrappedCwRunnable;
import com.google.android.clockwork.common.contacts.DefaultContactDatabaseReader;
import com.google.android.clockwork.common.gcore.wearable.DataApiReader;
import com.google.android.clockwork.common.gcore.wearable.component.GmsWrappers;
import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.logging.defs.Counter;
import com.google.android.clockwork.common.os.MinimalHandler;
import com.google.android.clockwork.common.suppliers.LazyContextSupplier;
import com.google.android.clockwork.settings.utils.FeatureManager;
import com.google.android.gms.wearable.DataEvent;
import com.google.android.libraries.performance.primes.Primes;
import com.google.common.flogger.LoggingApi;

import java.util.concurrent.Executor;
import java.util.logging.Level;

/** Builds the contact sync controller and feeds it data item changes. */
public final class NewHomeContactSync {

    /**
     * onDataItemChanged reads the controller's fields directly: its permissions context, both path
     * fields, dirtyLock, allDirty and the dirty URI collection.
     */
    public final NewHomeContactSyncController controller;

    /**
     * The supplier gets the package-private constructor as a factory that builds an instance from
     * a Context, so code outside the package obtains instances through it.
     */
    public static final LazyContextSupplier INSTANCE =
            new LazyContextSupplier(NewHomeContactSync::new, "HomeContactsSync");

    NewHomeContactSync(Context context) {
        IExecutors executors = (IExecutors) Executors.INSTANCE.get(context);
        AccountManager accountManager = AccountManager.get(context);

        // The handler on the main looper only times delays, while the work itself goes to a
        // background executor created under the name ContactSync.
        NewHomeContactSyncController$DelayedExecutor delayedExecutor =
                new NewHomeContactSyncController$DelayedExecutor(
                        new MinimalHandler(new Handler(Looper.getMainLooper())),
                        executors.newSingleThreadBackgroundExecutor("ContactSync"));

        DataApiReader dataApiReader = ((GmsWrappers) GmsWrappers.INSTANCE.get(context)).dataApiReader;
        DefaultContactDatabaseWrapper db =
                new DefaultContactDatabaseWrapper(
                        context.getContentResolver(),
                        new DefaultContactDatabaseReader(context.getContentResolver()));
        NewHomeContactSyncController$AccountAdder accountAdder =
                new NewHomeContactSyncController$AccountAdder(accountManager);

        CwEventLogger eventLogger = CwEventLogger.getInstance(context);
        NewHomeContactSyncController$CounterLogging counterLogger =
                new NewHomeContactSyncController$CounterLogging(eventLogger);

        NewHomeContactSyncController$DurationLogging durationLogger =
                new NewHomeContactSyncController$DurationLogging(Primes.get());

        WakeLock wakeLock = new WakeLock(
                (PowerManager) context.getSystemService(Context.POWER_SERVICE),
                "WearContactSync");

        // Both path arguments come from the same edition test: a local-edition device gets the
        // contacts2 pair and any other device the contacts3 pair. The contact value ends in a
        // slash because it is matched as a prefix, so /contacts3/contact/7 matches it, while the
        // info value must equal the path exactly.
        controller = new NewHomeContactSyncController(
                new NewHomeContactSyncController$Permissions(context),
                ((FeatureManager) FeatureManager.INSTANCE.get(context)).isLocalEditionDevice()
                        ? "/contacts2/contact/" : "/contacts3/contact/",
                ((FeatureManager) FeatureManager.INSTANCE.get(context)).isLocalEditionDevice()
                        ? "/contacts2/info" : "/contacts3/info",
                delayedExecutor, dataApiReader, db, accountAdder, counterLogger, durationLogger,
                wakeLock);
    }

    /**
     * Acts only when READ_CONTACTS and WRITE_CONTACTS are both granted (0 is PERMISSION_GRANTED).
     * Otherwise it logs a warning, bumps a denial counter and drops the event.
     */
    public final void onDataItemChanged(final DataEvent event) {
        NewHomeContactSyncController controller = this.controller;
        // Type 1 (DataEvent.TYPE_CHANGED) maps to CHANGED_, and every other type maps to DELETED_.
        // Both kinds take the same path afterwards; only the log message differs.
        NewHomeContactSyncController$DataItemChangeEvent changeEvent =
                new NewHomeContactSyncController$DataItemChangeEvent(
                        event.getType() == 1
                                ? NewHomeContactSyncController$DataItemChangeEventType.CHANGED_
                                : NewHomeContactSyncController$DataItemChangeEventType.DELETED_,
                        event.getDataItem().getUri());
        Context context = controller.permissions.context;
        if (context.checkSelfPermission("android.permission.READ_CONTACTS") == 0
                && context.checkSelfPermission("android.permission.WRITE_CONTACTS") == 0) {
            String path = changeEvent.uri.getPath();
            // Only contact items and the info item are relevant to the sync.
            if (path.startsWith(controller.contactDataItemsPrefix) || path.equals(controller.infoDataItemPath)) {
                if (changeEvent.type == NewHomeContactSyncController$DataItemChangeEventType.CHANGED_) {
                    ((LoggingApi) ((LoggingApi) NewHomeContactSyncController.logger.at(Level.FINEST))
                            .withInjectedLogSite("com/google/android/clockwork/home/contacts/sync/NewHomeContactSyncController",
                            "onDataItemChanged", 207, "NewHomeContactSyncController.java"))
                            .log("Contact data item %s changed", changeEvent.uri);
                } else if (changeEvent.type == NewHomeContactSyncController$DataItemChangeEventType.DELETED_) {
                    ((LoggingApi) ((LoggingApi) NewHomeContactSyncController.logger.at(Level.FINEST))
                            .withInjectedLogSite("com/google/android/clockwork/home/contacts/sync/NewHomeContactSyncController",
                            "onDataItemChanged", 209, "NewHomeContactSyncController.java"))
                            .log("Contact data item %s deleted", changeEvent.uri);
                }
                // The allDirty check, the insert and scheduleSync all run under one lock, so no
                // other code holding dirtyLock can change the dirty state between them.
                synchronized (controller.dirtyLock) {
                    // Once everything is dirty, single URIs no longer need tracking.
                    if (!controller.allDirty) {
                        controller.dirtyDataItemsUris.add(changeEvent.uri);
                    }
                    // Called even when allDirty is set, so each relevant change, deletions
                    // included, asks for a sync.
                    controller.scheduleSync();
                }
            }
        } else {
            ((LoggingApi) ((LoggingApi) NewHomeContactSyncController.logger.at(Level.WARNING))
                    .withInjectedLogSite("com/google/android/clockwork/home/contacts/sync/NewHomeContactSyncController",
                    "onDataItemChanged", 199, "NewHomeContactSyncController.java"))
                    .log("Can't sync contacts - permission disabled");
            // No URI is recorded on this branch, so a change that arrives while a permission is
            // missing is not queued for a later sync.
            controller.counterLogging.incrementCounter(Counter.WEAR_HOME_CONTACT_SYNC_INCREMENTAL_PERMISSION_DENIED);
        }
    }

    /**
     * Copies the name and type into a new platform Account and adds it with a null password and no
     * user data.
     */
    static final void addAccount(AccountManager manager, Account account) {
        manager.addAccountExplicitly(new android.accounts.Account(account.name, account.type), null, null);
    }

    /** Runs the task on the executor after a two-second delay. */
    static final void postDelayedExecution(MinimalHandler handler, Executor executor, Runnable runnable) {
        // The handler only times the 2000 ms delay. When the delay ends, the runnable, wrapped
        // under the HomeContactsSync tag, goes to the executor, so the work runs on the executor's
        // thread and not the handler's.
        handler.postDelayed(() -> executor.execute(new WrappedCwRunnable("HomeContactsSync", runnable)), 2000L);
    }

    /**
     * Returns true only if both permissions are granted, since either check returning nonzero
     * gives false. onDataItemChanged performs the same test inline.
     */
    public static final boolean hasContactPermissions(Context context) {
        return context.checkSelfPermission("android.permission.READ_CONTACTS") == 0
                && context.checkSelfPermission("android.permission.WRITE_CONTACTS") == 0;
    }
}
