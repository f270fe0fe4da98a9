/*
 * Serves flag values for one config package from a locally stored snapshot and keeps that snapshot
 * up to date. readFlags blocks to load the stored snapshot and returns its map; it also remembers
 * the snapshot token and, on the shared executor, commits to that token and updates the account
 * store. When no usable snapshot exists, it returns an empty map and queues handleFlagUpdates.
 * That method fetches the latest snapshot, writes it to storage, then offers it to the cache. A
 * stale-snapshot error from a commit also triggers handleFlagUpdates.
 */
package com.google.android.libraries.phenotype.client.stable;

import com.google.common.collect.ImmutableMap;
import android.os.StrictMode;
import android.util.Log;

import com.google.android.libraries.phenotype.client.PhenotypeContext;
import com.google.android.libraries.phenotype.client.api.PhenotypeRuntimeException;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.Uninterruptibles;

import java.util.Map;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

final class ProtoDataStoreFlagStore extends FlagStore {
    /**
     * Written by readFlags on the caller's thread and read by commitToSnapshot on the executor, so
     * volatile makes the write visible across those threads.
     */
    private volatile String retrievedSnapshotToken;

    public ProtoDataStoreFlagStore(PhenotypeContext context, String configPackage, boolean directBootAware) {
        super(context, configPackage, directBootAware);
    }

    @Override
    protected final void handleFlagUpdates() {
        // The listener is attached to the write future, so it runs once the write finishes,
        // whether it succeeded or failed. applyLatestSnapshot then reads the fetch future, which
        // is already done by that point, so the fetched snapshot is offered to the cache even if
        // persisting it failed.
        final ListenableFuture updateFuture = SnapshotHandler.getLatestSnapshot(this.context, this.configPackage, this.account);
        // Persist the latest snapshot, then apply it to the in-memory cache once the write has finished.
        Futures.transformAsync(updateFuture, new AsyncFunction() {
            @Override
            public final ListenableFuture apply(Object obj) {
                SnapshotProto$Snapshot snapshot = (SnapshotProto$Snapshot) obj;
                PhenotypeContext phenotypeContext = ProtoDataStoreFlagStore.this.context;
                return SnapshotHandler.updateStoredSnapshot(phenotypeContext, ProtoDataStoreFlagStore.this.configPackage, ProtoDataStoreFlagStore.this.account, snapshot, ProtoDataStoreFlagStore.this.directBootAware);
            }
        }, this.context.getExecutor()).addListener(() -> applyLatestSnapshot(updateFuture), this.context.getExecutor());
    }

    @Override
    protected final ListenableFuture commitToSnapshot() {
        // With an empty token there is nothing to commit, so the result completes at once with
        // null.
        if (this.retrievedSnapshotToken.isEmpty()) {
            return Futures.immediateFuture(null);
        }
        ListenableFuture commitFuture = this.context.getPhenotypeClient().commitToConfiguration(this.retrievedSnapshotToken);
        // Only PhenotypeRuntimeException is intercepted here; any other failure of the commit
        // passes through unchanged.
        return Futures.catchingAsync(commitFuture, PhenotypeRuntimeException.class, new AsyncFunction() {
            @Override
            public final ListenableFuture apply(Object obj) {
                final PhenotypeRuntimeException exception = (PhenotypeRuntimeException) obj;
                // The retrieved snapshot is stale; fetch a fresh one.
                if (exception.errorCode == 29501) {
                    String str = ProtoDataStoreFlagStore.this.configPackage;
                    // The capacity is the package name's length plus the fixed text: 43 characters
                    // before the name and 25 after it make 68.
                    StringBuilder sb = new StringBuilder(String.valueOf(str).length() + 68);
                    sb.append("Failed to commit due to stale snapshot for ");
                    sb.append(str);
                    sb.append(", triggering flag update.");
                    Log.w("ProtoDataStoreFlagStore", sb.toString(), exception);
                    ProtoDataStoreFlagStore.this.handleFlagUpdates();
                }
                // The failure is still returned after a refresh is triggered, so callers see the
                // commit as failed.
                return Futures.immediateFailedFuture(exception);
            }
        }, this.context.getExecutor());
    }

