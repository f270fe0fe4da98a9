/*
 * Protobuf-lite message wrapping a repeated list of EntryMessage values in keys_, which starts as
 * the shared empty list. dispatchMethod serves the runtime: its field table names keys_ and its
 * element class, and the other selectors return a new instance, an EntryListMessageBuilder, the
 * default instance, or one cached parser. The static block registers the default instance under
 * this class.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtobufArrayList;
import com.google.protobuf.RawMessageInfo;

public final class EntryListMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static volatile Parser PARSER;
    public static final EntryListMessage DEFAULT_INSTANCE = new EntryListMessage();
    public Internal.ProtobufList keys_ = ProtobufArrayList.EMPTY_LIST;

    static {
        DEFAULT_INSTANCE.memoizedHashCode = DEFAULT_INSTANCE.memoizedHashCode & Integer.MAX_VALUE;
        // DEFAULT_INSTANCE is already built here because its field initializer comes earlier in
        // textual order, so a non-null instance is registered.
        defaultInstanceMap.put(EntryListMessage.class, DEFAULT_INSTANCE);
    }

    private EntryListMessage() {
    }

    @Override
    public final Object dispatchMethod(int i, Object obj) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // The object array pairs the field name keys_ with EntryMessage.class, the type of
                // the list's elements.
                return new RawMessageInfo(DEFAULT_INSTANCE, "\0\1\0\0\1\1\1\0\1\0\1\33", new Object[]{"keys_", EntryMessage.class});
            case 3:
                return new EntryListMessage();
            case 4:
                return new EntryListMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Reads the volatile PARSER once and takes the class lock only while it is null;
                // the re-check inside the lock guarantees a single parser is ever stored.
                Parser messageParser4 = PARSER;
                if (messageParser4 == null) {
                    synchronized (EntryListMessage.class) {
                        messageParser4 = PARSER;
                        if (messageParser4 == null) {
                            messageParser4 = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = messageParser4;
                        }
                    }
                }
                return messageParser4;
            default:
                return null;
        }
    }
}
