package com.google.android.wearable.libraries.flags.toggler;

/**
 * Holds the activity whose app processes are killed to apply new flag values.
 */
public final class AbstractFlagTogglerActivity$AppRestarter {
  public final AbstractFlagTogglerActivity activity;

  /**
   * Keeps only the activity; onStop reads it to get the package name and the activity service.
   */
  AbstractFlagTogglerActivity$AppRestarter(AbstractFlagTogglerActivity activity) {
    this.activity = activity;
  }
}
