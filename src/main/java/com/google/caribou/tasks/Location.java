package com.google.caribou.tasks;

import com.google.geostore.base.proto.proto2api.Featureid$FeatureIdProto;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class Location extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static volatile Parser PARSER;
    public static final Location DEFAULT_INSTANCE = new Location();
    public int bitField0_;
    public double lat_;
    public double lng_;
    public int radiusMeters_;
    public Featureid$FeatureIdProto geoFeatureId_;
    public LocationAliasId locationAliasId_;
    public Address address_;
    private byte memoizedIsInitialized;
    public String name_;
    public int locationType_;
    public String displayAddress_;
    public String placeId_;

    static {
        GeneratedMessageLite.defaultInstanceMap.put(Location.class, DEFAULT_INSTANCE);
    }

    private Location() {
        this.memoizedIsInitialized = (byte) 2;
        this.name_ = "";
        this.locationType_ = 1;
        this.displayAddress_ = "";
        this.placeId_ = "";
    }

    @Override
    protected final Object dynamicMethod_1$514KOQJ1EPGIUR31DPJIUJR2D9IM6T1R9HL62TJ15TM62RJ75T7M4QJ5CDQ3MAACD9GNCO9FDHGMSPPF9TH6KPB3EGTG____0(int methodToInvoke, Object arg0) {
        if (methodToInvoke == 0) {
            throw null;
        }
        switch (methodToInvoke - 1) {
            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 1:
                this.memoizedIsInitialized = (byte) (arg0 == null ? 0 : 1);
                return null;
            case 2:
                Object[] objects = {"bitField0_", "lat_", "lng_", "name_", "radiusMeters_", "locationType_", Location$LocationType.internalGetVerifier(), "geoFeatureId_", "displayAddress_", "locationAliasId_", "address_", "placeId_"};
                String info = "\u0001\n\u0000\u0001\u0001\n\n\u0000\u0000\u0001\u0001\u0000\u0000\u0002\u0000\u0001\u0003\b\u0002\u0004\u0004\u0003\u0005\f\u0004\u0006\u0409\u0005\u0007\b\u0006\b\t\b\t\t\u0007\n\b\t";
                return new RawMessageInfo(DEFAULT_INSTANCE, info, objects);
            case 3:
                return new Location();
            case 4:
                return new GeneratedMessageLite.Builder((char[][][][][]) null);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser temp = this.PARSER;
                if (temp == null) {
                    synchronized (Location.class) {
                        temp = this.PARSER;
                        if (temp == null) {
                            temp = new AbstractParser(DEFAULT_INSTANCE);
                            this.PARSER = temp;
                        }
                    }
                }
                return temp;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
