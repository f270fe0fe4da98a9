package com.google.android.clockwork.wcs.watchfaces.favorites.journal;

/** Hilt Module for installing {@link FavoritesOperationsJournal}. */
public final class FavoritesJournalHiltModule {
}
