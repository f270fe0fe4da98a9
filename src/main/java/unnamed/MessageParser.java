/*
 * Turns stored bytes back into protobuf lite messages through one shared instance per message
 * type, with the private kind field choosing the path. Kind 0 parses MutedApps and is the
 * from-bytes converter of MUTED_APPS_SETTING; every other kind parses LockConfigurationState. Each
 * path parses without extensions, checks initialization, and rethrows any failure unchecked.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Protobuf;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import com.google.android.libraries.wear.protogen.SettingSpec$FromBytesConverter;

public final class MessageParser implements SettingSpec$FromBytesConverter {
    public static final MessageParser LOCK_CONFIGURATION_PARSER = new MessageParser(1);
    public static final MessageParser MUTED_APPS_PARSER = new MessageParser(0);
    /**
     * Fixed at construction: 0 selects MutedApps, and any other value, including the 1 of
     * LOCK_CONFIGURATION_PARSER, selects LockConfigurationState.
     */
    private final int kind;

    private MessageParser(int i) {
        kind = i;
    }

    @Override
    public final Object parseFrom(byte[] bArr) {
        try {
            GeneratedMessageLite noMessage = null;
            switch (kind) {
                case 0:
                    {
                        // bArr.length is read before the call, so a null array raises
                        // NullPointerException, which the catch below rethrows unchanged.
                        GeneratedMessageLite message = GeneratedMessageLite.parsePartialFrom(MutedApps.DEFAULT_INSTANCE, bArr, 0, bArr.length, ExtensionRegistryLite.getEmptyRegistry());
                        // A null parse result skips every check and is returned as null.
                        if (message != null) {
                            boolean booleanValue = Boolean.TRUE;
                            // Rejects parsed messages that are not fully initialized.
                            byte byteValue = (Byte) message.bT(1, null);
                            // Byte 1 returns the message at once, 0 goes straight to the throw,
                            // and any other value runs the schema check; MutedApps.bT(1, null)
                            // gives 1, so a successful parse returns via this path.
                            if (byteValue != 1) {
                                if (byteValue != 0) {
                                    boolean initialized = Protobuf.INSTANCE.schemaFor(message).isInitialized(message);
                                    if (booleanValue) {
                                        message.bT(2, true == initialized ? message : noMessage);
                                    }
                                    if (initialized) {
                                        return (MutedApps) message;
                                    }
                                }
                                // Reached when the memoized byte is 0 or the schema check fails;
                                // the exception becomes the checked
                                // InvalidProtocolBufferException, which sneakyThrow lets escape.
                                throw new UninitializedMessageException().asInvalidProtocolBufferException();
                            }
                        }
                        return (MutedApps) message;
                    }
                default:
                    {
                        GeneratedMessageLite message = GeneratedMessageLite.parsePartialFrom(LockConfigurationState.DEFAULT_INSTANCE, bArr, 0, bArr.length, ExtensionRegistryLite.getEmptyRegistry());
                        if (message != null) {
                            boolean booleanValue = Boolean.TRUE;
                            byte byteValue = (Byte) message.bT(1, null);
                            if (byteValue != 1) {
                                if (byteValue != 0) {
                                    boolean initialized = Protobuf.INSTANCE.schemaFor(message).isInitialized(message);
                                    if (booleanValue) {
                                        message.bT(2, true == initialized ? message : noMessage);
                                    }
                                    if (initialized) {
                                        return (LockConfigurationState) message;
                                    }
                                }
                                throw new UninitializedMessageException().asInvalidProtocolBufferException();
                            }
                        }
                        return (LockConfigurationState) message;
                    }
            }
        } catch (Throwable thrown) {
            // Catches everything, errors included, and rethrows the very same object, so callers
            // see the original exception type.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked parse failures without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so no ClassCastException occurs and the throwable
        // propagates unchanged; the RuntimeException return type only lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
