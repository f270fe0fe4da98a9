/*
 * Protobuf-lite message with a presence bit field, a long linkId and an int hops. dynamicMethod
 * serves the default instance, schema info, new instances, a LinkRecordBuilder2 and a parser made
 * on first request.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class LinkRecord2 extends GeneratedMessageLite
        implements MessageLiteOrBuilder {
    public static final LinkRecord2 DEFAULT_INSTANCE;
    public static volatile Parser PARSER;
    public int bitField;
    public long linkId;
    public int hops;

    static {
        DEFAULT_INSTANCE = new LinkRecord2();
        // Keeps only the low 31 bits of memoizedState before the default instance is registered
        // under its class.
        DEFAULT_INSTANCE.memoizedState &= 0x7fffffff;
        GeneratedMessageLite.defaultInstanceMap.put(LinkRecord2.class, LinkRecord2.DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(final int methodToInvoke, final Object arg) {
        // Codes are shifted down by one: code 5 gives a builder, code 6 the default instance and
        // code 7 the parser.
        switch (methodToInvoke - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                // Descriptors.descriptor is the only non-string entry in this info array.
                final Object[] newMessageInfoArgs = {"", "", "", Descriptors.descriptor};
                return new RawMessageInfo(LinkRecord2.DEFAULT_INSTANCE, "", newMessageInfoArgs);
            }
            case 3: {
                return new LinkRecord2();
            }
            case 4: {
                return new LinkRecordBuilder2();
            }
            case 5: {
                return LinkRecord2.DEFAULT_INSTANCE;
            }
            case 6: {
                Parser parser = LinkRecord2.PARSER;
                // The volatile read is repeated under the class lock, so concurrent first requests
                // store one parser.
                if (parser == null) {
                    synchronized (LinkRecord2.class) {
                        parser = LinkRecord2.PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(LinkRecord2.DEFAULT_INSTANCE);
                            LinkRecord2.PARSER = parser;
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
