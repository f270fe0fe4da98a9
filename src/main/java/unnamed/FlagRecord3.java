/*
 * Protobuf-lite message with a nested TokenRecord, a presence bit field and two ints.
 * dynamicMethod serves the default instance, schema info, new instances, a FlagRecordBuilder3 and
 * a shared parser. It also keeps a memoized initialized byte that code 1 reads and the default
 * branch writes.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class FlagRecord3 extends GeneratedMessageLite
        implements MessageLiteOrBuilder {
    public static final FlagRecord3 DEFAULT_INSTANCE;
    public static volatile Parser PARSER;
    public byte memoizedInitialized;
    public int bitField;
    private TokenRecord token;
    public int mode;
    public int count;

    public FlagRecord3() {
        // 2 is neither of the values the default branch stores (0 or 1), so it shows that nothing
        // has been stored yet.
        this.memoizedInitialized = 2;
        // mode starts at 1, so the default instance also carries mode 1.
        this.mode = 1;
    }

    @Override
    public final Object dynamicMethod(final int methodToInvoke, final Object obj) {
        // b is never reassigned, so the default branch stores 1 for any non-null argument.
        boolean b = true;
        switch (methodToInvoke - 1) {
            case 0: {
                return this.memoizedInitialized;
            }
            case 2: {
                final Object[] newMessageInfoArgs = {"", "", IntValidator.ambientValidator5, "", ""};
                return new RawMessageInfo(FlagRecord3.DEFAULT_INSTANCE, "", newMessageInfoArgs);
            }
            case 3: {
                return new FlagRecord3();
            }
            case 4: {
                return new FlagRecordBuilder3();
            }
            case 5: {
                return FlagRecord3.DEFAULT_INSTANCE;
            }
            case 6: {
                Parser parser = FlagRecord3.PARSER;
                // Checked again under the class lock, so only the first caller that still finds
                // PARSER null builds the parser.
                if (parser == null) {
                    synchronized (FlagRecord3.class) {
                        parser = FlagRecord3.PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(FlagRecord3.DEFAULT_INSTANCE);
                            FlagRecord3.PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default: {
                // Code 2 and every code without a case land here. A null obj stores 0 and a
                // non-null one stores 1, which code 1 then returns.
                final byte b2 = (obj == null) ? ((byte) 0) : ((byte) (b ? 1 : 0));
                this.memoizedInitialized = b2;
                return null;
            }
        }
    }

    static {
        DEFAULT_INSTANCE = new FlagRecord3();
        // Keeps only the low 31 bits of the memoized size before the default instance goes into
        // the library's map.
        DEFAULT_INSTANCE.memoizedSerializedSize &= 0x7fffffff;
        GeneratedMessageLite.defaultInstanceMap.put(FlagRecord3.class, FlagRecord3.DEFAULT_INSTANCE);
    }
}
