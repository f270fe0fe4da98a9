/*
 * Lifecycle contract with start, stop and a check for whether it is running.
 */
package unnamed;

public interface StreamController {
    void start();

    void stop();

    boolean isRunning();
}
