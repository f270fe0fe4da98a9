package com.google.caribou.tasks;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtobufArrayList;
import com.google.protobuf.RawMessageInfo;

public final class CategoryInfo extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static volatile Parser PARSER;
    public static final CategoryInfo DEFAULT_INSTANCE = new CategoryInfo();
    public int bitField0_;
    public String categoryId_ = "";
    public Internal.ProtobufList placeTypes_ = ProtobufArrayList.EMPTY_LIST;
    public String displayName_ = "";

    static {
        GeneratedMessageLite.defaultInstanceMap.put(CategoryInfo.class, DEFAULT_INSTANCE);
    }

    private CategoryInfo() {}

    @Override
    public final Object dynamicMethod_1$514KOQJ1EPGIUR31DPJIUJR2D9IM6T1R9HL62TJ15TM62RJ75T7M4QJ5CDQ3MAACD9GNCO9FDHGMSPPF9TH6KPB3EGTG____0(int method,
            Object arg) {
        // Method codes are 1-based; 0 is not a valid request.
        int index = method - 1;
        if (method == 0) {
            throw null;
        }
        Object result;
        switch (index) {
            case 0:
                result = (byte) 1;
                break;
            case 1:
                result = null;
                break;
            case 2:
                {
                    // Field names and encoded schema for the runtime message info.
                    Object[] fields = {"bitField0_", "categoryId_", "displayName_", "placeTypes_"};
                    CategoryInfo info = DEFAULT_INSTANCE;
                    result = new RawMessageInfo(info,
                            "\u0001\u0003\0\u0001\u0001\u0003\u0003\0\u0001\0\u0001\b\0\u0002\b\u0001\u0003\u001a", fields);
                    break;
                }
            case 3:
                result = new CategoryInfo();
                break;
            case 4:
                result = new GeneratedMessageLite.Builder((boolean[][][]) null);
                break;
            case 5:
                result = DEFAULT_INSTANCE;
                break;
            case 6:
                result = PARSER;
                if (result == null) {
                    synchronized (CategoryInfo.class) {
                        result = PARSER;
                        if (result == null) {
                            AbstractParser parser = new AbstractParser(DEFAULT_INSTANCE);
                            result = parser;
                            PARSER = parser;
                        }
                    }
                }
                break;
            default:
                throw new UnsupportedOperationException();
        }
        return result;
    }
}
