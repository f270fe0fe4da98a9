/*
 * Callback with a single method, onEvent, that takes no arguments.
 */
package unnamed;

public interface Listener2 {
    void onEvent();
}
