package com.google.android.clockwork.wcs.watchfaces.favorites.companion;

import com.google.android.clockwork.common.io.Dumpable;
import com.google.android.clockwork.wcs.watchfaces.favorites.journal.FavoritesOperationsJournal$FavoritesJournalListener;
import com.google.common.util.concurrent.ListenableFuture;

/**
 * As a journal listener, this receives onEntryAdded after each entry is stored in the journal.
 */
public interface CompanionFavoritesSyncManager extends FavoritesOperationsJournal$FavoritesJournalListener, Dumpable {
    /** Called when the component should be initialized */
    void init();

    /** Called to start the sync. */
    ListenableFuture startSync();

    /** Called when the sync should be stopped. */
    void stopSync();
}
