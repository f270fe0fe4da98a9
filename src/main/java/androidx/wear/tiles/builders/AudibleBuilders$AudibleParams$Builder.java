/*
 * Builds AudibleBuilders$AudibleParams by filling the AudibleParamsProto held inside one
 * AudibleParamsProtoBuilder for the builder's whole lifetime. setContentLabel writes into that
 * builder's current instance, and build wraps whatever buildPartial returns.
 */
package androidx.wear.tiles.builders;

import unnamed.AudibleParamsProto;
import unnamed.AudibleParamsProtoBuilder;

public final class AudibleBuilders$AudibleParams$Builder {
    private final AudibleParamsProtoBuilder mImpl;

    AudibleBuilders$AudibleParams$Builder() {
        // Reading the default instance makes sure the proto class is initialized.
        AudibleParamsProto defaultInstance = AudibleParamsProto.DEFAULT_INSTANCE;
        this.mImpl = new AudibleParamsProtoBuilder();
    }

    public AudibleBuilders$AudibleParams$Builder setContentLabel(String contentLabel) {
        AudibleParamsProtoBuilder mImpl = this.mImpl;
        // A builder flagged as built gets makeMutable before the field is written, and the flag is
        // reset so that later setters skip this step until the flag is set again.
        if (mImpl.isBuilt) {
            mImpl.makeMutable();
            mImpl.isBuilt = false;
        }
        AudibleParamsProto proto = (AudibleParamsProto)mImpl.instance;
        AudibleParamsProto defaultInstance = AudibleParamsProto.DEFAULT_INSTANCE;
        // Rejects a null label.
        contentLabel.getClass();
        proto.contentLabel = contentLabel;
        return this;
    }

    public AudibleBuilders$AudibleParams build() {
        // The new params object holds the proto that buildPartial returns.
        return new AudibleBuilders$AudibleParams((AudibleParamsProto)this.mImpl.buildPartial());
    }
}
