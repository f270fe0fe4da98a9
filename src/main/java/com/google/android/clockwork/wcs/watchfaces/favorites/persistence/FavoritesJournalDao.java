/*
 * Declares no methods; its implementation only holds the journal database helpers.
 */
package com.google.android.clockwork.wcs.watchfaces.favorites.persistence;

public interface FavoritesJournalDao { }
