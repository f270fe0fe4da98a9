// Stand-in for the Play services audit recording client (no registry serves it). There is no
// audit service on these machines; the client only keeps the application context it was made for.
package com.google.android.gms.audit;

import android.content.Context;

/** The audit client bound to one application context. */
public class InternalAuditClient implements AuditClient {
  public final Context context;

  public InternalAuditClient(Context context) {
    this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
  }
}
