/*
 * Creates an InternalAuditClient from the given Context and keeps it with the lazily supplied
 * logger that the success and failure callbacks use for their counters.
 */
package com.google.android.clockwork.wcs.audit;

import android.content.Context;

import com.google.android.gms.audit.AuditClient;
import com.google.android.gms.audit.InternalAuditClient;

import dagger.Lazy;

public final class GmsAuditClient {
  public final AuditClient auditClient;
  public final Lazy wcsLogger;

  public GmsAuditClient(Context context, Lazy wcsLogger) {
    this.auditClient = new InternalAuditClient(context);
    this.wcsLogger = wcsLogger;
  }
}
