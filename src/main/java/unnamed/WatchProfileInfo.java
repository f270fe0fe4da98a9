/*
 * Protobuf lite message with three strings, two ints, two booleans and an int kept for the
 * runtime. bT answers numbered runtime requests with the layout, a fresh instance, a builder, the
 * default instance, a constant byte or a parser created once. EsimWatchProfiles names this class
 * as the element type of its repeated field, so instances arrive as entries of that list.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class WatchProfileInfo extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final WatchProfileInfo defaultInstance;
    public static volatile Parser parser;
    /**
     * Listed first in bT's array, ahead of the value fields, so it must keep this name for the
     * runtime's reflective lookup.
     */
    public int bitField0;
    public String iccid;
    public String name;
    public String carrierName;
    public int index;
    public boolean active;
    public int priority;
    public boolean enabled;
    
    static {
        defaultInstance = new WatchProfileInfo();
        WatchProfileInfo.defaultInstance.memoizedState &= Integer.MAX_VALUE;
        GeneratedMessageLite.defaultInstanceMap.put(WatchProfileInfo.class, WatchProfileInfo.defaultInstance);
    }
    
    /**
     * Only the three strings are set, to ""; index and priority stay 0 and both booleans stay
     * false.
     */
    public WatchProfileInfo() {
        this.iccid = "";
        this.name = "";
        this.carrierName = "";
    }
    
    @Override
    public final Object bT(final int method, final Object arg) {
        switch (method - 1) {
            case 2: {
                // The runtime pairs these names by position with the descriptor string and finds
                // each one by reflection, so renaming or reordering fields here needs matching
                // changes in both.
                final Object[] objects = new Object[]{"bitField0", "iccid", "name", "carrierName", "index", "active", "priority", "enabled"};
                return new RawMessageInfo(WatchProfileInfo.defaultInstance, "\0\7\0\1\1\7\7\0\0\0\1\u1008\0\2\u1008\1\3\u1008\4\4\4\5\u1007\7\6\u1004\3\7\u1007\2", objects);
            }
            case 3: {
                return new WatchProfileInfo();
            }
            case 4: {
                return new WatchProfileInfoBuilder();
            }
            case 5: {
                return WatchProfileInfo.defaultInstance;
            }
            case 6: {
                Parser parser = WatchProfileInfo.parser;
                // Lazy, double-checked creation: one volatile read to skip the lock, and one
                // locked read so only one parser is published.
                if (parser == null) {
                    synchronized (WatchProfileInfo.class) {
                        parser = WatchProfileInfo.parser;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(WatchProfileInfo.defaultInstance);
                            WatchProfileInfo.parser = parser;
                        }
                    }
                }
                return parser;
            }
            case 0: {
                return (byte) 1;
            }
            default: {
                return null;
            }
        }
    }
}
