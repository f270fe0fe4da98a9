/*
 * Protobuf lite message holding two strings and two ints. Its bT method answers numbered requests
 * from the protobuf runtime with the field layout, a fresh instance, a builder, the shared default
 * instance, a cached parser or a constant byte. The static block builds and registers the default
 * instance when the class loads, before any caller can reach bT.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class EsimWatchInfo extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final EsimWatchInfo defaultInstance;
    public static volatile Parser parser;
    /**
     * The constructor sets both strings to "" so a new instance never holds null text; version and
     * status keep Java's default of 0.
     */
    public String eid;
    public String deviceName;
    public int version;
    public int status;
    
    static {
        defaultInstance = new EsimWatchInfo();
        // Clears only the sign bit of the memoized value, so -1 becomes 2147483647 and any
        // non-negative value stays the same.
        EsimWatchInfo.defaultInstance.memoizedSerializedSize &= Integer.MAX_VALUE;
        GeneratedMessageLite.defaultInstanceMap.put(EsimWatchInfo.class, EsimWatchInfo.defaultInstance);
    }
    
    public EsimWatchInfo() {
        this.eid = "";
        this.deviceName = "";
    }
    
    @Override
    public final Object bT(final int method, final Object arg) {
        // Request codes are shifted down by one, so a caller passing 3 lands in case 2, and any
        // code without a case gets null back.
        switch (method - 1) {
            case 2: {
                final Object[] objects = new Object[]{"eid", "deviceName", "version", "status"};
                // The runtime resolves these names to fields of this class by reflection, so
                // renaming a field without updating this array breaks parsing and serialization.
                return new RawMessageInfo(EsimWatchInfo.defaultInstance, "\0\4\0\0\1\4\4\0\0\0\1\10\2\10\3\4\4\4", objects);
            }
            case 3: {
                return new EsimWatchInfo();
            }
            case 4: {
                return new EsimWatchInfoBuilder();
            }
            case 5: {
                return EsimWatchInfo.defaultInstance;
            }
            case 6: {
                Parser parser = EsimWatchInfo.parser;
                if (parser == null) {
                    // Double-checked locking: the volatile read skips the lock once a parser
                    // exists, and the re-read under the lock stops two threads from each
                    // installing their own.
                    synchronized (EsimWatchInfo.class) {
                        parser = EsimWatchInfo.parser;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(EsimWatchInfo.defaultInstance);
                            EsimWatchInfo.parser = parser;
                        }
                    }
                }
                return parser;
            }
            case 0: {
                // Returns the same constant for every instance, whatever its field values.
                return (byte) 1;
            }
            default: {
                return null;
            }
        }
    }
}
