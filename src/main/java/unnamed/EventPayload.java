/*
 * Mutable holder of an event's tags, with every field typed as Object; the constructors differ
 * only in which fields start filled, with Optional.empty() or empty strings.
 */
package unnamed;

import com.google.common.collect.ImmutableSet;
import java.util.Optional;

public final class EventPayload {

    public Object sourceTags;
    public Object label;
    public Object bridgeTags;
    public Object excludedTags;

    public EventPayload(byte[] marker1, byte[] marker2, byte[] marker3) {
        this.sourceTags = Optional.empty();
        this.bridgeTags = Optional.empty();
    }

    public EventPayload() {

    }

    public EventPayload(byte[] marker) {
        this.sourceTags = "";
        this.label = "";
    }

    /**
     * A null set throws a NullPointerException naming the field; any other set is stored as given.
     */
    public final void setExcludedTags(ImmutableSet excluded) {
        if (excluded == null) {
            throw new NullPointerException("Null dynamicConfigBridgeModeExcludedTags");
        }
        this.excludedTags = excluded;
    }
}
