package com.google.android.clockwork.home.logging;

import com.google.common.base.Supplier;
import com.google.common.logging.Cw$CwEvent$CwNodeType;

/**
 * A {@code Supplier} which maps the phone device type to a node type. Known types are cached,
 * an unknown type is looked up again on the next call.
 */
public final class HomeNodeTypeSupplier implements Supplier {

  /**
   * Called on every get() while the cached node type is still null.
   */
  private final Supplier phoneDeviceTypeLookup;
  /**
   * Set only for the two known device types; it stays null after an unknown result so the lookup
   * is retried.
   */
  private Cw$CwEvent$CwNodeType cachedNodeType;

  public HomeNodeTypeSupplier(Supplier phoneDeviceTypeLookup) {
    this.phoneDeviceTypeLookup = phoneDeviceTypeLookup;
  }

  @Override
  public final Object get() {
    Cw$CwEvent$CwNodeType nodeType = cachedNodeType;
    if (nodeType == null) {
      // Unboxes the lookup result, so a null result throws NullPointerException.
      switch ((Integer) phoneDeviceTypeLookup.get()) {
        case 1:
          nodeType = Cw$CwEvent$CwNodeType.CW_NODE_WATCH_NON_ALT;
          cachedNodeType = nodeType;
          break;

        case 2:
          nodeType = Cw$CwEvent$CwNodeType.CW_NODE_WATCH_ALT;
          cachedNodeType = nodeType;
          break;

        default:
          // This result is returned but not cached.
          nodeType = Cw$CwEvent$CwNodeType.CW_NODE_WATCH_UNKNOWN;
          break;
      }
    }
    return nodeType;
  }
}
