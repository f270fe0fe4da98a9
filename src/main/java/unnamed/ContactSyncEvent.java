package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

/** Metrics event of one contact sync step: when it started, the sync type and its result. */
public final class ContactSyncEvent extends GeneratedMessageLite
        implements MessageLiteOrBuilder {
    public static final ContactSyncEvent defaultInstance;
    public static volatile Parser PARSER;
    public int bitField0;
    public long startTimeMs;
    public int syncType;
    public int syncResult;

    static {
        defaultInstance = new ContactSyncEvent();
        defaultInstance.memoizedState &= 0x7fffffff;
        GeneratedMessageLite.defaultInstanceMap.put(ContactSyncEvent.class, ContactSyncEvent.defaultInstance);
    }

    @Override
    public final Object dynamicMethod(final int methodToInvoke, final Object arg) {
        switch (methodToInvoke - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                // proto2, fields 1 start time (int64), 2 sync type and 3 sync result (int32), each with a has-bit.
                final Object[] newMessageInfoArgs = {"bitField0", "startTimeMs", "syncType", "syncResult"};
                return new RawMessageInfo(ContactSyncEvent.defaultInstance,
                        "\u0001\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0000\u0000"
                                + "\u0001\u1002\u0000\u0002\u1004\u0001\u0003\u1004\u0002",
                        newMessageInfoArgs);
            }
            case 3: {
                return new ContactSyncEvent();
            }
            case 4: {
                return new ContactSyncEventBuilder();
            }
            case 5: {
                return ContactSyncEvent.defaultInstance;
            }
            case 6: {
                Parser parser = ContactSyncEvent.PARSER;
                if (parser == null) {
                    synchronized (ContactSyncEvent.class) {
                        parser = ContactSyncEvent.PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(ContactSyncEvent.defaultInstance);
                            ContactSyncEvent.PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default: {
                return null;
            }
        }
    }
}