    private void applyLatestSnapshot(ListenableFuture updateFuture) {
        try {
            // If the fetch failed or was cancelled, getDone throws and the catch below logs it. If
            // the cache returns false for the new map, a process reap is scheduled on the
            // executor.
            if (!this.cache.applyIfCompatible(SnapshotHandler.snapshotToMap((SnapshotProto$Snapshot) Futures.getDone(updateFuture)))) {
                ProcessReaper.scheduleReap(this.context.getExecutor());
            }
        } catch (ExecutionException | CancellationException e) {
            String str = this.configPackage;
            StringBuilder sb = new StringBuilder(String.valueOf(str).length() + 64);
            sb.append("Unable to update local snapshot for ");
            sb.append(str);
            sb.append(", may result in stale flags.");
            Log.w("ProtoDataStoreFlagStore", sb.toString(), e);
        }
    }

    @Override
    protected final Map readFlags() {
        SnapshotProto$Snapshot snapshot;
        // The snapshot load below is a blocking read on the calling thread, so disk writes are
        // allowed for its duration. The old policy is restored in the finally block even when the
        // read throws.
        StrictMode.ThreadPolicy oldPolicy = StrictMode.allowThreadDiskWrites();
        try {
            // Waits for the stored data without reacting to interrupts. A failed or cancelled load
            // is logged and treated as having no snapshot.
            snapshot = (SnapshotProto$Snapshot) Uninterruptibles.getUninterruptibly(SnapshotHandler.getSnapshotStore(this.context, this.configPackage, this.account, this.directBootAware).getData());
        } catch (ExecutionException | CancellationException e) {
            String str = this.configPackage;
            StringBuilder sb = new StringBuilder(String.valueOf(str).length() + 51);
            sb.append("Unable to retrieve flag snapshot for ");
            sb.append(str);
            sb.append(" from storage.");
            Log.w("ProtoDataStoreFlagStore", sb.toString(), e);
            snapshot = null;
        } finally {
            StrictMode.setThreadPolicy(oldPolicy);
        }
        // A snapshot counts as usable only if it is present and has a non-empty token; otherwise
        // control falls through to the empty-map path.
        if (snapshot != null && !snapshot.snapshotToken_.isEmpty()) {
            this.retrievedSnapshotToken = snapshot.snapshotToken_;
            // The commit and the account update below are queued as separate tasks, so readFlags
            // returns the map without waiting for either one.
            this.context.getExecutor().execute(new Runnable() {
                @Override
                public final void run() {
                    ProtoDataStoreFlagStore.this.commitToSnapshot();
                }
            });
            this.context.getExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    final PhenotypeContext phenotypeContext = ProtoDataStoreFlagStore.this.context;
                    String str2 = ProtoDataStoreFlagStore.this.configPackage;
                    final ListenableFuture writeFuture = PhenotypeAccountStore.getAccountsStore(phenotypeContext).updateData(new PhenotypeAccountStore$$ExternalSyntheticLambda4(str2), phenotypeContext.getExecutor());
                    writeFuture.addListener(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // getDone rethrows the write's failure so it can be logged. The
                                // flags already returned are not affected.
                                Futures.getDone(writeFuture);
                            } catch (Exception e2) {
                                String str4 = ProtoDataStoreFlagStore.this.configPackage;
                                StringBuilder sb2 = new StringBuilder(String.valueOf(str4).length() + 73);
                                sb2.append("Failed to store account on flag read for: ");
                                sb2.append(str4);
                                sb2.append(" which may lead to stale flags.");
                                Log.w("ProtoDataStoreFlagStore", sb2.toString(), e2);
                            }
                        }
                    }, ProtoDataStoreFlagStore.this.context.getExecutor());
                }
            });
            return SnapshotHandler.snapshotToMap(snapshot);
        }
        // With no usable snapshot, a fetch is queued and the caller gets an empty map, so every
        // flag falls back to its default until the cache is updated.
        this.context.getExecutor().execute(new Runnable() {
            @Override
            public final void run() {
                ProtoDataStoreFlagStore.this.handleFlagUpdates();
            }
        });
        String str2 = this.configPackage;
        StringBuilder sb2 = new StringBuilder(String.valueOf(str2).length() + 54);
        sb2.append("Unable to retrieve flag snapshot for ");
        sb2.append(str2);
        sb2.append(", using defaults.");
        Log.w("ProtoDataStoreFlagStore", sb2.toString());
        return ImmutableMap.of();
    }
}
