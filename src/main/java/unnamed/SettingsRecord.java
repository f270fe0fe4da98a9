/*
 * Protobuf-lite message with a nested StatusRecord2, a repeated options list and a version.
 * dynamicMethod gives the library the default instance, schema info, new instances, a
 * DetailBuilder and a parser built once and reused.
 */
package unnamed;

import com.google.protobuf.Internal;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;
import com.google.protobuf.ProtobufArrayList;

public final class SettingsRecord extends GeneratedMessageLite
        implements MessageLiteOrBuilder {
    public static final SettingsRecord DEFAULT_INSTANCE;
    public static volatile Parser PARSER;
    public StatusRecord2 status;
    public Internal.ProtobufList options;
    public int version;

    public SettingsRecord() {
        // options starts as the shared empty list, so new and default records read an empty list
        // instead of null.
        this.options = ProtobufArrayList.EMPTY_LIST;
    }

    static {
        DEFAULT_INSTANCE = new SettingsRecord();
        // Keeps only the low 31 bits of memoizedState before the default instance enters the
        // library's class-keyed map.
        DEFAULT_INSTANCE.memoizedState &= 0x7fffffff;
        GeneratedMessageLite.defaultInstanceMap.put(SettingsRecord.class, SettingsRecord.DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(final int methodToInvoke, final Object arg) {
        // Codes drop by one before the switch: code 5 reaches case 4 and yields a DetailBuilder,
        // and code 7 yields the parser.
        switch (methodToInvoke - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                final Object[] newMessageInfoArgs = {"", "", ""};
                return new RawMessageInfo(SettingsRecord.DEFAULT_INSTANCE, "", newMessageInfoArgs);
            }
            case 3: {
                return new SettingsRecord();
            }
            case 4: {
                return new DetailBuilder();
            }
            case 5: {
                return SettingsRecord.DEFAULT_INSTANCE;
            }
            case 6: {
                Parser parser = SettingsRecord.PARSER;
                // Read without locking, then checked again under the class lock, so only one
                // parser is ever stored.
                if (parser == null) {
                    synchronized (SettingsRecord.class) {
                        parser = SettingsRecord.PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(SettingsRecord.DEFAULT_INSTANCE);
                            SettingsRecord.PARSER = parser;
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
