/*
 * Adds a readiness query to StreamController; SetupController answers it from its last received
 * status.
 */
package unnamed;

public interface ReadyStateProvider extends StreamController {
   boolean isReady();
}
