package unnamed;

/**
 * One phone number of a contact as the contacts provider stores it: the number, its type (a
 * ContactsContract.CommonDataKinds.Phone TYPE_* value) and the id of its data row.
 */
public final class PhoneNumberEntry {
    public final String number;
    public final int type;
    public final long dataId;

    public PhoneNumberEntry(String number, int type, long dataId) {
        this.number = number;
        this.type = type;
        this.dataId = dataId;
    }
}
