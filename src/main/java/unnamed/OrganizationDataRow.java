/*
 * Value type for one organization row: company, a numeric type, a custom label, a title and a
 * phonetic name, compared and hashed over all five fields.
 */
package unnamed;

public final class OrganizationDataRow extends DataRow {
    private String company;
    private int type;
    private String customLabel;
    private String title;
    private String phoneticName;

    public OrganizationDataRow() {}

    /**
     * Every string field must be non-null, because equals calls equals on the fields directly;
     * CursorRowSource supplies empty strings in place of nulls.
     */
    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof OrganizationDataRow) {
            OrganizationDataRow that = (OrganizationDataRow) o;
            if (company.equals(that.company)
                    && type == that.type
                    && customLabel.equals(that.customLabel)
                    && title.equals(that.title)
                    && phoneticName.equals(that.phoneticName)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Starts from company's hash XOR 0xf4243, then for each later field multiplies by 1000003
        // and XORs in that field's value or hash, so rows that are equal hash equally.
        return ((((company.hashCode() ^ 0xf4243) * 1000003 ^ type) * 1000003 ^ customLabel.hashCode()) * 1000003
                ^ title.hashCode()) * 1000003
                ^ phoneticName.hashCode();
    }

    public OrganizationDataRow(String company, int type, String customLabel, String title, String phoneticName) {
        this.company = company;
        this.type = type;
        this.customLabel = customLabel;
        this.title = title;
        this.phoneticName = phoneticName;
    }

    @Override
    public final String toString() {
        return "OrganizationDataRow{company=" + company + ", type=" + type + ", customLabel=" + customLabel
                + ", title=" + title + ", phoneticName=" + phoneticName + "}";
    }
}
