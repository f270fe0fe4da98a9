package unnamed;

import com.google.android.clockwork.common.api.RpcSpec;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Builds a ServiceDefinition. The name is assigned directly; settings and RPCs are added between
 * beginDefinition and endDefinition, and build requires both the name and a finished definition.
 */
public final class ServiceDefinitionBuilder {
    public String name;
    private List settings;
    private List rpcs;
    private boolean ended;

    public final void beginDefinition() {
        this.settings = new ArrayList();
        this.rpcs = new ArrayList();
        this.ended = false;
    }

    public final void addSettings(DataSpec... specs) {
        this.settings.addAll(Arrays.asList(specs));
    }

    public final void addRpcs(RpcSpec... specs) {
        this.rpcs.addAll(Arrays.asList(specs));
    }

    public final void endDefinition() {
        this.ended = true;
    }

    public final ServiceDefinition build() {
        if (this.name == null || !this.ended) {
            throw new IllegalStateException("Missing required properties:" + (this.name == null ? " name" : "") + (this.ended ? "" : " definition"));
        }
        return new ServiceDefinition(this.name, ImmutableList.copyOf(this.settings), ImmutableList.copyOf(this.rpcs));
    }
}
