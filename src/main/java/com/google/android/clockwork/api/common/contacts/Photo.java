// The project's own message (no phone side is in the tree): field numbers as the project's
// com.google.android.clockwork.contacts.nano messages write the same contact payload.
package com.google.android.clockwork.api.common.contacts;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

/** Where a contact's photos are among the data item's assets: one-based asset positions, 0 for none. */
public final class Photo extends GeneratedMessageLite implements MessageLiteOrBuilder {
    /**
     * Shared default with both positions 0; also the prototype for parsing.
     */
    public static final Photo DEFAULT_INSTANCE = new Photo();
    private static volatile Parser PARSER;
    /**
     * Plain ints that default to 0, so a photo message without a field reads 0 for it.
     */
    public int thumbnailAssetPosition_;
    public int displayPhotoAssetPosition_;

    private Photo() {
    }

    /**
     * Returns the shared default; a caller holding it sees both positions as 0.
     */
    public static Photo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int i, Object arg) {
        // Answers by request code less one: 0 gives the byte 1, 2 the schema, 3 a new photo, 4 a
        // builder on the default, 5 the default and 6 the parser; others get null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // The two names follow the info string's field order; swapping them would swap the
                // thumbnail and display positions as read from the wire.
                Object[] objects = {"thumbnailAssetPosition_", "displayPhotoAssetPosition_"};
                return new RawMessageInfo(DEFAULT_INSTANCE, "\0\2\0\0\1\2\2\0\0\0\1\4\2\4", objects);
            case 3:
                return new Photo();
            case 4:
                return new GeneratedMessageLite.Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (Photo.class) {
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
        // Registered at class initialization, after DEFAULT_INSTANCE exists.
        GeneratedMessageLite.defaultInstanceMap.put(Photo.class, DEFAULT_INSTANCE);
    }
}
