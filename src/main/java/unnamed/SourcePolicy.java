/*
 * Immutable policy holding an internal flag and an immutable rule list, with two shared instances
 * built in the static block through SysUiStateHolder builders.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

public final class SourcePolicy
{
    public static final SourcePolicy EXTERNAL;
    public static final SourcePolicy INTERNAL;
    public final boolean internal;
    public final boolean external;
    public final ImmutableList ruleSet;

    static {
        // INTERNAL comes from a builder marked internal with no rules; EXTERNAL comes from one
        // whose state is set to TRUE directly, which the builder allows only once.
        final SysUiStateHolder builder = newBuilder();
        builder.setInternal();
        INTERNAL = builder.build();
        final SysUiStateHolder builder2 = newBuilder();
        builder2.setInternal();
        final SolarTimes rule = new SolarTimes();
        // Rules may only be appended after internal or external has been chosen.
        Preconditions.checkNotNull(builder2.state, "Must call internal() or external() before appending rules.");
        ((ImmutableList.Builder)builder2.source).add(rule);
        builder2.build();
        final SysUiStateHolder builder3 = newBuilder();
        Preconditions.checkState(builder3.state == null, "A SourcePolicy can only set internal() or external() once.");
        builder3.state = Boolean.TRUE;
        EXTERNAL = builder3.build();
    }

    public SourcePolicy(final boolean internal, final ImmutableList ruleSet) {
        this.internal = internal;
        this.external = false;
        this.ruleSet = ruleSet;
    }

    public static SysUiStateHolder newBuilder() {
        return new SysUiStateHolder((char[]) null);
    }
}
