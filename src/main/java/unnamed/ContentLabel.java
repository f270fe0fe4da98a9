/*
 * Protobuf-lite message holding an int labelId plus subtitle and title strings that start as empty
 * strings rather than null, with presence bits in bitField0. dynamicMethod answers the library's
 * numbered requests with the field schema, fresh instances, a ContentLabelBuilder, the shared
 * default and a lazily built parser. The static block registers that default once the class loads.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class ContentLabel extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final ContentLabel DEFAULT_INSTANCE = new ContentLabel();
    public static volatile Parser PARSER;
    public int bitField0;
    public int labelId;
    public String subtitle = "";
    public String title = "";

    @Override
    public final Object dynamicMethod(int method, Object o) {
        // The library's request code arrives one higher than these cases, so code 2 (case 1) and
        // any unknown code fall to default and get null.
        switch (method - 1) {
            case 0:
                // Reports initialized unconditionally, without inspecting any field.
                return Byte.valueOf((byte) 1);
            case 2:
                Object[] objects = new Object[]{"bitField0", "labelId", "subtitle", "title"};
                return new RawMessageInfo(ContentLabel.DEFAULT_INSTANCE, "\0\3\0\1\1\3\3\0\0\0\1\u1004\2\2\10\3\10", objects);
            case 3:
                return new ContentLabel();
            case 4:
                return new ContentLabelBuilder();
            case 5:
                return ContentLabel.DEFAULT_INSTANCE;
            case 6:
                if (ContentLabel.PARSER != null) break;
                synchronized (ContentLabel.class) {
                    if (ContentLabel.PARSER == null) {
                        ContentLabel.PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser(ContentLabel.DEFAULT_INSTANCE);
                    }
                    break;
                }
            default:
                return null;
        }
        return ContentLabel.PARSER;
    }

    static {
        DEFAULT_INSTANCE.memoizedSerializedSize = DEFAULT_INSTANCE.memoizedSerializedSize & Integer.MAX_VALUE;
        GeneratedMessageLite.defaultInstanceMap.put(ContentLabel.class, ContentLabel.DEFAULT_INSTANCE);
    }
}
