// Stand-in for the protolayout expression pipeline's StateStore (not served by a registry): the tile
// renderer's state storage, holding the state entries a tile response carries. Only the members the
// renderer calls.
package androidx.wear.protolayout.expression.pipeline;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class StateStore {
    private final Map currentState = new HashMap();

    public StateStore(Map initialState) {
        currentState.putAll(initialState);
    }

    /** Replaces the current state with the given entries. */
    public void setStateEntryValues(Map newState) {
        currentState.clear();
        currentState.putAll(newState);
    }

    public Map getStateEntryValues() {
        return Collections.unmodifiableMap(currentState);
    }
}
