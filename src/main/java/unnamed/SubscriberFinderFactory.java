package unnamed;

/** Makes the subscriber index each EventHub starts with. */
public final class SubscriberFinderFactory {
    private SubscriberFinderFactory() {
    }

    public static SubscriberFinder create() {
        return new SubscriberFinder();
    }
}
