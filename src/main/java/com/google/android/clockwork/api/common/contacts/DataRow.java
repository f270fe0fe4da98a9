// The project's own message (no phone side is in the tree): field numbers as the project's
// com.google.android.clockwork.contacts.nano messages write the same contact payload.
package com.google.android.clockwork.api.common.contacts;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

/** One data row of a contact; type_ (DataRow$Type) says which of the row messages is set. */
public final class DataRow extends GeneratedMessageLite implements MessageLiteOrBuilder {
    /**
     * Built before the static block runs, since static initializers run in textual order, so the
     * value registered there is never null.
     */
    public static final DataRow DEFAULT_INSTANCE = new DataRow();
    private static volatile Parser PARSER;
    /**
     * Stays 0 when absent; DataRow$Type.forNumberAsInt turns a wire number from 0 to 6 into 1 to 7
     * and anything else into 0, so 2 gives 3.
     */
    public int type_;
    public long sourceId_;
    public long sourceVersion_;
    /**
     * The six row messages have no initializer, so each reads null until parsed or set; check for
     * null before use, whatever type_ holds.
     */
    public Name name_;
    public Email email_;
    public Phone phone_;
    public Nickname nickname_;
    public Chat chat_;
    public Photo photo_;

    private DataRow() {
    }

    @Override
    public final Object dynamicMethod(int i, Object arg) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // Taken in order with the info string, so adding a field means changing both.
                Object[] objects = {"type_", "sourceId_", "sourceVersion_", "name_", "email_", "phone_", "nickname_", "chat_", "photo_"};
                return new RawMessageInfo(DEFAULT_INSTANCE, "\0\11\0\0\1\11\11\0\0\0\1\14\2\2\3\2\4\11\5\11\6\11\7\11\10\11\11\11", objects);
            case 3:
                return new DataRow();
            case 4:
                return new GeneratedMessageLite.Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    // Double-checked: PARSER is read again under the class lock, so two threads
                    // racing here still store only one parser.
                    synchronized (DataRow.class) {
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
        GeneratedMessageLite.defaultInstanceMap.put(DataRow.class, DEFAULT_INSTANCE);
    }
}
