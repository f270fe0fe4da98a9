/*
 * Pairs a LoggingPolicy with the BufferingEndpointControl it was built with, exposing both through
 * package fields, and implements the ApiEventListener callbacks for item, message and timing
 * events.
 */
package unnamed;

final class StubLoggingEndpoint implements ApiEventListener {
   final LoggingPolicy context;
   final BufferingEndpointControl endpoint;

   public StubLoggingEndpoint(LoggingPolicy context, BufferingEndpointControl endpoint) {
      this.context = context;
      this.endpoint = endpoint;
   }

   @Override
   public final void onItemEvent(ConsentTarget target, Envelope4 envelope, int value) {
      throw null;
   }

   @Override
   public final void onMessageEvent(ConsentTargetHandle handle, int value, int count, Envelope4 envelope) {
      throw null;
   }

   @Override
   public final void onTimingEvent(WearTimer timer, long value) {
      throw null;
   }
}
