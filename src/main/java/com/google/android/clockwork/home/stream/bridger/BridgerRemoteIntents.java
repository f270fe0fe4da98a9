package com.google.android.clockwork.home.stream.bridger;

import android.content.Context;

import com.google.android.clockwork.common.suppliers.LazyContextSupplier;

import java.util.Set;

/**
 * Holds which packages we will accept specific remote intents from. Note that any usages should go
 * through the static INSTANCE object.
 */
public final class BridgerRemoteIntents {

  /** Guards the lazily read sender package whitelist. */
  public final Object lock = new Object();

  /** This will start out unset and be set once per instance lifetime. */
  public Set<String> senderPackageWhitelist = null;
  public String senderPackageWhitelistString;
  public final Context context;

  /**
   * Shared instance, built lazily from a Context through the constructor below. Callers use this
   * rather than creating their own, so they all share one lock and one whitelist.
   */
  public static final LazyContextSupplier<BridgerRemoteIntents> INSTANCE = new LazyContextSupplier<>(BridgerRemoteIntents::new,
          "BridgerRemoteIntents");

  public BridgerRemoteIntents(Context context) {
    this.context = context;
  }
}
