// Stand-in for the vendor log message Bisto AwAnnouncementFeedbackLog. The project reads none of its fields,
// so the schema names none: every field it is given is kept as an unknown field and written back.
package com.google.common.logging;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSetLite;

import java.io.IOException;

/**
 * Holds no declared fields, so its whole content is its unknownFields: parsing (operation 3) reads
 * tags until the input ends or an end-group tag comes, and hands every other tag to unknownFields,
 * while writeTo and getSerializedSize work from those fields alone, caching the size in
 * memoizedSerializedSize. The static block builds the shared default instance and freezes its
 * unknown fields, and the parser is made once, lazily, under the class lock.
 */
public final class Bisto$AwAnnouncementFeedbackLog extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final Bisto$AwAnnouncementFeedbackLog DEFAULT_INSTANCE;
    public static volatile Parser PARSER = null;

    static {
        Bisto$AwAnnouncementFeedbackLog defaultInstance = new Bisto$AwAnnouncementFeedbackLog();
        DEFAULT_INSTANCE = defaultInstance;
        defaultInstance.dynamicMethod$51666RRD5TJMURR7DHIIUS3IDTQ6UOJLCONKEPBECLP62T35CH6MASRJC5JMAJ39EHII8JB5EHK6UP2KDT4MSTJFDDIJMJ3AC5R62BRCC5N6EBQFC9L6AORK7D66KOBMC4NMOOBECSNKUOJACLHN8EP99HL62TJ15TM62RJ75T7M4QJ5CDQ3M___0(4, null, null);
        defaultInstance.unknownFields.isMutable = false;
    }

    private Bisto$AwAnnouncementFeedbackLog() {
    }

    public final void writeTo(CodedOutputStream output) throws CodedOutputStream.OutOfSpaceException, InvalidProtocolBufferException.InvalidWireTypeException {
        this.unknownFields.writeTo(output);
    }

    public final int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size == -1) {
            size = this.unknownFields.getSerializedSize();
            this.memoizedSerializedSize = size;
        }
        return size;
    }

    /** 1 and 7 give the default instance, 2 merges, 3 parses, 4 makes immutable, 5 a new message, 6 a builder, 8 the parser. */
    protected final Object dynamicMethod$51666RRD5TJMURR7DHIIUS3IDTQ6UOJLCONKEPBECLP62T35CH6MASRJC5JMAJ39EHII8JB5EHK6UP2KDT4MSTJFDDIJMJ3AC5R62BRCC5N6EBQFC9L6AORK7D66KOBMC4NMOOBECSNKUOJACLHN8EP99HL62TJ15TM62RJ75T7M4QJ5CDQ3M___0(int method, Object arg0, Object arg1) {
        switch (method - 1) {
            case 0:
            case 6:
                return DEFAULT_INSTANCE;
            case 1:
                // No known fields: merging keeps this message's own fields.
                return this;
            case 2:
                CodedInputStream input = (CodedInputStream) arg0;
                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.readTag();
                        if (tag == 0 || (tag & 7) == 4) {
                            done = true;
                        } else {
                            if (this.unknownFields == UnknownFieldSetLite.DEFAULT_INSTANCE) {
                                this.unknownFields = new UnknownFieldSetLite();
                            }
                            done = !this.unknownFields.mergeFieldFrom(tag, input);
                        }
                    } catch (InvalidProtocolBufferException e) {
                        e.unfinishedMessage = this;
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e.getMessage());
                        wrapped.unfinishedMessage = this;
                        throw new RuntimeException(wrapped);
                    }
                }
                return DEFAULT_INSTANCE;
            case 3:
                return null;
            case 4:
                return new Bisto$AwAnnouncementFeedbackLog();
            case 5:
                return new Bisto$AwAnnouncementFeedbackLog$Builder();
            case 7:
                if (PARSER == null) {
                    synchronized (Bisto$AwAnnouncementFeedbackLog.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
