/*
 * Protobuf-lite message made of seven message fields (count, paging info, name, tag, type, values
 * and version), all null until set. dispatchMethod answers the runtime by selector: a field table
 * naming the seven fields in declared order, a new instance, a SettingsMessageBuilder, the shared
 * default instance, or a parser created once. The static block marks the default instance
 * immutable and registers it by class.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class SettingsMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static volatile Parser PARSER;
    public static final SettingsMessage DEFAULT_INSTANCE = new SettingsMessage();
    public CountMessage count_;
    public PagingMessage info_;
    public NameMessage name_;
    public TagMessage tag_;
    public StringValueMessage type_;
    public Range2 values_;
    public RangeMessage version_;

    static {
        // Clears the mutable flag bit, so the shared default instance is treated as immutable
        // before it is published in defaultInstanceMap.
        DEFAULT_INSTANCE.memoizedSerializedSize = DEFAULT_INSTANCE.memoizedSerializedSize & Integer.MAX_VALUE;
        defaultInstanceMap.put(SettingsMessage.class, DEFAULT_INSTANCE);
    }

    private SettingsMessage() {
    }

    @Override
    public final Object dispatchMethod(int i, Object obj) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // A new RawMessageInfo is built on every call; the names run from count_ to
                // version_ in the same order as the field declarations.
                return new RawMessageInfo(DEFAULT_INSTANCE, "\0\7\0\0\1\7\7\0\0\0\1\11\2\11\3\11\4\11\5\11\6\11\7\11", new Object[]{"count_", "info_", "name_", "tag_", "type_", "values_", "version_"});
            case 3:
                return new SettingsMessage();
            case 4:
                return new SettingsMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // PARSER is read once into a local; only a null value takes the class lock, where
                // a second read keeps a single parser.
                Parser messageParser4 = PARSER;
                if (messageParser4 == null) {
                    synchronized (SettingsMessage.class) {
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
