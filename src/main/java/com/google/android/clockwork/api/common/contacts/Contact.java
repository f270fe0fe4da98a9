// The project's own message (no phone side is in the tree): field numbers as the project's
// com.google.android.clockwork.contacts.nano messages write the same contact payload.
package com.google.android.clockwork.api.common.contacts;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;
import java.util.List;

/** One synced contact as a data item's payload carries it. */
public final class Contact extends GeneratedMessageLite implements MessageLiteOrBuilder {
    /**
     * Shared empty contact: the prototype that parseFrom copies from and the object the static
     * block registers, so it must never be changed.
     */
    public static final Contact DEFAULT_INSTANCE = new Contact();
    /**
     * Made lazily in case 6; volatile, so a parser stored by one thread is seen fully built by
     * every other thread.
     */
    private static volatile Parser PARSER;
    public String account_ = "";
    public long sourceVersion_;
    public boolean starred_;
    public int timesContacted_;
    public long lastTimeContacted_;
    /**
     * Repeated rows start as the library's shared empty list, so a contact with no rows needs no
     * list of its own.
     */
    public List<DataRow> dataRows_ = GeneratedMessageLite.emptyProtobufList();

    private Contact() {
    }

    /**
     * Parses the whole array against DEFAULT_INSTANCE; malformed bytes raise
     * InvalidProtocolBufferException and no contact is returned.
     */
    public static Contact parseFrom(byte[] data, ExtensionRegistryLite registry)
            throws InvalidProtocolBufferException {
        return (Contact) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, registry);
    }

    @Override
    public final Object dynamicMethod(int i, Object arg) {
        // Switches on the request code less one: 0 gives the byte 1, 2 the schema, 3 a new
        // contact, 4 a builder, 5 the default and 6 the parser; anything else gets null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // The names are read in this order together with the info string, and
                // DataRow.class gives the element type of dataRows_, so the array and the string
                // must change together.
                Object[] objects = {"account_", "sourceVersion_", "starred_", "timesContacted_", "lastTimeContacted_", "dataRows_", DataRow.class};
                return new RawMessageInfo(DEFAULT_INSTANCE, "\0\6\0\0\1\7\6\0\1\0\1\u0208\2\2\3\7\4\4\5\2\7\33", objects);
            case 3:
                return new Contact();
            case 4:
                return new GeneratedMessageLite.Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (Contact.class) {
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

    static {
        GeneratedMessageLite.defaultInstanceMap.put(Contact.class, DEFAULT_INSTANCE);
    }
}
