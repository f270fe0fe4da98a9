/*
 * Protobuf-lite message whose fields, an int and a nested NestedRecord, are all private, as is its
 * constructor. dynamicMethod is therefore the way to obtain its two-entry schema, fresh instances,
 * a SettingsBuilder2 or the lazily created parser. Its initialized marker is stored in flags and
 * is updated only by the default branch.
 */
package unnamed;

import com.google.protobuf.Internal;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;
import com.google.protobuf.ProtobufArrayList;

public final class Settings4 extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static volatile Parser PARSER;
    public static final Settings4 DEFAULT_INSTANCE = new Settings4();
    private int c;
    private NestedRecord d;
    /**
     * Starts at 2, a value the default branch never writes, since that branch stores only 0 or 1.
     */
    private byte flags = 2;

    static {
        // Integer.MAX_VALUE gives the same low-31-bit mask that the other messages write as a
        // literal.
        DEFAULT_INSTANCE.memoizedState = DEFAULT_INSTANCE.memoizedState & Integer.MAX_VALUE;
        GeneratedMessageLite.defaultInstanceMap.put(Settings4.class, DEFAULT_INSTANCE);
    }

    /**
     * Because the constructor is private, other classes obtain instances through DEFAULT_INSTANCE,
     * the builder or the parser.
     */
    private Settings4() {
        Internal.ProtobufList registry = ProtobufArrayList.EMPTY_LIST;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        int i;
        int i2 = 1;
        switch (method - 1) {
            case 0:
                return Byte.valueOf(this.flags);
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 3:
                return new Settings4();
            case 4:
                return new SettingsBuilder2();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // PARSER is read into a local once; the lock is taken only while it is still null.
                Parser messageParser4 = PARSER;
                if (messageParser4 == null) {
                    synchronized (Settings4.class) {
                        messageParser4 = PARSER;
                        if (messageParser4 == null) {
                            messageParser4 = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = messageParser4;
                        }
                    }
                }
                return messageParser4;
            default:
                // A null arg stores 0 and anything else stores 1; for example, dynamicMethod(2,
                // this) leaves flags at 1.
                if (arg == null) {
                    i = 0;
                } else {
                    i = i2;
                }
                this.flags = (byte) i;
                return null;
        }
    }
}
