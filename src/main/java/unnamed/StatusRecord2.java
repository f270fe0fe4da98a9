/*
 * Protobuf-lite message with two repeated int lists and three int fields. dynamicMethod serves the
 * default instance, schema info, new instances, a StatusRecordBuilder and a parser created on
 * first use.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;
import com.google.protobuf.Internal;
import com.google.protobuf.IntArrayList;

public final class StatusRecord2 extends GeneratedMessageLite
        implements MessageLiteOrBuilder {
    public static final StatusRecord2 DEFAULT_INSTANCE;
    public static volatile Parser PARSER;
    public Internal.IntList names;
    public Internal.IntList labels;
    public int kind;
    public int priority;
    public int size;

    public StatusRecord2() {
        // Both lists start as the shared empty IntArrayList, so new and default records hold empty
        // lists and no nulls.
        this.names = IntArrayList.EMPTY_LIST;
        this.labels = IntArrayList.EMPTY_LIST;
    }

    static {
        DEFAULT_INSTANCE = new StatusRecord2();
        // Clears the top bit of memoizedState and keeps the low 31 bits before the default
        // instance is registered by class.
        DEFAULT_INSTANCE.memoizedState &= 0x7fffffff;
        GeneratedMessageLite.defaultInstanceMap.put(StatusRecord2.class, StatusRecord2.DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(final int methodToInvoke, final Object arg) {
        // Code 1 lands on case 0 and always answers 1; code 2 has no case and returns null.
        switch (methodToInvoke - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                final Object[] newMessageInfoArgs = {"", "", "", "", ""};
                return new RawMessageInfo(StatusRecord2.DEFAULT_INSTANCE, "", newMessageInfoArgs);
            }
            case 3: {
                return new StatusRecord2();
            }
            case 4: {
                return new StatusRecordBuilder();
            }
            case 5: {
                return StatusRecord2.DEFAULT_INSTANCE;
            }
            case 6: {
                Parser parser = StatusRecord2.PARSER;
                // The volatile value is rechecked under the class lock, so concurrent first
                // callers end up sharing one parser.
                if (parser == null) {
                    synchronized (StatusRecord2.class) {
                        parser = StatusRecord2.PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(StatusRecord2.DEFAULT_INSTANCE);
                            StatusRecord2.PARSER = parser;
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
