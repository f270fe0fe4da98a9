package com.google.android.libraries.wear.wcs.contract.notification;

/** Custom constants for passing additional info along with the stream item. */
public final class StreamItemDataExtrasConstants {

  /** Key to retrieve the supplemental bridged notification data. */
  public static final String SUPPLEMENTAL_BRIDGED_NOTIFICATION_DATA =
      "supplemental_bridged_notification_data";

  /**
   * Holds only constants; the private constructor blocks instantiation.
   */
  private StreamItemDataExtrasConstants() {}
}
