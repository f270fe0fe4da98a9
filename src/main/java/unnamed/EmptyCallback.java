/*
 * Callback whose invoke always throws NullPointerException, since throw null does.
 */
package unnamed;

final class EmptyCallback implements Callback {
    public EmptyCallback() {
    }

    @Override
    public final void invoke() {
        throw null;
    }
}
