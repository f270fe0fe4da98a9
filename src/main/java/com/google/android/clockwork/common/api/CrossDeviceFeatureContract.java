package com.google.android.clockwork.common.api;

/** Specifies whether a cross-device feature is enabled on the given device. */
public abstract class CrossDeviceFeatureContract {

  /** The type of flag backing this contract. */
  public abstract int getFlagType();

  /** The FeatureSpec that defines this contract. */
  public abstract FeatureSpec getFeatureSpec();

  /** Indicates if the feature is enabled on this device. */
  public abstract boolean isEnabled();

  /** Called on the UI executor when the feature becomes enabled on this device. */
  public abstract void onEnabled();

  /** Called on the UI executor when a known feature state turns to disabled. */
  public abstract void onDisabled();
}
