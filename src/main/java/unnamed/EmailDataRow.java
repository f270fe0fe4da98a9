/*
 * Holds one email row's three fields immutably so rows can be compared, deduplicated in hash sets
 * and logged, with equality, hash and text form all built from the same fields.
 */
package unnamed;

import java.util.Objects;

/**
 * Email row of a contact's data table: the email type, the custom label and the address, compared
 * and hashed by all three.
 */
public final class EmailDataRow extends DataRow {
    private final int emailType;
    private final String customLabel;
    private final String emailAddress;

    public EmailDataRow(int emailType, String customLabel, String emailAddress) {
        this.emailType = emailType;
        this.customLabel = customLabel;
        this.emailAddress = emailAddress;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof EmailDataRow) {
            EmailDataRow that = (EmailDataRow) o;
            // Objects.equals counts two null labels or two null addresses as equal, so rows
            // without a custom label still match each other.
            return emailType == that.emailType
                    && Objects.equals(customLabel, that.customLabel)
                    && Objects.equals(emailAddress, that.emailAddress);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes exactly the fields equals compares, so equal rows always land in the same hash
        // bucket.
        return Objects.hash(emailType, customLabel, emailAddress);
    }

    @Override
    public final String toString() {
        return "EmailDataRow{emailType=" + emailType + ", customLabel=" + customLabel
                + ", emailAddress=" + emailAddress + "}";
    }
}
