/*
 * Receives item, message and timing events; a timing event carries a WearTimer and its elapsed
 * milliseconds.
 */
package unnamed;

public interface ApiEventListener {
    void onItemEvent(ConsentTarget target, Envelope4 envelope, int eventType);

    void onMessageEvent(ConsentTargetHandle handle, int eventType, int extra, Envelope4 envelope);

    void onTimingEvent(WearTimer wearTimer, long elapsedMillis);
}
