/*
 * Builder for WearConsentChange messages, which hold a TwoStateSettingValue newValue_; it starts
 * from the shared default instance.
 */
package com.google.internal.api.auditrecording.external;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class WearConsentChange$Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public WearConsentChange$Builder() {
        super(WearConsentChange.DEFAULT_INSTANCE);
    }
}
