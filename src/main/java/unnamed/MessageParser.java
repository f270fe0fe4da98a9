package unnamed;

import com.google.android.libraries.wear.protogen.SettingSpec$FromBytesConverter;

public final class MessageParser implements SettingSpec$FromBytesConverter {
    public static final MessageParser LOCK_CONFIGURATION_PARSER = new MessageParser(1);
    public static final MessageParser MUTED_APPS_PARSER = new MessageParser(0);
    private final int kind;

    private MessageParser(int i) {
        kind = i;
    }

    @Override
    public final Object parseFrom(byte[] bArr) {
        try {
            kcd noMessage = null;
            switch (kind) {
                case 0:
                    {
                        kcd message = kcd.h(MutedApps.DEFAULT_INSTANCE, bArr, 0, bArr.length, kbs.a);
                        if (message != null) {
                            boolean booleanValue = Boolean.TRUE;
                            // Rejects parsed messages that are not fully initialized.
                            byte byteValue = (Byte) message.bT(1, null);
                            if (byteValue != 1) {
                                if (byteValue != 0) {
                                    boolean initialized = kds.a.b(message).j(message);
                                    if (booleanValue) {
                                        message.bT(2, true == initialized ? message : noMessage);
                                    }
                                    if (initialized) {
                                        return (MutedApps) message;
                                    }
                                }
                                throw new keh().a();
                            }
                        }
                        return (MutedApps) message;
                    }
                default:
                    {
                        kcd message = kcd.h(LockConfigurationState.DEFAULT_INSTANCE, bArr, 0, bArr.length, kbs.a);
                        if (message != null) {
                            boolean booleanValue = Boolean.TRUE;
                            byte byteValue = (Byte) message.bT(1, null);
                            if (byteValue != 1) {
                                if (byteValue != 0) {
                                    boolean initialized = kds.a.b(message).j(message);
                                    if (booleanValue) {
                                        message.bT(2, true == initialized ? message : noMessage);
                                    }
                                    if (initialized) {
                                        return (LockConfigurationState) message;
                                    }
                                }
                                throw new keh().a();
                            }
                        }
                        return (LockConfigurationState) message;
                    }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked parse failures without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
