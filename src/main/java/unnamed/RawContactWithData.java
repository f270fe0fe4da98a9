package unnamed;

import java.util.List;

/** A raw contact read back from the contacts provider together with its data rows. */
public final class RawContactWithData {
    public final RawContactInfo rawContact;
    public final List dataRows;

    public RawContactWithData(RawContactInfo rawContact, List dataRows) {
        this.rawContact = rawContact;
        this.dataRows = dataRows;
    }
}
