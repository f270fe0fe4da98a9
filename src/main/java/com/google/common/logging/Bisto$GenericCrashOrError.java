/*
 * Holds a two-string error record, source_ and message_, as a protocol-buffer lite message.
 * Presence bits in bitField0_ decide which strings writeTo and getSerializedSize include and which
 * ones the merge path copies, and parsing sets those bits. The dispatch method uses the same code
 * table as Bisto$AwWalkieTalkieEventLog: 1 and 7 give the default instance, 2 merges, 3 parses, 4
 * returns null, 5 and 6 create an instance or a builder, and 8 returns the lazily built parser.
 * Unrecognized tags are kept in unknownFields and written after the known fields.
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

public final class Bisto$GenericCrashOrError extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static volatile Parser PARSER;
    public static final Bisto$GenericCrashOrError DEFAULT_INSTANCE = new Bisto$GenericCrashOrError();
    /**
     * Bit 1 marks source_ (field 1) and bit 2 marks message_ (field 2) as present.
     */
    public int bitField0_;
    public String source_ = "";
    public String message_ = "";

    static {
        // Make the default instance immutable.
        DEFAULT_INSTANCE.dynamicMethod$51666RRD5TJMURR7DHIIUS3IDTQ6UOJLCONKEPBECLP62T35CH6MASRJC5JMAJ39EHII8JB5EHK6UP2KDT4MSTJFDDIJMJ3AC5R62BRCC5N6EBQFC9L6AORK7D66KOBMC4NMOOBECSNKUOJACLHN8EP99HL62TJ15TM62RJ75T7M4QJ5CDQ3M___0(4,
                null, null);
        // Freezes the shared instance's unknown-field set, so later checkMutable calls on it fail
        // instead of changing data every message shares.
        DEFAULT_INSTANCE.unknownFields.isMutable = false;
    }

    private Bisto$GenericCrashOrError() {
    }

    @Override
    public final void writeTo(CodedOutputStream stream) throws CodedOutputStream.OutOfSpaceException,
            InvalidProtocolBufferException.InvalidWireTypeException {
        if ((bitField0_ & 1) == 1) {
            stream.writeString(1, source_);
        }
        if ((bitField0_ & 2) == 2) {
            stream.writeString(2, message_);
        }
        // Unknown fields go last, so data this class does not recognize survives a
        // parse-then-write round trip.
        unknownFields.writeTo(stream);
    }

    @Override
    public final int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        // A value of -1 means the size has not been computed; once computed it is cached in
        // memoizedSerializedSize and returned directly afterwards.
        if (size == -1) {
            int total = 0;
            if ((bitField0_ & 1) == 1) {
                total = CodedOutputStream.computeStringSize(1, source_) + 0;
            }
            // Example: with only source_ = "ab" set and no unknown fields, the size is one tag
            // byte, one length byte and two data bytes, giving 4.
            size = ((bitField0_ & 2) == 2 ? total + CodedOutputStream.computeStringSize(2, message_) : total)
                    + unknownFields.getSerializedSize();
            this.memoizedSerializedSize = size;
        }
        return size;
    }

    @Override
    protected final Object dynamicMethod$51666RRD5TJMURR7DHIIUS3IDTQ6UOJLCONKEPBECLP62T35CH6MASRJC5JMAJ39EHII8JB5EHK6UP2KDT4MSTJFDDIJMJ3AC5R62BRCC5N6EBQFC9L6AORK7D66KOBMC4NMOOBECSNKUOJACLHN8EP99HL62TJ15TM62RJ75T7M4QJ5CDQ3M___0(int method,
            Object arg0, Object arg1) {
        Object result = this;
        switch (method - 1) {
            case 0:
                result = DEFAULT_INSTANCE;
                break;
            case 1:
                {
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    Bisto$GenericCrashOrError other = (Bisto$GenericCrashOrError) arg1;
                    source_ = visitor.visitString((bitField0_ & 1) == 1, source_, (other.bitField0_ & 1) == 1,
                            other.source_);
                    message_ = visitor.visitString((bitField0_ & 2) == 2, message_, (other.bitField0_ & 2) == 2,
                            other.message_);
                    // Presence bits are combined only for the merge visitor, so a merged field
                    // counts as set if either side had it.
                    if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                        bitField0_ |= other.bitField0_;
                    }
                    break;
                }
            case 2:
                {
                    CodedInputStream stream = (CodedInputStream) arg0;
                    int done = 0;
                    while (done == 0) {
                        try {
                            int readTag = stream.readTag();
                            switch (readTag) {
                                case 0:
                                    done = 1;
                                    continue;
                                // Tag 10 is field 1 length-delimited (1 << 3 | 2), and tag 18 is
                                // field 2; a repeated occurrence overwrites the earlier value.
                                case 10:
                                    {
                                        String value = stream.readString();
                                        bitField0_ |= 1;
                                        source_ = value;
                                        continue;
                                    }
                                case 18:
                                    {
                                        String value = stream.readString();
                                        bitField0_ |= 2;
                                        message_ = value;
                                        continue;
                                    }
                                default:
                                    {
                                        boolean merged;
                                        // Wire type 4 ends a group, so parsing stops without
                                        // storing the tag.
                                        if ((readTag & 7) == 4) {
                                            // End-group tag.
                                            merged = false;
                                        } else {
                                            // The shared empty set is replaced with this message's
                                            // own set before anything is stored in it.
                                            if (unknownFields == UnknownFieldSetLite.DEFAULT_INSTANCE) {
                                                unknownFields = new UnknownFieldSetLite();
                                            }
                                            merged = unknownFields.mergeFieldFrom(readTag, stream);
                                        }
                                        if (!merged) {
                                            done = 1;
                                        }
                                        continue;
                                    }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // The partial message is attached so the caller can inspect what was
                            // read before the failure; it is wrapped because the dispatch method
                            // declares no checked exceptions.
                            e.unfinishedMessage = this;
                            throw new RuntimeException(e);
                        } catch (IOException e) {
                            // Other I/O failures become an InvalidProtocolBufferException carrying
                            // the same message and the partial result.
                            String message = e.getMessage();
                            InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(message);
                            wrapped.unfinishedMessage = this;
                            throw new RuntimeException(wrapped);
                        }
                    }
                }
                // fall through: parsing returns the default instance
            case 6:
                result = DEFAULT_INSTANCE;
                break;
            case 3:
                // Code 4 returns null, and the static initializer calls the method with this code.
                result = null;
                break;
            case 4:
                result = new Bisto$GenericCrashOrError();
                break;
            case 5:
                result = new Bisto$GenericCrashOrError$Builder();
                break;
            case 7:
                // Double-checked creation: the volatile field and the second check under the class
                // lock mean only one parser is ever stored.
                if (PARSER == null) {
                    synchronized (Bisto$GenericCrashOrError.class) {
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
