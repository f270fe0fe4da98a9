package unnamed;

/**
 * The OverlayHost constructor for a hosted component: nothing calls it and its types
 * (HostedComponent, HostedComponentConfig, HostedComponentCallback) are declared nowhere (split
 * from it). Out of the build.
 */
public final class OverlayHostOrphans {
    public final Object first;
    public final Object third;
    public final Object second;

    public OverlayHostOrphans(HostedComponent hostedComponent, HostedComponentConfig config) {
        this.first = new HostedComponentCallback(this);
        this.third = hostedComponent;
        this.second = config;
    }
}
