/*
 * Receives the events that NotificationListenerDispatcher forwards; ranking updates arrive with no
 * payload.
 */
package unnamed;

public interface StreamListener {
    void onInterruptionFilterChanged(int interruptionFilter);

    void onListenerConnected();

    void onListenerDisconnected();

    void onRankingsUpdated();
}
