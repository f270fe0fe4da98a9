/*
 * Encodes, sizes, merges and parses a protocol buffer lite message that has one optional 32-bit
 * integer as field 1. A presence bit in bitField0_ decides whether the field is written, counted
 * and merged, and parsing sets that bit when tag 8 arrives. The parser puts fields it does not
 * recognise in unknownFields, and they are written back after the known field. The static
 * DEFAULT_INSTANCE is returned for several operation codes and seeds both the builder and the
 * lazily created PARSER.
 */
package com.google.common.logging;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSetLite;

import java.io.IOException;

public final class Bisto$AwTtsInitLog extends GeneratedMessageLite implements MessageLiteOrBuilder {
    /**
     * Built on first request for code 8 with double-checked locking; volatile publishes the
     * finished parser to other threads.
     */
    public static volatile Parser PARSER;
    public static final Bisto$AwTtsInitLog DEFAULT_INSTANCE = new Bisto$AwTtsInitLog();
    /**
     * Bit value 1 marks ttsInitDurationMillis_ as present.
     */
    public int bitField0_;
    public int ttsInitDurationMillis_;

    static {
        // Code 4 only reaches the branch that returns null; the next line is what makes the
        // default instance's unknown-field set immutable.
        DEFAULT_INSTANCE.dynamicMethod$51666RRD5TJMURR7DHIIUS3IDTQ6UOJLCONKEPBECLP62T35CH6MASRJC5JMAJ39EHII8JB5EHK6UP2KDT4MSTJFDDIJMJ3AC5R62BRCC5N6EBQFC9L6AORK7D66KOBMC4NMOOBECSNKUOJACLHN8EP99HL62TJ15TM62RJ75T7M4QJ5CDQ3M___0(4,
                null, null);
        DEFAULT_INSTANCE.unknownFields.isMutable = false;
    }

    private Bisto$AwTtsInitLog() {
    }

    @Override
    public final void writeTo(CodedOutputStream output2) throws CodedOutputStream.OutOfSpaceException,
            InvalidProtocolBufferException.InvalidWireTypeException {
        // Presence, not value, decides output: with bitField0_ at 0, only unknown fields are
        // written.
        if ((this.bitField0_ & 1) == 1) {
            output2.writeInt32(1, this.ttsInitDurationMillis_);
        }
        this.unknownFields.writeTo(output2);
    }

    @Override
    public final int getSerializedSize() {
        // -1 means the size is not yet computed; later calls reuse the cached size, so fields must
        // not change after the first call.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        int size2 = 0;
        if ((this.bitField0_ & 1) == 1) {
            // A value of 300 costs 1 tag byte plus 2 varint bytes, 3 in all; a negative value
            // takes 10 varint bytes.
            size2 = 0 + CodedOutputStream.computeInt32Size(1, this.ttsInitDurationMillis_);
        }
        int size3 = size2 + this.unknownFields.getSerializedSize();
        this.memoizedSerializedSize = size3;
        return size3;
    }

    @Override
    protected final Object dynamicMethod$51666RRD5TJMURR7DHIIUS3IDTQ6UOJLCONKEPBECLP62T35CH6MASRJC5JMAJ39EHII8JB5EHK6UP2KDT4MSTJFDDIJMJ3AC5R62BRCC5N6EBQFC9L6AORK7D66KOBMC4NMOOBECSNKUOJACLHN8EP99HL62TJ15TM62RJ75T7M4QJ5CDQ3M___0(int method,
            Object arg0, Object arg1) {
        Object result = this;
        // Codes start at 1: 1 and 7 give DEFAULT_INSTANCE, 2 visits another message, 3 parses a
        // stream, 4 gives null, 5 a new message, 6 a new builder and 8 the parser; any other code
        // throws UnsupportedOperationException.
        switch (method - 1) {
            case 0:
                result = DEFAULT_INSTANCE;
                break;
            case 1:
                {
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    Bisto$AwTtsInitLog other = (Bisto$AwTtsInitLog) arg1;
                    // visitInt gets both values with their presence flags and returns the one to
                    // keep.
                    this.ttsInitDurationMillis_ = visitor.visitInt((this.bitField0_ & 1) == 1, this.ttsInitDurationMillis_,
                            (other.bitField0_ & 1) == 1, other.ttsInitDurationMillis_);
                    // Only a merge ORs in the other message's presence bits; other visitors leave
                    // bitField0_ unchanged.
                    if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                        this.bitField0_ |= other.bitField0_;
                    }
                    break;
                }
            case 2:
                {
                    CodedInputStream input = (CodedInputStream) arg0;
                    boolean done = false;
                    while (!done) {
                        try {
                            // Parsing ends on tag 0 (end of input), on an end-group tag, or on an
                            // unknown field that cannot be merged.
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    continue;
                                // Tag 8 is field 1 with varint wire type (1 << 3 | 0); a repeated
                                // occurrence overwrites the earlier value.
                                case 8:
                                    this.bitField0_ |= 1;
                                    this.ttsInitDurationMillis_ = input.readInt32();
                                    continue;
                                default:
                                    {
                                        boolean merged;
                                        if ((tag & 7) == 4) {
                                            merged = false;
                                        } else {
                                            // The shared empty set is never written to; a private
                                            // set is created for the first unknown field.
                                            if (this.unknownFields == UnknownFieldSetLite.DEFAULT_INSTANCE) {
                                                this.unknownFields = new UnknownFieldSetLite();
                                            }
                                            merged = this.unknownFields.mergeFieldFrom(tag, input);
                                        }
                                        if (!merged) {
                                            done = true;
                                        }
                                        continue;
                                    }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // Both failure paths attach the partly filled message and rethrow it
                            // wrapped in a RuntimeException; plain I/O errors first become an
                            // InvalidProtocolBufferException with the same message.
                            e.unfinishedMessage = this;
                            throw new RuntimeException(e);
                        } catch (IOException e) {
                            String message = e.getMessage();
                            InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(message);
                            wrapped.unfinishedMessage = this;
                            throw new RuntimeException(wrapped);
                        }
                    }
                }
                // After parsing, falls through to return the default instance.
            case 6:
                result = DEFAULT_INSTANCE;
                break;
            case 3:
                result = null;
                break;
            case 4:
                result = new Bisto$AwTtsInitLog();
                break;
            case 5:
                result = new Bisto$AwTtsInitLog$Builder();
                break;
            case 7:
                if (PARSER == null) {
                    synchronized (Bisto$AwTtsInitLog.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                result = PARSER;
                break;
            default:
                throw new UnsupportedOperationException();
        }
        return result;
    }
}
