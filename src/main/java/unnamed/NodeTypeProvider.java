/*
 * Lazily maps an integer from another provider to a CwNodeType and caches the result.
 */
package unnamed;

import android.content.Context;
import javax.inject.Provider;

public final class NodeTypeProvider implements Provider {
    private CwNodeType cachedType;
    private final Provider source;

    public NodeTypeProvider(Provider provider) {
        this.source = provider;
    }

    @Override
    public final Object get() {
        CwNodeType cwNodeType = this.cachedType;
        if (cwNodeType == null) {
            // Source value 1 gives CW_NODE_WATCH_NON_ALT and 2 gives CW_NODE_WATCH_ALT; both are
            // cached, so later calls skip the source. A null Integer throws NullPointerException
            // on unboxing.
            switch (((Integer) this.source.get()).intValue()) {
                case 1:
                    cwNodeType = CwNodeType.CW_NODE_WATCH_NON_ALT;
                    this.cachedType = cwNodeType;
                    break;
                case 2:
                    cwNodeType = CwNodeType.CW_NODE_WATCH_ALT;
                    this.cachedType = cwNodeType;
                    break;
                default:
                    // The unknown type is not cached.
                    cwNodeType = CwNodeType.CW_NODE_WATCH_UNKNOWN;
                    break;
            }
        }
        return cwNodeType;
    }

    /**
     * Wires the source to a DependencyProvider over the context.
     */
    public static NodeTypeProvider create(Context context) {
        return new NodeTypeProvider(new DependencyProvider(context, 8));
    }
}
