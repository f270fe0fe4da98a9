/*
 * Abstract type combining StreamAuditEventLogger with Dumpable; it declares no members of its own.
 */
package com.google.android.clockwork.stream;

import com.google.android.clockwork.common.io.Dumpable;
import com.google.android.clockwork.common.stream.streammanager.audit.StreamAuditEventLogger;

public abstract class StreamAuditor extends StreamAuditEventLogger implements Dumpable {
}
