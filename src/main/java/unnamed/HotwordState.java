/*
 * A state object that decides what a request to start or stop listening does.
 */
package unnamed;

public interface HotwordState {
    void setListening(final boolean p0);
}
