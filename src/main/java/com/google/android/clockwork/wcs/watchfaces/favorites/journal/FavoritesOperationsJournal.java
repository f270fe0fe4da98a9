package com.google.android.clockwork.wcs.watchfaces.favorites.journal;

import com.google.android.clockwork.common.io.Dumpable;
import com.google.android.clockwork.wcs.watchfaces.favorites.persistence.FavoritesOperationsJournalEntity;

import java.util.Optional;

/** Responsible for tracking asynchronous operations being performed on favorites. */
public interface FavoritesOperationsJournal extends Dumpable {
    /** Adds an entry to the journal. */
    void addEntry(FavoritesOperationsJournalEntity entry);

    /** Removes an entry from the journal. */
    void removeEntry(int id);

    /** Sets a change listener for the journal. */
    void setJournalChangeListener(FavoritesOperationsJournal$FavoritesJournalListener listener);

    /** Gets the next entry in the journal, sorted by generation timestamp, then by id. */
    Optional getNextEntry();
}
