/*
 * Value type for one structured-name row with nine string fields: the display name, the given,
 * middle and family names, a prefix, a suffix and three phonetic parts, compared and hashed over
 * all nine.
 */
package unnamed;

public final class StructuredNameDataRow extends DataRow {
    private String displayName;
    private String firstName;
    private String middleName;
    private String lastName;
    private String prefix;
    private String suffix;
    private String phoneticGiven;
    private String phoneticMiddle;
    private String phoneticFamily;

    /**
     * Leaves all nine fields null, which equals and hashCode accept.
     */
    public StructuredNameDataRow() {}

    @Override
    public final int hashCode() {
        // Starts from displayName's hash XOR 0xf4243; for each later field in declaration order it
        // multiplies by 1000003 and XORs in that field's hash, with a null field counting as 0.
        // With all fields null the result is 0xf4243 multiplied by 1000003 eight times, with int
        // overflow wrapping. Because equals compares the same nine fields, equal rows hash
        // equally.
        int h = ((((displayName == null ? 0 : displayName.hashCode()) ^ 0xf4243) * 1000003
                ^ (firstName == null ? 0 : firstName.hashCode())) * 1000003
                ^ (middleName == null ? 0 : middleName.hashCode())) * 1000003;
        h = (h ^ (lastName == null ? 0 : lastName.hashCode())) * 1000003;
        h = (h ^ (prefix == null ? 0 : prefix.hashCode())) * 1000003;
        h = (h ^ (suffix == null ? 0 : suffix.hashCode())) * 1000003;
        h = (h ^ (phoneticGiven == null ? 0 : phoneticGiven.hashCode())) * 1000003;
        h = (h ^ (phoneticMiddle == null ? 0 : phoneticMiddle.hashCode())) * 1000003;
        return h ^ (phoneticFamily != null ? phoneticFamily.hashCode() : 0);
    }

    /**
     * Parameters are stored in the order given; CursorRowSource fills them from data columns 1 to
     * 9 in turn, with nulls turned into empty strings.
     */
    public StructuredNameDataRow(String displayName, String firstName, String middleName, String lastName,
            String prefix, String suffix, String phoneticGiven, String phoneticMiddle, String phoneticFamily) {
        this.displayName = displayName;
        this.firstName = firstName;
        this.middleName = middleName;
        this.lastName = lastName;
        this.prefix = prefix;
        this.suffix = suffix;
        this.phoneticGiven = phoneticGiven;
        this.phoneticMiddle = phoneticMiddle;
        this.phoneticFamily = phoneticFamily;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof StructuredNameDataRow) {
            StructuredNameDataRow that = (StructuredNameDataRow) o;
            // Any field may be null: two nulls match, a null against a non-null does not, and
            // otherwise String.equals decides; the first mismatch ends the check.
            return (displayName == null ? that.displayName == null : displayName.equals(that.displayName))
                    && (firstName == null ? that.firstName == null : firstName.equals(that.firstName))
                    && (middleName == null ? that.middleName == null : middleName.equals(that.middleName))
                    && (lastName == null ? that.lastName == null : lastName.equals(that.lastName))
                    && (prefix == null ? that.prefix == null : prefix.equals(that.prefix))
                    && (suffix == null ? that.suffix == null : suffix.equals(that.suffix))
                    && (phoneticGiven == null ? that.phoneticGiven == null : phoneticGiven.equals(that.phoneticGiven))
                    && (phoneticMiddle == null
                            ? that.phoneticMiddle == null
                            : phoneticMiddle.equals(that.phoneticMiddle))
                    && (phoneticFamily == null
                            ? that.phoneticFamily == null
                            : phoneticFamily.equals(that.phoneticFamily));
        }
        return false;
    }

    @Override
    public final String toString() {
        // A null field prints as the word null.
        return "StructuredNameDataRow{displayName=" + displayName + ", firstName=" + firstName + ", middleName="
                + middleName + ", lastName=" + lastName + ", prefix=" + prefix + ", suffix=" + suffix
                + ", phoneticGiven=" + phoneticGiven + ", phoneticMiddle=" + phoneticMiddle + ", phoneticFamily="
                + phoneticFamily + "}";
    }
}
