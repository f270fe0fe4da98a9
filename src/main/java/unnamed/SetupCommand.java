/*
 * A protobuf-lite message with an int type, a long token and presence bits. dynamicMethod answers
 * the runtime's integer codes, handing out the schema, new instances, a SetupCommandBuilder, the
 * shared default and a lazily built parser.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

/**
 * The command a setup message carries: its type and the request id (token) that the answering
 * event echoes back. Presence bits in bitField0: 1 type, 2 token.
 */
public final class SetupCommand extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public int type;
    public long token;
    public static final SetupCommand defaultInstance;
    public static volatile Parser PARSER;
    public int bitField0;

    static {
        // The default is created and masked in this block before registration, so the map never
        // holds it unmasked.
        defaultInstance = new SetupCommand();
        // Clears the top bit of memoizedSerializedSize and keeps its low 31 bits.
        defaultInstance.memoizedSerializedSize = defaultInstance.memoizedSerializedSize & 0x7fffffff;
        GeneratedMessageLite.defaultInstanceMap.put(SetupCommand.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(final int methodToInvoke, final Object o) {
        switch (methodToInvoke) {
            case 3: {
                // The names list bitField0 first, then type and token.
                return new RawMessageInfo(SetupCommand.defaultInstance, "\1\2\0\1\1\2\2\0\0\0\1\4\0\2\2\1", new Object[]{"bitField0", "type", "token"});
            }
            case 4: {
                return new SetupCommand();
            }
            case 5: {
                // Code 5 returns this message's own builder class, which is seeded from the same
                // default instance.
                return new SetupCommandBuilder();
            }
            case 6: {
                return SetupCommand.defaultInstance;
            }
            case 7: {
                Parser parser = SetupCommand.PARSER;
                // The parser is created lazily and once; the recheck inside the lock keeps
                // concurrent first calls from each installing a parser.
                if (parser == null) {
                    synchronized (SetupCommand.class) {
                        parser = SetupCommand.PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(SetupCommand.defaultInstance);
                            SetupCommand.PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            // Code 1 answers 1 without looking at any field.
            case 1: {
                return (byte) 1;
            }
            default: {
                return null;
            }
        }
    }
}
