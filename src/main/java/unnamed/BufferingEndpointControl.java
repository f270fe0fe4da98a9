/*
 * Extends the event listener callbacks with queuing of settings entries and session start and end
 * notices.
 */
package unnamed;

public interface BufferingEndpointControl extends ApiEventListener {
   void enqueue(CwSettings entry, int flags);

   void onSessionEnd();

   void onSessionStart();
}
