package unnamed;

import com.google.common.collect.ImmutableList;

/** Describes a service shared with the companion: its name, its settings and its RPCs. */
public final class ServiceDefinition {
    public final String name;
    public final ImmutableList settings;
    public final ImmutableList rpcs;

    ServiceDefinition(String name, ImmutableList settings, ImmutableList rpcs) {
        this.name = name;
        this.settings = settings;
        this.rpcs = rpcs;
    }

    public static ServiceDefinitionBuilder builder() {
        return new ServiceDefinitionBuilder();
    }
}
