package unnamed;

public final class ProfileSelectorBuilder
        extends kby
        implements kdk {
    public ProfileSelectorBuilder() {
        super(ProfileSelector.defaultInstance);
    }
}
