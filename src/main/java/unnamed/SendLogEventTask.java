/*
 * Completes a CwSettings event on the executor thread and hands it to the logger's current target
 * endpoint. It stamps the component value, the node type from the provider and the local UTC
 * offset onto the builder, builds the message, and enqueues it with the retry code while holding
 * the logger's lock.
 */
package unnamed;

import android.util.Log;

import java.util.TimeZone;

final class SendLogEventTask extends NamedRunnable {
  final CwEventLogger owner;
  final CwSettingsBuilder event;
  final int retryCount;

  @Override
  public final void run() {
    CwSettingsBuilder cwSettingsBuilder = this.event;
    final ComponentType cwComponentId = this.owner.componentId;
    // Each field write first makes the builder's message mutable through copyOnWrite, and the
    // bitField0 bits record which fields are set.
    if ((cwSettingsBuilder.instance.memoizedState & Integer.MIN_VALUE) == 0) {
        cwSettingsBuilder.copyOnWrite();
    }
    CwSettings cwSettings = (CwSettings) cwSettingsBuilder.instance;
    CwSettings defaultInstance = CwSettings.DEFAULT_INSTANCE;
    cwSettings.expressionLength = cwComponentId.value;
    cwSettings.bitField0 |= 0x1;
    final CwSettingsBuilder cwSettingsBuilder2 = this.event;
    final CwNodeType cwNodeType = (CwNodeType)this.owner.nodeId.get();
    if ((cwSettingsBuilder2.instance.memoizedState & Integer.MIN_VALUE) == 0) {
        cwSettingsBuilder2.copyOnWrite();
    }
    CwSettings cwSettings2 = (CwSettings) cwSettingsBuilder2.instance;
    cwSettings2.priority = cwNodeType.number;
    cwSettings2.bitField0 |= 0x2;
    // The offset is taken at the clock's creation time, so it includes daylight saving as of that
    // instant; for example, 3600000 ms becomes 3600.
    final TimeZone default1 = TimeZone.getDefault();
    final CwSettingsBuilder event = this.event;
    // UTC offset in seconds
    final int n = default1.getOffset(this.owner.clock.getCreatedAt()) / 1000;
    if ((event.instance.memoizedState & Integer.MIN_VALUE) == 0) {
        event.copyOnWrite();
    }
    final CwSettings cwSettings3 = (CwSettings) event.instance;
    cwSettings3.bitField0 |= 32;
    cwSettings3.timeoutMillis = n;
    final CwSettings built = (CwSettings)this.event.build();
    // The built message is turned into a string only when debug logging is enabled.
    if (Log.isLoggable("CwEventLogger", Log.DEBUG)) {
        Log.d("CwEventLogger", "sendLogEvent: ".concat(String.valueOf(String.valueOf(built))));
    }
    // The target may still be the buffer, in which case the event is replayed later by
    // PolicyReadyTask.
    synchronized (this.owner.lock) {
      this.owner.targetEndpoint.enqueue(built, this.retryCount);
    }
  }
  public SendLogEventTask(CwEventLogger cwEventLogger, final CwSettingsBuilder event, final int retryCount) {
    super("CwEventLogger_logEvent");
    this.owner = cwEventLogger;
    this.event = event;
    this.retryCount = retryCount;
  }
}
