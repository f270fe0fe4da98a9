/*
 * Extends the protocol controller with a completion check and a request for the peer's connection
 * info, which returns a RequestToken.
 */
package com.google.android.clockwork.common.setup.comm;

import com.google.android.clockwork.common.protocomm.Controller;
import com.google.android.clockwork.common.setup.RequestToken;

/** A controller for setup data exchange. */
public interface SetupController extends Controller {
  boolean isComplete();

  RequestToken fetchConnectionInfo();
}
