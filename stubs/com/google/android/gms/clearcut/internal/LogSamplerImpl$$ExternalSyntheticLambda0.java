// Stand-in for the Play services clearcut client's converter of sampling-rule flags (not served):
// reads a flag's stored bytes as LogSamplingRules.
package com.google.android.gms.clearcut.internal;

import com.google.android.libraries.phenotype.client.PhenotypeFlag;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.wireless.android.play.playlog.proto.LogSamplingRulesProto$LogSamplingRules;

public final class LogSamplerImpl$$ExternalSyntheticLambda0 implements PhenotypeFlag.BytesConverter {
    public static final LogSamplerImpl$$ExternalSyntheticLambda0 INSTANCE = new LogSamplerImpl$$ExternalSyntheticLambda0();

    @Override
    public Object fromBytes(byte[] bytes) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(LogSamplingRulesProto$LogSamplingRules.DEFAULT_INSTANCE, bytes);
    }
}
