package com.google.android.clockwork.wcs.watchfaces.favorites.journal;

/**
 * Called only after an entry is added, never when one is removed.
 */
public interface FavoritesOperationsJournal$FavoritesJournalListener {
    /** Callback for when an entry is added to the Journal. */
    void onEntryAdded();
}
