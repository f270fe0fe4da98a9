package unnamed;

/**
 * The values a contacts-experience Contact is built from. Contact's constructor reads these
 * fields and requires lookupUri and name to be set.
 */
public final class ContactBuilder {
    public long id;
    public String lookupUri;
    public String displayName;
    public String name;
    public boolean hasPhoto;
    public int type;
}
