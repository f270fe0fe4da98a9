package unnamed;

/**
 * Group membership row of a contact's data table: only the row id of the group, set through
 * {@link #builder()}.
 */
public final class GroupMembershipDataRow extends DataRow {
    public final long groupRowId;

    GroupMembershipDataRow(long groupRowId) {
        this.groupRowId = groupRowId;
    }

    public static GroupMembershipDataRowBuilder builder() {
        return new GroupMembershipDataRowBuilder();
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        return o instanceof GroupMembershipDataRow && groupRowId == ((GroupMembershipDataRow) o).groupRowId;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(groupRowId);
    }

    @Override
    public final String toString() {
        return "GroupMembershipDataRow{groupRowId=" + groupRowId + "}";
    }
}
