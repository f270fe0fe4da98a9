package unnamed;

/**
 * The lowest tile schema version whose responses the renderer keeps updating while throttled
 * (ThrottleState.ready): 1.2.
 */
final class ThrottleVersions {
    public static final Bounds MINIMUM;

    private ThrottleVersions() {
    }

    static {
        BoundsBuilder builder = new BoundsBuilder();
        builder.copyOnWrite();
        ((Bounds) builder.instance).c = 1;
        ((Bounds) builder.instance).d = 2;
        MINIMUM = (Bounds) builder.build();
    }
}
