package unnamed;

/** A contact's row as read for the watch: what Contact is built from. */
public final class ContactData {
    public final long contactId;
    public final String displayName;
    /** May be null: not every contact has a photo. */
    public final String photoUri;
    public final String phoneNumber;
    public final boolean isFavorite;

    public ContactData(long contactId, String displayName, String photoUri, String phoneNumber,
            boolean isFavorite) {
        this.contactId = contactId;
        this.displayName = displayName;
        this.photoUri = photoUri;
        this.phoneNumber = phoneNumber;
        this.isFavorite = isFavorite;
    }
}
