package com.google.android.libraries.wear.wcs.contract.capability;

/** All the capability strings used by WCS. */
public final class CapabilityNames {

  /** Companion phones with this capability can be rung. */
  public static final String RINGABLE_IOS_COMPANION_CAPABILITY = "ringablephone";

  /**
   * Holds constants only; the private constructor prevents instances.
   */
  private CapabilityNames() {}
}
