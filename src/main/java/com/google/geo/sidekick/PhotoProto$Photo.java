package com.google.geo.sidekick;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtobufArrayList;
import com.google.protobuf.RawMessageInfo;

public final class PhotoProto$Photo extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static volatile Parser PARSER;
    public static final PhotoProto$Photo DEFAULT_INSTANCE = new PhotoProto$Photo();
    public float aspectRatio_;
    public int bitField0_;
    public ClickActionProto$ClickAction clickAction_;
    public int heightInDp_;
    public int height_;
    public int marginBottomInDp_;
    public int marginEndInDp_;
    public int marginStartInDp_;
    public int marginTopInDp_;
    public TemplatedStringProto$TemplatedString talkback_;
    public int urlType_;
    public int widthInDp_;
    public int width_;
    private byte memoizedIsInitialized = (byte) 2;
    public String url_ = "";
    public String urlRtl_ = "";
    public String infoUrl_ = "";
    public Internal.ProtobufList photoAttribution_ = ProtobufArrayList.EMPTY_LIST;
    public String imageKeyId_ = "";

    private PhotoProto$Photo() {
    }

    protected final Object dynamicMethod_1$514KOQJ1EPGIUR31DPJIUJR2D9IM6T1R9HL62TJ15TM62RJ75T7M4QJ5CDQ3MAACD9GNCO9FDHGMSPPF9TH6KPB3EGTG____0(int method, Object arg0) {
        if (method == 0) {
            throw null;
        }
        switch (method - 1) {
            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 1:
                this.memoizedIsInitialized = arg0 == null ? (byte) 0 : (byte) 1;
                return null;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "\u0001\u0011\u0000\u0001\u0001\u0014\u0011\u0000\u0001\u0001\u0001\b\t\u0002\u0004\u0000\u0003\u0004\u0001\u0005\f\u000b\u0007\b\f\b\u001b\n\t\r\u000b\u0409\u000e\f\b\u000f\r\b\n\u000e\u0004\u0002\u000f\u0004\u0003\u0010\u0001\b\u0011\u0004\u0004\u0012\u0004\u0005\u0013\u0004\u0006\u0014\u0004\u0007", new Object[]{"bitField0_", "url_", "width_", "height_", "urlType_", PhotoProto$Photo$UrlType.internalGetVerifier(), "infoUrl_", "photoAttribution_", AttributionProto$Attribution.class, "clickAction_", "talkback_", "imageKeyId_", "urlRtl_", "widthInDp_", "heightInDp_", "aspectRatio_", "marginTopInDp_", "marginBottomInDp_", "marginStartInDp_", "marginEndInDp_"});
            case 3:
                return new PhotoProto$Photo();
            case 4:
                return new GeneratedMessageLite.Builder((boolean[][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][]) null);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (PhotoProto$Photo.class) {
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

    static {
        GeneratedMessageLite.defaultInstanceMap.put(PhotoProto$Photo.class, DEFAULT_INSTANCE);
    }
}
