/*
 * Value type for a row of any MIME type not otherwise handled: the MIME type plus a user id and a
 * label, compared and hashed over all three fields.
 */
package unnamed;

public final class PossibleChatDataRow extends DataRow {
    private String mimeType;
    private String userId;
    private String label;

    public PossibleChatDataRow() {}

    @Override
    public final int hashCode() {
        // All three fields must be non-null, because hashCode and equals call methods on them
        // directly; CursorRowSource passes empty strings for missing values.
        return ((mimeType.hashCode() ^ 0xf4243) * 1000003 ^ userId.hashCode()) * 1000003 ^ label.hashCode();
    }

    public PossibleChatDataRow(String mimeType, String userId, String label) {
        this.mimeType = mimeType;
        this.userId = userId;
        this.label = label;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof PossibleChatDataRow) {
            PossibleChatDataRow that = (PossibleChatDataRow) o;
            if (mimeType.equals(that.mimeType) && userId.equals(that.userId) && label.equals(that.label)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final String toString() {
        return "PossibleChatDataRow{mimeType=" + mimeType + ", userId=" + userId + ", label=" + label + "}";
    }
}
