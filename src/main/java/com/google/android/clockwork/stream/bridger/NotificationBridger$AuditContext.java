package com.google.android.clockwork.stream.bridger;

import java.util.concurrent.Semaphore;

/**
 * One stream audit request handed to the bridger's handler thread. The handler stores the result
 * in auditSuccessful and then releases auditCompleted.
 */
final class NotificationBridger$AuditContext {
  public final Semaphore auditCompleted = new Semaphore(0);
  public boolean auditSuccessful;
}
