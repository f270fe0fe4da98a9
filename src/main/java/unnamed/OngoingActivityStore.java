package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

/**
 * The ongoing activity store that OngoingActivityListener fills: primary maps each
 * OngoingActivityId to its item, secondary holds the OngoingActivityChangeListener listeners told of each change.
 */
public final class OngoingActivityStore {
    public final Object primary = new HashMap();
    public final Object secondary = new LinkedHashSet();
    private List values;

    /** Drops the snapshot of the items, so the next values() reads the map again. */
    public final void clearValues() {
        this.values = null;
    }

    /** A snapshot of the stored items, kept until the next change. */
    public final List values() {
        if (this.values == null) {
            this.values = new ArrayList(((Map) this.primary).values());
        }
        return this.values;
    }
}
