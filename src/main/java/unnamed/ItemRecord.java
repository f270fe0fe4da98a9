/*
 * Protobuf-lite message with a name, a bit field, a timestamp, a revision and a repeated extras
 * list. dynamicMethod answers the library's requests for the default instance, schema info, new
 * instances, an ItemRecordBuilder and a lazily made parser.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtobufArrayList;
import com.google.protobuf.RawMessageInfo;

public final class ItemRecord extends GeneratedMessageLite
        implements MessageLiteOrBuilder {
    public static final ItemRecord DEFAULT_INSTANCE;
    public static volatile Parser PARSER;
    public Internal.ProtobufList extras;
    public String name;
    public int bits;
    public long timestamp;
    public int revision;

    public ItemRecord() {
        // name starts as an empty string and extras as the shared empty list, so neither reads as
        // null on new or default records.
        this.name = "";
        this.extras = ProtobufArrayList.EMPTY_LIST;
    }

    static {
        DEFAULT_INSTANCE = new ItemRecord();
        // The top bit of the memoized size is cleared and the low 31 bits kept before the default
        // instance is registered by class.
        DEFAULT_INSTANCE.memoizedSerializedSize &= 0x7fffffff;
        GeneratedMessageLite.defaultInstanceMap.put(ItemRecord.class, ItemRecord.DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(final int methodToInvoke, final Object arg) {
        switch (methodToInvoke - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                // IntValidator.storageStateValidator goes to the library inside the info array,
                // next to the field entries.
                final Object[] newMessageInfoArgs = {"", "", "", "", "", IntValidator.storageStateValidator};
                return new RawMessageInfo(ItemRecord.DEFAULT_INSTANCE, "", newMessageInfoArgs);
            }
            case 3: {
                return new ItemRecord();
            }
            case 4: {
                return new ItemRecordBuilder();
            }
            case 5: {
                return ItemRecord.DEFAULT_INSTANCE;
            }
            case 6: {
                Parser parser = ItemRecord.PARSER;
                // Checked again under the class lock, so only one parser is built and every later
                // call returns it.
                if (parser == null) {
                    synchronized (ItemRecord.class) {
                        parser = ItemRecord.PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(ItemRecord.DEFAULT_INSTANCE);
                            ItemRecord.PARSER = parser;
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
