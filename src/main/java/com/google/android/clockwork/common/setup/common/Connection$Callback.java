package com.google.android.clockwork.common.setup.common;

import com.google.android.clockwork.common.setup.wearable.SetupService;
import com.google.android.clockwork.common.setup.wearable.SetupService$3$3;

/** Reports connection errors to the {@link SetupService}. */
public final class Connection$Callback {
  public final SetupService service;

  /** Posts the error for the given connection to the service's handler. */
  public final void onError(Connection connection) {
    // Error handling runs later on the service's handler, not on the thread that reported the
    // error.
    this.service.handler.post(new SetupService$3$3(this, connection));
  }

  public Connection$Callback(SetupService service) {
    this.service = service;
  }
}
