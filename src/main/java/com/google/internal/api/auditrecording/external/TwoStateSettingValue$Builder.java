/*
 * Builder for TwoStateSettingValue messages, whose value_ is range-checked by ValueVerifier;
 * starts from the shared default instance.
 */
package com.google.internal.api.auditrecording.external;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class TwoStateSettingValue$Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public TwoStateSettingValue$Builder() {
        super(TwoStateSettingValue.DEFAULT_INSTANCE);
    }
}
