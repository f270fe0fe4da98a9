/*
 * Describes one consent entry as a protobuf-lite message: four strings (title_, body_, locale_,
 * versionTag_), a nested AccountInfo account_ and a boolean optedIn_, with presence bits in
 * bitField0_. ConsentList holds these entries in its records_ list. dynamicMethod supplies the
 * schema, new instances, ConsentRecordBuilder, the registered default and the shared parser.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class ConsentRecord extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public int version_;
    public String title_;
    public String body_;
    public AccountInfo account_;
    public String locale_;
    public String versionTag_;
    public boolean optedIn_;
    public static final ConsentRecord defaultInstance;
    public static volatile Parser PARSER;
    public int bitField0_;

    static {
        defaultInstance = new ConsentRecord();
        // Clears the top bit of the inherited memoized value and keeps the other 31 bits.
        defaultInstance.memoizedSerializedSize = defaultInstance.memoizedSerializedSize & 0x7fffffff;
        GeneratedMessageLite.defaultInstanceMap.put(ConsentRecord.class, defaultInstance);
    }

    public ConsentRecord() {
        // Each string starts empty, never null; account_ stays null and optedIn_ stays false until
        // they are set.
        this.title_ = "";
        this.body_ = "";
        this.locale_ = "";
        this.versionTag_ = "";
    }

    @Override
    public final Object dynamicMethod(final int methodToInvoke, final Object o) {
        switch (methodToInvoke) {
            case 3: {
                // The six field names are matched to this class's fields, in step with the encoded
                // string; version_ is not among them.
                return new RawMessageInfo(ConsentRecord.defaultInstance, "\1\6\0\1\1\6\6\0\0\0\1\10\1\2\10\2\3\11\0\4\10\3\5\10\4\6\7\5", new Object[]{"bitField0_", "title_", "body_", "account_", "locale_", "versionTag_", "optedIn_"});
            }
            case 4: {
                return new ConsentRecord();
            }
            case 5: {
                return new ConsentRecordBuilder();
            }
            case 6: {
                return ConsentRecord.defaultInstance;
            }
            case 7: {
                Parser parser;
                // The double check around the class lock means concurrent first calls still
                // publish only one parser.
                if (ConsentRecord.PARSER != null) {
                    parser = ConsentRecord.PARSER;
                } else {
                    synchronized (ConsentRecord.class) {
                        if (ConsentRecord.PARSER != null) {
                            parser = ConsentRecord.PARSER;
                        } else {
                            final Parser newParser;
                            parser = (newParser = new GeneratedMessageLite.DefaultInstanceBasedParser(ConsentRecord.defaultInstance));
                            ConsentRecord.PARSER = newParser;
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
