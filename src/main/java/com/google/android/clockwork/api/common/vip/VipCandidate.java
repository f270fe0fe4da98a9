// A name seen in notifications of one package, with how often and when it was last seen (field
// numbers assigned in order: the originals are not in the tree).
package com.google.android.clockwork.api.common.vip;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class VipCandidate extends GeneratedMessageLite implements MessageLiteOrBuilder {
    /**
     * Final but assigned in the static block, which also registers it; builders start from it.
     */
    public static final VipCandidate DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    /**
     * Presence bits: the builder sets 4 for lastSeenMs_ and 8 for timesSeen_, so a field set to 0
     * can be told apart from one never set.
     */
    public int bitField0_;
    /**
     * Strings start as "", so getName and getPackageName return "" for an unset field.
     */
    public String name_ = "";
    public String packageName_ = "";
    public long lastSeenMs_;
    public int timesSeen_;
    public boolean isVip_;

    static {
        VipCandidate instance = new VipCandidate();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.defaultInstanceMap.put(VipCandidate.class, instance);
    }

    private VipCandidate() {
    }

    public final String getName() {
        return name_;
    }

    public final String getPackageName() {
        return packageName_;
    }

    public final int getTimesSeen() {
        return timesSeen_;
    }

    public final boolean getIsVip() {
        return isVip_;
    }

    @Override
    public final Object dynamicMethod_1$514KOQJ1EPGIUR31DPJIUJR2D9IM6T1R9HL62TJ15TM62RJ75T7M4QJ5CDQ3MAACD9GNCO9FDHGMSPPF9TH6KPB3EGTG____0(int methodToInvoke, Object arg0) {
        if (methodToInvoke == 0) {
            throw null;
        }
        // Request code less one: 0 answers the byte 1, 1 returns null, 2 the schema, 3 a new
        // candidate, 4 a VipCandidate$Builder, 5 the default and 6 the parser; other codes throw
        // UnsupportedOperationException.
        switch (methodToInvoke - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 1:
                return null;
            case 2:
                // The field names are read in order with the info string, led by bitField0_ for
                // the presence bits.
                return new RawMessageInfo(DEFAULT_INSTANCE, "\1\5\0\1\1\5\5\0\0\0\1\10\0\2\10\1\3\2\2\4\4\3\5\7\4",
                        new Object[]{"bitField0_", "name_", "packageName_", "lastSeenMs_", "timesSeen_", "isVip_"});
            case 3:
                return new VipCandidate();
            case 4:
                return new VipCandidate$Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (VipCandidate.class) {
                        parser = PARSER;
                        if (parser == null) {
                            // The parser builds from DEFAULT_INSTANCE; the volatile field and the
                            // second check under the lock keep it to one per class.
                            parser = new AbstractParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
