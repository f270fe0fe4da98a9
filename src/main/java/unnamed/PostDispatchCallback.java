/*
 * Notified by EventHub after a posted event's queued deliveries, with the original event and the
 * stopped flag.
 */
package unnamed;

public interface PostDispatchCallback {
   void onDispatched(Object event, boolean stopped);
}
