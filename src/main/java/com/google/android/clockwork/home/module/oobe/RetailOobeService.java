package com.google.android.clockwork.home.module.oobe;

import unnamed.OobeDelegate;
import unnamed.RetailOobeDelegate;

/**
 * Simple service for the Retail flow.
 */
public class RetailOobeService extends OobeServiceBase {
  /**
   * The retail flow always uses RetailOobeDelegate, built around this service.
   */
  @Override
  protected final OobeDelegate createDelegate() {
    return new RetailOobeDelegate(this);
  }
}
