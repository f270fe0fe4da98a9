package com.google.android.libraries.wear.wcs.contract.watchface;

/**
 * Describes the various status that a {@link GetFavoritesResult} object can have.
 */
public @interface GetFavoritesApiStatus {
  /**
   * These values travel as plain ints across IPC, so renumbering them breaks peers built with the
   * old values.
   */
  int SUCCESS = 0;
  int ERROR = 1;
  int MIGRATION_IN_PROGRESS = 2;
}
