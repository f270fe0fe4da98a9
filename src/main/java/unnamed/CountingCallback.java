/*
 * Forwards values to a CombiningNode's downstream callback while counting nested start and stop
 * calls in the node's pendingCount. onStart increments the count and forwards only on the first
 * start. onValue and onStop decrement it, never below zero, and act only when it reaches zero. At
 * zero, the first value is stored and passed downstream, and later values go to the node's
 * combiner and then onCombined.
 */
package unnamed;

final class CountingCallback implements ValueCallback {
    final CombiningNode state;

    public CountingCallback(CombiningNode state) {
        this.state = state;
    }

    @Override
    public final void onValue(Object o) {
        Integer raw = (Integer) o;
        CombiningNode sshim = state;
        int i = sshim.pendingCount;
        // The decrement stops at zero, so an onValue with no matching onStart is still handled as
        // if the count were zero.
        if (i > 0) {
            int ref1 = i - 1;
            sshim.pendingCount = ref1;
            i = ref1;
        }
        if (i == 0) {
            Number existing = sshim.firstValue;
            // Example: count 1 and value 5 arrives; the count drops to 0 and firstValue is null,
            // so 5 is stored and sent downstream.
            if (existing == null) {
                sshim.firstValue = raw;
                sshim.downstream.onValue(state.firstValue);
            } else {
                sshim.combiner.combine((Integer) existing, raw);
                state.onCombined();
            }
        }
    }

    @Override
    public final void onStart() {
        CombiningNode sshim = state;
        int ref1 = ++sshim.pendingCount;
        if (ref1 == 1) {
            sshim.downstream.onStart();
        }
    }

    @Override
    public final void onStop() {
        CombiningNode sshim = state;
        int i = sshim.pendingCount;
        if (i > 0) {
            int ref1 = i - 1;
            sshim.pendingCount = ref1;
            i = ref1;
        }
        if (i == 0) {
            // Clearing firstValue makes the first value after a later start count as first again
            // instead of going to the combiner.
            sshim.firstValue = null;
            sshim.downstream.onStop();
        }
    }
}
