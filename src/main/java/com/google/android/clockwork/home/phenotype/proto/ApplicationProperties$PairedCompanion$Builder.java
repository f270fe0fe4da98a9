// Application properties sent with the home app's phenotype registration (field numbers assigned
// in order: the originals are not in the tree).
package com.google.android.clockwork.home.phenotype.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ApplicationProperties$PairedCompanion$Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public ApplicationProperties$PairedCompanion$Builder() {
        super(ApplicationProperties$PairedCompanion.DEFAULT_INSTANCE);
    }

    public final ApplicationProperties$PairedCompanion$Builder setApplicationBuild(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        copyOnWrite();
        ApplicationProperties$PairedCompanion message = (ApplicationProperties$PairedCompanion) instance;
        message.bitField0_ |= 2;
        message.applicationBuild_ = value;
        return this;
    }
}
