package unnamed;

/** One raw contact row of the contacts provider that contact sync wrote: its ids and the synced version. */
public final class RawContactInfo {
    public final long rawContactId;
    public final long contactId;
    public final long version;

    public RawContactInfo(long rawContactId, long contactId, long version) {
        this.rawContactId = rawContactId;
        this.contactId = contactId;
        this.version = version;
    }
}
