/*
 * Protobuf-lite message with two repeated int lists of topic numbers, primaryTopics and
 * secondaryTopics, and a long requestTime; TopicRequestBuilder fills the lists from TopicType
 * values. Both lists begin as the shared immutable IntArrayList.EMPTY, so writers must swap in a
 * mutable copy first. dynamicMethod returns directly from each case instead of breaking out of the
 * switch.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;
import com.google.protobuf.Internal;
import com.google.protobuf.ProtobufArrayList;
import com.google.protobuf.IntArrayList;

public final class TopicRequest
        extends GeneratedMessageLite
        implements MessageLiteOrBuilder {
    public static final TopicRequest DEFAULT_INSTANCE = new TopicRequest();
    public static volatile Parser PARSER;
    public Internal.IntList primaryTopics;
    public Internal.IntList secondaryTopics;
    public int bitField0;
    public long requestTime;

    public TopicRequest() {
        // Both fields can share one immutable empty list because writers replace it before adding,
        // as TopicRequestBuilder does after checking isModifiable.
        Internal.IntList emptyList = IntArrayList.EMPTY;
        this.secondaryTopics = emptyList;
        this.primaryTopics = emptyList;
        Internal.ProtobufList emptyEntries = ProtobufArrayList.EMPTY_LIST;
    }

    @Override
    public final Object dynamicMethod(int n, Object object) {
        switch (n - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                Object[] objectArray = new Object[]{"bitField0", "primaryTopics", "secondaryTopics", "requestTime"};
                return new RawMessageInfo(DEFAULT_INSTANCE, "\1\3\0\1\1\3\3\0\2\0\1\26\2\26\3\2\0", (Object[]) objectArray);
            }
            case 3: {
                return new TopicRequest();
            }
            case 4: {
                return new TopicRequestBuilder();
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                // On this unlocked path the lock is taken only while PARSER is still null, and the
                // volatile field makes a published parser visible.
                if (PARSER != null) return PARSER;
                synchronized (TopicRequest.class) {
                    if (PARSER == null) {
                        PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                    }
                }
                return PARSER;
            }
        }
        // Request codes without a case, including 1, end here with null.
        return null;
    }

    static {
        DEFAULT_INSTANCE.memoizedState = DEFAULT_INSTANCE.memoizedState & Integer.MAX_VALUE;
        GeneratedMessageLite.defaultInstanceMap.put(TopicRequest.class, DEFAULT_INSTANCE);
    }
}
