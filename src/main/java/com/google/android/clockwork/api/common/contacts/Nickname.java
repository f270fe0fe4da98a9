// The project's own message (no phone side is in the tree): field numbers as the project's
// com.google.android.clockwork.contacts.nano messages write the same contact payload.
package com.google.android.clockwork.api.common.contacts;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

/** A contact's nickname. */
public final class Nickname extends GeneratedMessageLite implements MessageLiteOrBuilder {
    /**
     * Shared, read-only empty nickname; getDefaultInstance hands it out and the parser copies from
     * it.
     */
    public static final Nickname DEFAULT_INSTANCE = new Nickname();
    private static volatile Parser PARSER;
    /**
     * The one field, "" until a value is parsed or set.
     */
    public String name_ = "";

    /**
     * Private: in this class, instances come only from DEFAULT_INSTANCE and the new-instance case
     * of dynamicMethod.
     */
    private Nickname() {
    }

    public static Nickname getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int i, Object arg) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"name_"};
                return new RawMessageInfo(DEFAULT_INSTANCE, "\0\1\0\0\1\1\1\0\0\0\1\u0208", objects);
            case 3:
                // Each call gives a separate empty message, so the shared default is not the one
                // filled in.
                return new Nickname();
            case 4:
                return new GeneratedMessageLite.Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (Nickname.class) {
                        // Checked again under the lock, since another thread may have stored a
                        // parser after the first check.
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
        // Runs after DEFAULT_INSTANCE is assigned, as static initializers run in textual order.
        GeneratedMessageLite.defaultInstanceMap.put(Nickname.class, DEFAULT_INSTANCE);
    }
}
