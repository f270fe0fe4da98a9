package com.google.geo.sidekick;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class LocationProto$Location extends GeneratedMessageLite.ExtendableMessage implements MessageLiteOrBuilder {
    public static final LocationProto$Location DEFAULT_INSTANCE;
    private static volatile Parser PARSER = null;
    public int aliasProvenance_;
    public int alias_;
    public int bitField0_;
    public long cellId_;
    public ChainProto$Chain chain_;
    public long cid_;
    public int featureType_;
    public double lat_;
    public double lng_;
    public double radiusMeters_;
    public long s2CellId_;
    public boolean skipGeocode_;
    private byte memoizedIsInitialized = 2;
    public String name_ = "";
    public String address_ = "";
    public String geocodeToken_ = "";
    public String postalCode_ = "";
    public ByteString encodedServerPayload_ = ByteString.EMPTY;

    static {
        LocationProto$Location defaultInstance = new LocationProto$Location();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.defaultInstanceMap.put(LocationProto$Location.class, defaultInstance);
    }

    private LocationProto$Location() {
    }

    // Dispatches the protobuf-lite runtime operations; method is the 1-based operation index.
    @Override
    protected final Object dynamicMethod_1$514KOQJ1EPGIUR31DPJIUJR2D9IM6T1R9HL62TJ15TM62RJ75T7M4QJ5CDQ3MAACD9GNCO9FDHGMSPPF9TH6KPB3EGTG____0(int method, Object arg1) {
        int initialized;
        if (method == 0) {
            throw null;
        }
        switch (method - 1) {
            case 0:
                return this.memoizedIsInitialized;
            case 1:
                if (arg1 == null) {
                    initialized = 0;
                } else {
                    initialized = 1;
                }
                this.memoizedIsInitialized = (byte) initialized;
                return null;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "\u0001\u0010\u0000\u0001\u0001\u0011\u0010\u0000\u0000\u0000\u0001\u0000\u0000\u0002\u0000\u0001\u0003\b\u0002\u0004\b\u0003\u0006\u0000\u0004\u0007\u0002\u0006\b\u0007\b\t\f\t\n\u0004\u000b\u000b\b\f\f\t\r\r\b\u000e\u000e\n\u000f\u000f\u0003\u0007\u0010\f\n\u0011\u0003\u0005", new Object[]{"bitField0_", "lat_", "lng_", "name_", "address_", "radiusMeters_", "cid_", "skipGeocode_", "alias_", LocationProto$Location$Alias.internalGetVerifier(), "featureType_", "geocodeToken_", "chain_", "postalCode_", "encodedServerPayload_", "cellId_", "aliasProvenance_", LocationEnumsProto$LocationEnums$AliasProvenance.internalGetVerifier(), "s2CellId_"});
            case 3:
                return new LocationProto$Location();
            case 4:
                return new GeneratedMessageLite.ExtendableBuilder((short) 0);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (LocationProto$Location.class) {
                        parser = PARSER;
                        if (parser == null) {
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
