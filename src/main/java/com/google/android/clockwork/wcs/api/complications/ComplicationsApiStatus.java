package com.google.android.clockwork.wcs.api.complications;

/**
 * Fields of an annotation type are implicitly public static final constants, so their values are
 * copied into code that compares against them.
 */
public @interface ComplicationsApiStatus {
  /** The command was received and executed. */
  int EXECUTED = 0;
  /** There was an error processing the command. */
  int ERROR = 1;
  /** The listener was unknown. */
  int UNKNOWN_LISTENER = 2;
  /** The system provider was migrated successfully. */
  int PROVIDER_MIGRATED_SUCCESSFULLY = 3;
  /** The system provider to migrate from is invalid. */
  int INVALID_OLD_SYSTEM_PROVIDER = 4;
  /** The system provider to migrate to is invalid. */
  int INVALID_NEW_SYSTEM_PROVIDER = 5;
  /** The provider has already been migrated. */
  int PROVIDER_ALREADY_MIGRATED = 6;
}
