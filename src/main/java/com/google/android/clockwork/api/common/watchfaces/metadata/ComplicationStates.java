package com.google.android.clockwork.api.common.watchfaces.metadata;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MapEntryLite;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;
import com.google.protobuf.WireFormat;

/**
 * The complication states of a watch face's metadata: each slot's state by slot id (field 1, a
 * map from int32 to ComplicationState).
 */
public final class ComplicationStates extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final ComplicationStates DEFAULT_INSTANCE;
    public static volatile Parser PARSER;
    public MapFieldLite idToState_ = MapFieldLite.EMPTY_MAP_FIELD;

    /** Entry template of idToState_: int32 keys, ComplicationState values. */
    public static final class IdToStateDefaultEntryHolder {
        public static final MapEntryLite defaultEntry = MapEntryLite.newDefaultInstance(WireFormat.FieldType.INT32, 0, WireFormat.FieldType.MESSAGE, ComplicationState.DEFAULT_INSTANCE);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    static {
        ComplicationStates defaultInstance = new ComplicationStates();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.defaultInstanceMap.put(ComplicationStates.class, defaultInstance);
    }

    public static final class Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder putIdToState(int key, ComplicationState value) {
            // A repeated key keeps the last value.
            value.getClass();
            copyOnWrite();
            ComplicationStates message = (ComplicationStates) instance;
            if (!message.idToState_.isMutable()) {
                message.idToState_ = message.idToState_.mutableCopy();
            }
            message.idToState_.put(key, value);
            return this;
        }

        @Override
        public ComplicationStates build() {
            return (ComplicationStates) super.build();
        }
    }

    @Override
    public final Object dynamicMethod(int i, Object o) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0001\u0000\u0000\u00012", new Object[]{"idToState_", IdToStateDefaultEntryHolder.defaultEntry});
            case 3:
                return new ComplicationStates();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (ComplicationStates.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                return null;
        }
    }
}
