/*
 * Holds one postal address as immutable values with value equality, so two rows with the same ten
 * fields are equal and hash alike. The fields are set once in the constructor and only read by
 * equals, hashCode and toString.
 */
package unnamed;

import java.util.Objects;

/**
 * Postal address row of a contact's data table, in the order CursorRowSource reads it: formatted
 * address, type, street, PO box, custom label, neighborhood, city, region, postcode and country;
 * compared and hashed by all of them.
 */
public final class PostalAddressDataRow extends DataRow {
    private final String formattedAddress;
    private final int type;
    private final String street;
    private final String poBox;
    private final String customLabel;
    private final String neighborhood;
    private final String city;
    private final String region;
    private final String postcode;
    private final String country;

    public PostalAddressDataRow(String formattedAddress, int type, String street, String poBox,
            String customLabel, String neighborhood, String city, String region, String postcode,
            String country) {
        this.formattedAddress = formattedAddress;
        this.type = type;
        this.street = street;
        this.poBox = poBox;
        this.customLabel = customLabel;
        this.neighborhood = neighborhood;
        this.city = city;
        this.region = region;
        this.postcode = postcode;
        this.country = country;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // The class is final, so only another PostalAddressDataRow can pass this check.
        if (o instanceof PostalAddressDataRow) {
            PostalAddressDataRow that = (PostalAddressDataRow) o;
            // The int type is checked first. Objects.equals treats two nulls as equal, so a field
            // that is null in both rows still matches, while null against a value does not.
            return type == that.type
                    && Objects.equals(formattedAddress, that.formattedAddress)
                    && Objects.equals(street, that.street)
                    && Objects.equals(poBox, that.poBox)
                    && Objects.equals(customLabel, that.customLabel)
                    && Objects.equals(neighborhood, that.neighborhood)
                    && Objects.equals(city, that.city)
                    && Objects.equals(region, that.region)
                    && Objects.equals(postcode, that.postcode)
                    && Objects.equals(country, that.country);
        }
        // Any other type, and null, is unequal.
        return false;
    }

    @Override
    public final int hashCode() {
        // Objects.hash boxes type and combines the fields in the same order as the constructor. A
        // null field adds 0, which keeps rows that equals matches on nulls at the same hash.
        return Objects.hash(formattedAddress, type, street, poBox, customLabel, neighborhood, city,
                region, postcode, country);
    }

    @Override
    public final String toString() {
        // String concatenation prints a null field as the word null.
        return "PostalAddressDataRow{formattedAddress=" + formattedAddress + ", type=" + type
                + ", street=" + street + ", poBox=" + poBox + ", customLabel=" + customLabel
                + ", neighborhood=" + neighborhood + ", city=" + city + ", region=" + region
                + ", postcode=" + postcode + ", country=" + country + "}";
    }
}
