package unnamed;

import com.google.common.base.Preconditions;

public final class SourcePolicy
{
    public static final SourcePolicy EXTERNAL;
    public static final SourcePolicy INTERNAL;
    public final boolean internal;
    public final boolean external;
    public final RuleList ruleSet;

    static {
        final SysUiStateHolder builder = newBuilder();
        builder.setInternal();
        INTERNAL = builder.buildSourcePolicy();
        final SysUiStateHolder builder2 = newBuilder();
        builder2.setInternal();
        final SolarTimes rule = new SolarTimes();
        Preconditions.checkNotNull(builder2.state, "Must call internal() or external() before appending rules.");
        ((RuleListBuilder)builder2.source).add(rule);
        builder2.buildSourcePolicy();
        final SysUiStateHolder builder3 = newBuilder();
        Preconditions.checkState(builder3.state == null, "A SourcePolicy can only set internal() or external() once.");
        builder3.state = Boolean.TRUE;
        EXTERNAL = builder3.buildSourcePolicy();
    }

    public SourcePolicy(final boolean internal, final RuleList ruleSet) {
        this.internal = internal;
        this.external = false;
        this.ruleSet = ruleSet;
    }

    public static SysUiStateHolder newBuilder() {
        return new SysUiStateHolder((char[]) null);
    }
}
