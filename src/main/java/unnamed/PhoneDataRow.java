/*
 * Value type for one phone row: a numeric type, a custom label, a number and a normalized number,
 * compared and hashed over all four fields.
 */
package unnamed;

public final class PhoneDataRow extends DataRow {
    private int phoneType;
    private String customLabel;
    private String number;
    private String normalizedNumber;

    public PhoneDataRow() {}

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof PhoneDataRow) {
            PhoneDataRow that = (PhoneDataRow) o;
            // Null strings are allowed: two nulls match, while a null against a non-null does not.
            return phoneType == that.phoneType
                    && (customLabel == null ? that.customLabel == null : customLabel.equals(that.customLabel))
                    && (number == null ? that.number == null : number.equals(that.number))
                    && (normalizedNumber == null
                            ? that.normalizedNumber == null
                            : normalizedNumber.equals(that.normalizedNumber));
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // A null string contributes 0, so equal rows hash equally; for example, phoneType 0 with
        // all strings null gives 0xf4243 multiplied by 1000003 three times, with int overflow
        // wrapping.
        int h = phoneType ^ 0xf4243;
        h = (h * 1000003 ^ (customLabel == null ? 0 : customLabel.hashCode())) * 1000003;
        h = (h ^ (number == null ? 0 : number.hashCode())) * 1000003;
        return h ^ (normalizedNumber != null ? normalizedNumber.hashCode() : 0);
    }

    public PhoneDataRow(int phoneType, String customLabel, String number, String normalizedNumber) {
        this.phoneType = phoneType;
        this.customLabel = customLabel;
        this.number = number;
        this.normalizedNumber = normalizedNumber;
    }

    @Override
    public final String toString() {
        return "PhoneDataRow{phoneType=" + phoneType + ", customLabel=" + customLabel + ", number=" + number
                + ", normalizedNumber=" + normalizedNumber + "}";
    }
}
