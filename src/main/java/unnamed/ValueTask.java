/*
 * DynamicSource that holds one int, taken from a fixed int32 or int value, and reports it to a
 * ValueCallback. complete sends onStart and deliver sends the value, and every kind behaves the
 * same way. cancel does nothing, since nothing is registered.
 */
package unnamed;

final class ValueTask implements DynamicSource {
    private final int kind;
    private final ValueCallback callback;
    private final int value;

    public ValueTask(FixedInt32 state, ValueCallback callback, int kind) {
        this.kind = kind;
        // The int is copied at construction, so later changes to the source object are not seen.
        value = state.value;
        this.callback = callback;
    }

    public ValueTask(FixedInt viewBounds, ValueCallback callback, int kind) {
        this.kind = kind;
        value = viewBounds.value;
        this.callback = callback;
    }

    @Override
    public final void deliver() {
        switch (kind) {
            case 0:
                // The int is boxed to an Integer when passed to onValue.
                callback.onValue(value);
                return;
            default:
                callback.onValue(value);
                return;
        }
    }

    @Override
    public final void complete() {
        switch (kind) {
            case 0:
                callback.onStart();
                return;
            default:
                callback.onStart();
                return;
        }
    }

    @Override
    public final void cancel() {
    }
}
