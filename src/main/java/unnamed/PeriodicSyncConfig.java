/*
 * Protobuf-lite message type with an int count, three strings name, value and label, and a private
 * int bitField. The strings start as empty strings rather than null. The dispatcher returns layout
 * info, new instances, builders, the shared default instance, or a lazily built parser, and the
 * static block creates and registers that default before any of these are used.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class PeriodicSyncConfig extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final PeriodicSyncConfig defaultInstance;
    private static volatile Parser parser;
    public int count;
    private int bitField;
    public String name = "";
    public String value = "";
    public String label = "";

    // Generated-message operations, selected by method id.
    @Override
    public final Object bT(int i, Object obj) {
        // Subtracting one from the id selects the case, so id 1 returns the byte 1 and id 3
        // returns layout info; id 2 and ids beyond 7 return null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(defaultInstance, "", new Object[]{"", "", "", "", ""});
            case 3:
                // A new PeriodicSyncConfig starts with count 0 and the three strings empty, the
                // same values the default instance holds.
                return new PeriodicSyncConfig();
            case 4:
                return new PeriodicSyncConfigBuilder();
            case 5:
                return defaultInstance;
            case 6:
                Parser kdqVar = parser;
                // The null check outside the lock keeps later calls lock-free; the recheck inside
                // the lock prevents a second parser when two threads both saw null.
                if (kdqVar == null) {
                    synchronized (PeriodicSyncConfig.class) {
                        kdqVar = parser;
                        if (kdqVar == null) {
                            kdqVar = new GeneratedMessageLite.DefaultInstanceBasedParser(defaultInstance);
                            parser = kdqVar;
                        }
                    }
                }
                return kdqVar;
            default:
                return null;
        }
    }

    static {
        PeriodicSyncConfig periodicSyncConfig = new PeriodicSyncConfig();
        defaultInstance = periodicSyncConfig;
        // Clears bit 31 only, so a memoizedState of 0x80000002 becomes 2.
        periodicSyncConfig.memoizedState &= Integer.MAX_VALUE;
        // After registration the runtime can look up this default from PeriodicSyncConfig.class
        // without touching the static field.
        GeneratedMessageLite.defaultInstanceMap.put(PeriodicSyncConfig.class, periodicSyncConfig);
    }

    private PeriodicSyncConfig() {
    }
}
