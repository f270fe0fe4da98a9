// The project's own message (no phone side is in the tree): field numbers as the project's
// com.google.android.clockwork.contacts.nano messages write the same contact payload.
package com.google.android.clockwork.api.common.contacts;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

/** A contact's chat handle. */
public final class Chat extends GeneratedMessageLite implements MessageLiteOrBuilder {
    /**
     * A shared empty message: the static block registers it, and the default-instance request
     * returns it.
     */
    public static final Chat DEFAULT_INSTANCE = new Chat();
    private static volatile Parser PARSER;
    /**
     * String fields start empty rather than null.
     */
    public String mimeType_ = "";
    public String userId_ = "";
    public String label_ = "";

    private Chat() {
    }

    public static Chat getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int i, Object arg) {
        // Request codes are one-based, so i - 1 lines them up with cases 0 to 6. Unlisted codes,
        // such as 2, return null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // The names are listed in field order and must keep the same order as the fields
                // in the info string.
                Object[] objects = {"mimeType_", "userId_", "label_"};
                return new RawMessageInfo(DEFAULT_INSTANCE, "\0\3\0\0\1\3\3\0\0\0\1\u0208\2\u0208\3\u0208", objects);
            case 3:
                return new Chat();
            case 4:
                return new GeneratedMessageLite.Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: the volatile read avoids the lock once PARSER is set,
                // and the re-read under the lock stops two threads from each creating a parser.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (Chat.class) {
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
        // Registering at class load lets the runtime look up the default instance by class.
        GeneratedMessageLite.defaultInstanceMap.put(Chat.class, DEFAULT_INSTANCE);
    }
}
