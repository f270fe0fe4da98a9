// The project's own message (no phone side is in the tree): field numbers as the project's
// com.google.android.clockwork.contacts.nano messages write the same contact payload.
package com.google.android.clockwork.api.common.contacts;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

/** A contact's structured name. */
public final class Name extends GeneratedMessageLite implements MessageLiteOrBuilder {
    /**
     * Empty name shared by every caller of getDefaultInstance and used as the parse prototype;
     * never modify it.
     */
    public static final Name DEFAULT_INSTANCE = new Name();
    private static volatile Parser PARSER;
    /**
     * All six parts start as "", so a parsed name lacking, say, a middle name reads middleName_ as
     * "" rather than null.
     */
    public String displayName_ = "";
    public String firstName_ = "";
    public String middleName_ = "";
    public String lastName_ = "";
    public String prefix_ = "";
    public String suffix_ = "";

    private Name() {
    }

    public static Name getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int i, Object arg) {
        // Dispatches on the request code less one: 0 returns 1 as a byte, 2 the schema, 3 a fresh
        // name, 4 a builder, 5 the default and 6 the parser.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // Six names, in order, matched against the info string; adding a name part means
                // changing both.
                Object[] objects = {"displayName_", "firstName_", "middleName_", "lastName_", "prefix_", "suffix_"};
                return new RawMessageInfo(DEFAULT_INSTANCE, "\0\6\0\0\1\6\6\0\0\0\1\u0208\2\u0208\3\u0208\4\u0208\5\u0208\6\u0208", objects);
            case 3:
                return new Name();
            case 4:
                return new GeneratedMessageLite.Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Read once into a local, so the common path does a single volatile read and
                // returns without locking.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (Name.class) {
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
        GeneratedMessageLite.defaultInstanceMap.put(Name.class, DEFAULT_INSTANCE);
    }
}
