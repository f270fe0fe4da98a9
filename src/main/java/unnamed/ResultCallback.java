/*
 * Two callbacks without arguments, one signalling ready and one signalling closed.
 */
package unnamed;

public interface ResultCallback {
    void onReady();

    void onClosed();
}
