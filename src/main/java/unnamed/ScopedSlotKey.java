/*
 * A value key combining a consent target, an integer slot and an optional reference, with equality
 * and hashing over all three.
 */
package unnamed;

import java.util.Objects;
import com.google.common.base.Preconditions;

public final class ScopedSlotKey {

    public final ConsentTargetHandle target;
    public final Integer slot;
    public final Envelope4 reference;

    @Override
    public final boolean equals(Object obj) {
        // Target and slot must be non-null by the time this runs. Only the reference may be null,
        // and Objects.equals compares it.
        if (obj instanceof ScopedSlotKey) {
            ScopedSlotKey scopedSlotKey = (ScopedSlotKey) obj;
            return this.target.equals(scopedSlotKey.target) && this.slot.equals(scopedSlotKey.slot) && Objects.equals(this.reference, scopedSlotKey.reference);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // XOR-combines the three hashes, using 0 for a null reference. Keys that are equal hash
        // equally because hashCode uses the same fields as equals.
        int hashCode = this.target.hashCode() ^ this.slot.hashCode();
        Envelope4 tabLoadReference = this.reference;
        return hashCode ^ (tabLoadReference == null ? 0 : tabLoadReference.hashCode());
    }

    public ScopedSlotKey(ConsentTargetHandle target, Integer deletionSettings, Envelope4 tabLoadReference) {
        Preconditions.checkNotNull(target);
        this.target = target;
        this.slot = deletionSettings;
        this.reference = tabLoadReference;
    }
}
