/*
 * Wraps one AudibleParamsProto that is fixed at construction. Instances come through builder() and
 * the nested Builder, and toProto hands back that same proto object.
 */
package androidx.wear.tiles.builders;

import unnamed.AudibleParamsProto;

public final class AudibleBuilders$AudibleParams {
    private final AudibleParamsProto mImpl;

    public static AudibleBuilders$AudibleParams$Builder builder() {
        return new AudibleBuilders$AudibleParams$Builder();
    }

    AudibleBuilders$AudibleParams(AudibleParamsProto audibleParamsProto) {
        this.mImpl = audibleParamsProto;
    }

    public AudibleParamsProto toProto() {
        return this.mImpl;
    }
}
