// Stand-in for the Play services clearcut counters' message producer (not served): gives a
// counters snapshot as a proto; the logging client puts its bytes into the event's source extension.
package com.google.android.gms.clearcut;

import com.google.protobuf.GeneratedMessageLite;

public abstract class Counters$CountersProducer implements ClearcutLogger.MessageProducer {
    public abstract GeneratedMessageLite toProto();

    @Override
    public byte[] toProtoBytes() {
        return toProto().toByteArray();
    }
}
