/*
 * Holds a page of ConsentRecord messages in the repeated records_ list, together with an int
 * pageSize_, as a protobuf-lite message. Every library hook passes through dynamicMethod: the
 * schema, a new instance, ConsentListBuilder, the registered default and the lazily built parser.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtobufArrayList;
import com.google.protobuf.RawMessageInfo;

public final class ConsentList extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public int version_;
    public int pageSize_;
    public Internal.ProtobufList records_;
    public static final ConsentList defaultInstance;
    public static volatile Parser PARSER;
    public int bitField0_;

    static {
        defaultInstance = new ConsentList();
        // Keeps the low 31 bits of the inherited memoized value before the default instance is
        // registered.
        defaultInstance.memoizedSerializedSize = defaultInstance.memoizedSerializedSize & 0x7fffffff;
        GeneratedMessageLite.defaultInstanceMap.put(ConsentList.class, defaultInstance);
    }

    public ConsentList() {
        this.records_ = ProtobufArrayList.EMPTY_LIST;
        // Every instance starts with pageSize_ at 5 rather than 0, and that includes the default
        // instance and parsed messages that lack the field.
        this.pageSize_ = 5;
    }

    @Override
    public final Object dynamicMethod(final int methodToInvoke, final Object o) {
        switch (methodToInvoke) {
            case 3: {
                // ConsentRecord.class follows records_ and names the type built for each list
                // entry; version_ is not named, so it stays outside the schema.
                return new RawMessageInfo(ConsentList.defaultInstance, "\1\2\0\1\1\2\2\0\1\0\1\4\0\2\33", new Object[]{"bitField0_", "pageSize_", "records_", ConsentRecord.class});
            }
            case 4: {
                return new ConsentList();
            }
            case 5: {
                return new ConsentListBuilder();
            }
            case 6: {
                return ConsentList.defaultInstance;
            }
            case 7: {
                Parser parser;
                // The unlocked volatile read makes later calls cheap, and the second check under
                // the lock keeps the parser unique.
                if (ConsentList.PARSER != null) {
                    parser = ConsentList.PARSER;
                } else {
                    synchronized (ConsentList.class) {
                        if (ConsentList.PARSER != null) {
                            parser = ConsentList.PARSER;
                        } else {
                            final Parser newParser;
                            parser = (newParser = new GeneratedMessageLite.DefaultInstanceBasedParser(ConsentList.defaultInstance));
                            ConsentList.PARSER = newParser;
                        }
                    }
                }
                return parser;
            }
            case 1: {
                return (byte)1;
            }
            default: {
                return null;
            }
        }
    }
}
