/*
 * Holds a record with two optional integer fields and converts it to and from protobuf lite wire
 * format: a latency type checked against Bisto$AwLatencyLog$LatencyType, and an unsigned
 * millisecond count. Each field's presence is a bit in bitField0_. Parsing and merging set these
 * bits, and writeTo and getSerializedSize read them, so only fields that were set are encoded. One
 * integer-dispatched method parses, merges, creates instances and builders, and returns a parser
 * built lazily from the shared default. Tags and enum numbers the parser does not recognise are
 * kept in unknownFields and written after the known fields.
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

public final class Bisto$AwLatencyLog extends GeneratedMessageLite implements MessageLiteOrBuilder {
    /**
     * Shared empty message, returned by dispatch codes 1 and 7 and used as the template for the
     * lazily built parser.
     */
    public static final Bisto$AwLatencyLog DEFAULT_INSTANCE = new Bisto$AwLatencyLog();
    /**
     * Created at most once, under the class lock, by dispatch code 8; being volatile, the unlocked
     * read sees either null or a fully built parser.
     */
    public static volatile Parser PARSER;
    /**
     * Presence mask: bit value 1 marks latencyType_ as set and bit value 2 marks
     * latencyMilliseconds_; a field whose bit is clear is skipped when writing and sizing.
     */
    public int bitField0_;
    public int latencyMilliseconds_;
    public int latencyType_;

    static {
        // Runs the dispatch with code 4, which lands on case 3, then marks the default instance's
        // unknown-field set as immutable.
        DEFAULT_INSTANCE.dynamicMethod$51666RRD5TJMURR7DHIIUS3IDTQ6UOJLCONKEPBECLP62T35CH6MASRJC5JMAJ39EHII8JB5EHK6UP2KDT4MSTJFDDIJMJ3AC5R62BRCC5N6EBQFC9L6AORK7D66KOBMC4NMOOBECSNKUOJACLHN8EP99HL62TJ15TM62RJ75T7M4QJ5CDQ3M___0(4, null, null);
        DEFAULT_INSTANCE.unknownFields.isMutable = false;
    }

    /**
     * Private, so messages come only from the static default and from dispatch code 5.
     */
    private Bisto$AwLatencyLog() {
    }

    public final void writeTo(CodedOutputStream output) throws CodedOutputStream.OutOfSpaceException, InvalidProtocolBufferException.InvalidWireTypeException {
        // A field whose bit is clear is omitted entirely rather than written as zero.
        if ((this.bitField0_ & 1) == 1) {
            output.writeInt32(1, this.latencyType_);
        }
        if ((this.bitField0_ & 2) == 2) {
            output.writeUInt32(2, this.latencyMilliseconds_);
        }
        // Unknown fields go last, including enum numbers the parser rejected, so they are
        // re-emitted after the known fields.
        this.unknownFields.writeTo(output);
    }

    public final int getSerializedSize() {
        // A cached value of -1 means not yet computed; once set, later calls return the cache
        // without re-reading the fields.
        int i = this.memoizedSerializedSize;
        if (i != -1) {
            return i;
        }
        i = 0;
        if ((this.bitField0_ & 1) == 1) {
            // For example, latencyType_ 3 costs one tag byte plus one varint byte, 2 in all.
            i = 0 + CodedOutputStream.computeEnumSize(1, this.latencyType_);
        }
        if ((this.bitField0_ & 2) == 2) {
            i += CodedOutputStream.computeUInt32Size(2, this.latencyMilliseconds_);
        }
        i += this.unknownFields.getSerializedSize();
        this.memoizedSerializedSize = i;
        return i;
    }

    protected final Object dynamicMethod$51666RRD5TJMURR7DHIIUS3IDTQ6UOJLCONKEPBECLP62T35CH6MASRJC5JMAJ39EHII8JB5EHK6UP2KDT4MSTJFDDIJMJ3AC5R62BRCC5N6EBQFC9L6AORK7D66KOBMC4NMOOBECSNKUOJACLHN8EP99HL62TJ15TM62RJ75T7M4QJ5CDQ3M___0(int method, Object arg0, Object arg1) {
        // Codes are shifted down by one, so code 1 reaches case 0 and code 8 reaches case 7; any
        // code outside 1 to 8 throws UnsupportedOperationException.
        switch (method - 1) {
            case 0:
                return DEFAULT_INSTANCE;
            case 1:
                // visit: merge or compare with another message
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                Bisto$AwLatencyLog other = (Bisto$AwLatencyLog) arg1;
                // The visitor receives each side's presence bit and value and returns the value to
                // keep.
                this.latencyType_ = visitor.visitInt((this.bitField0_ & 1) == 1, this.latencyType_, (other.bitField0_ & 1) == 1, other.latencyType_);
                this.latencyMilliseconds_ = visitor.visitInt((this.bitField0_ & 2) == 2, this.latencyMilliseconds_, (other.bitField0_ & 2) == 2, other.latencyMilliseconds_);
                if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                    // Only a merge unions the presence masks, e.g. 0b01 here and 0b10 in other
                    // give 0b11; other visitors leave bitField0_ unchanged.
                    this.bitField0_ |= other.bitField0_;
                }
                return this;
            case 2:
                // merge from stream, then fall through to return the default instance
                CodedInputStream input = (CodedInputStream) arg0;
                boolean done = false;
                while (!done) {
                    UnknownFieldSetLite unknownFieldSetLite;
                    boolean handled;
                    try {
                        // A tag is field number times 8 plus wire type, so 8 is field 1 as a
                        // varint, 16 is field 2 as a varint, and 0 means end of input.
                        int tag = input.readTag();
                        int rawValue;
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 8:
                                rawValue = input.readEnum();
                                // A number with no LatencyType constant is not stored in
                                // latencyType_; it goes into unknownFields under tag 8 with bit 1
                                // left clear, so it is still written back out.
                                if (Bisto$AwLatencyLog$LatencyType.forNumber(rawValue) == null) {
                                    if (this.unknownFields == UnknownFieldSetLite.DEFAULT_INSTANCE) {
                                        this.unknownFields = new UnknownFieldSetLite();
                                    }
                                    unknownFieldSetLite = this.unknownFields;
                                    unknownFieldSetLite.checkMutable();
                                    unknownFieldSetLite.storeField(8, (long) rawValue);
                                    break;
                                }
                                this.bitField0_ |= 1;
                                this.latencyType_ = rawValue;
                                break;
                            case 16:
                                this.bitField0_ |= 2;
                                this.latencyMilliseconds_ = input.readUInt32();
                                break;
                            default:
                                // Wire type 4 is an end-group marker; it stops this message's
                                // parse instead of being stored.
                                if ((tag & 7) == 4) {
                                    handled = false;
                                } else {
                                    if (this.unknownFields == UnknownFieldSetLite.DEFAULT_INSTANCE) {
                                        this.unknownFields = new UnknownFieldSetLite();
                                    }
                                    handled = this.unknownFields.mergeFieldFrom(tag, input);
                                }
                                if (!handled) {
                                    done = true;
                                    break;
                                }
                                break;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // The partly filled message travels with the exception, so a caller can
                        // see what was read before the failure.
                        e.unfinishedMessage = this;
                        throw new RuntimeException(e);
                    } catch (IOException e2) {
                        InvalidProtocolBufferException invalidProtocolBufferException = new InvalidProtocolBufferException(e2.getMessage());
                        invalidProtocolBufferException.unfinishedMessage = this;
                        throw new RuntimeException(invalidProtocolBufferException);
                    }
                }
            // When the loop ends, the parse branch falls through to here and returns the default
            // instance; the parsed data stays in this object.
            case 6:
                return DEFAULT_INSTANCE;
            case 3:
                return null;
            case 4:
                return new Bisto$AwLatencyLog();
            case 5:
                return new Bisto$AwLatencyLog$Builder();
            case 7:
                // Double-checked locking: the outer check skips the lock once a parser exists, and
                // the inner check stops two threads from each building one.
                if (PARSER == null) {
                    synchronized (Bisto$AwLatencyLog.class) {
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
