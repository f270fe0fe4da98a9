/*
 * Holds a group row id and a flag that records whether it was set, so build can tell an explicit 0
 * from a missing id.
 */
package unnamed;

/** Builds a {@link GroupMembershipDataRow}; the group row id is required. */
public final class GroupMembershipDataRowBuilder {
    private long groupRowId;
    private boolean groupRowIdSet;

    public final GroupMembershipDataRowBuilder setGroupRowId(long groupRowId) {
        this.groupRowId = groupRowId;
        this.groupRowIdSet = true;
        return this;
    }

    public final GroupMembershipDataRow build() {
        // Zero is a valid id; only the flag marks it as missing.
        if (!groupRowIdSet) {
            throw new IllegalStateException("Missing required properties: groupRowId");
        }
        return new GroupMembershipDataRow(groupRowId);
    }
}
