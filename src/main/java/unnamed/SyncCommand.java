/*
 * Protobuf lite message holding five int fields plus a presence bitmask; bT hands the library its
 * schema, fresh instances, builders and one parser that is made lazily.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

/**
 * One account sync command as sent under CwSettings.accountSync: the operation, its stage, the
 * attempt, the command type and an error code. presenceBits marks the fields that are set.
 */
public final class SyncCommand extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static volatile Parser PARSER;
    public static final SyncCommand DEFAULT_INSTANCE = new SyncCommand();
    /**
     * The int fields start at 0, so an unset field reads as 0; presenceBits tells that apart from
     * an explicit 0.
     */
    public int presenceBits;
    public int operationType;
    public int stage;
    public int attempt;
    public int commandType;
    public int errorCode;

    // Mark the default instance immutable and register it.
    static {
        // Clearing only the sign bit leaves any cached serialized size in the low 31 bits.
        DEFAULT_INSTANCE.memoizedSerializedSize &= Integer.MAX_VALUE;
        GeneratedMessageLite.defaultInstanceMap.put(SyncCommand.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object bT(int methodToInvoke, Object arg1) {
        switch (methodToInvoke - 1) {
            case 0:
                // This byte 1 is returned unconditionally, so callers treat the message as
                // initialized and skip the full check.
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "\1\5\0\1\1\5\5\0\0\0\1\4\0\2\4\1\3\4\2\5\4\4\4\4\3", new Object[]{"presenceBits", "operationType", "stage", "attempt", "commandType", "errorCode"});
            case 3:
                return new SyncCommand();
            case 4:
                return new SyncCommandBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = SyncCommand.PARSER;
                if (parser == null) {
                    synchronized (SyncCommand.class) {
                        parser = SyncCommand.PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            // The parser is stored in the volatile field only after it is fully
                            // built, so other threads never see a half-made one.
                            SyncCommand.PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                // Any methodToInvoke without a case, including 2, gets null back.
                return null;
        }
    }
}
