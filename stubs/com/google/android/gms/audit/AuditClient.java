// Stand-in for the Play services audit recording client interface (no registry serves it).
package com.google.android.gms.audit;

/** A client that writes audit records of consent changes to the audit service. */
public interface AuditClient {
}
