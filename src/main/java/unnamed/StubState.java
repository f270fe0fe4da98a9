/*
 * BaseState whose apply and reset each throw NullPointerException on any call.
 */
package unnamed;

final class StubState extends BaseState {
    public StubState() {
    }

    @Override
    public final void apply(Object obj) {
        throw null;
    }

    @Override
    public final void reset() {
        throw null;
    }
}
