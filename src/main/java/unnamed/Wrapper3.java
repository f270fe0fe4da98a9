/*
 * Declares a protobuf-lite message with an int version and a nested Holder; its dynamicMethod
 * serves the runtime by code. It returns the constant initialization byte, message info over two
 * objects, a new Wrapper3, a WrapperBuilder3, the registered default, or the parser. The parser is
 * published through a volatile field after being built under the class lock, and later calls reuse
 * it without locking.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class Wrapper3 extends GeneratedMessageLite implements MessageLiteOrBuilder {


    public static volatile Parser parser;
    public static final Wrapper3 defaultInstance = new Wrapper3();


    public int version;
    /**
     * Stays null until assigned, since Java leaves object fields null at construction.
     */
    public Holder inner;

    static {
        // Clears the top bit of the default's memoizedState before the default is registered under
        // this class.
        defaultInstance.memoizedState &= Integer.MAX_VALUE;
        GeneratedMessageLite.defaultInstanceMap.put(Wrapper3.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, Object arg) {
        // Shifted by one, so code 1 returns the byte and code 7 the parser; code 2 and unlisted
        // codes return null.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2: {
                Object[] objects = new Object[]{"", ""};
                Wrapper3 defaultInstance = Wrapper3.defaultInstance;
                return new RawMessageInfo(defaultInstance, "", objects);
            }
            case 3:
                return new Wrapper3();
            case 4:
                return new WrapperBuilder3();
            case 5:
                return defaultInstance;
            case 6: {
                Parser parser = Wrapper3.parser;
                if (parser == null) {
                    synchronized (Wrapper3.class) {
                        parser = Wrapper3.parser;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(Wrapper3.defaultInstance);
                            Wrapper3.parser = parser;
                        }
                    }
                }
                return parser;
            }
            default:
                return null;
        }
    }
}
