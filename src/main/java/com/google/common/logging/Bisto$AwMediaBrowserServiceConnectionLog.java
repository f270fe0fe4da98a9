/*
 * Holds a six-field record and converts it to and from protobuf lite wire format: a result type
 * checked against Bisto$AwMediaBrowserServiceConnectionLog$ResultType, three int32 values and two
 * strings. Each field's presence is a bit in bitField0_. Parsing and merging set these bits, and
 * writeTo and getSerializedSize read them, so only fields that were set are encoded. One
 * integer-dispatched method parses, merges, creates instances and builders, and returns a parser
 * built once from the shared default. Unrecognised tags and result-type numbers are kept in
 * unknownFields and written after the known fields.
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

public final class Bisto$AwMediaBrowserServiceConnectionLog extends GeneratedMessageLite implements MessageLiteOrBuilder {
    /**
     * Shared empty message, returned by dispatch codes 1 and 7 and used as the template for the
     * parser.
     */
    public static final Bisto$AwMediaBrowserServiceConnectionLog DEFAULT_INSTANCE = new Bisto$AwMediaBrowserServiceConnectionLog();
    /**
     * Volatile, so the unlocked check in dispatch code 8 sees either null or a fully built parser.
     */
    public static volatile Parser PARSER;
    /**
     * Both string fields start empty rather than null, so an unset name reads as an empty string.
     */
    public String applicationName_ = "";
    /**
     * Presence mask with bit value 2^(n-1) for field n: 1 resultType_, 2 millis_, 4
     * channelsWanted_, 8 channelsFound_, 16 applicationName_, 32 packageName_.
     */
    public int bitField0_;
    public int channelsFound_;
    public int channelsWanted_;
    public int millis_;
    public String packageName_ = "";
    public int resultType_;

    static {
        // Runs the dispatch with code 4, which reaches case 3, then marks the default instance's
        // unknown-field set as immutable.
        DEFAULT_INSTANCE.dynamicMethod$51666RRD5TJMURR7DHIIUS3IDTQ6UOJLCONKEPBECLP62T35CH6MASRJC5JMAJ39EHII8JB5EHK6UP2KDT4MSTJFDDIJMJ3AC5R62BRCC5N6EBQFC9L6AORK7D66KOBMC4NMOOBECSNKUOJACLHN8EP99HL62TJ15TM62RJ75T7M4QJ5CDQ3M___0(4, null, null);
        DEFAULT_INSTANCE.unknownFields.isMutable = false;
    }

    /**
     * Private, so messages come only from the static default and from dispatch code 5.
     */
    private Bisto$AwMediaBrowserServiceConnectionLog() {
    }

    public final void writeTo(CodedOutputStream output) throws CodedOutputStream.OutOfSpaceException, InvalidProtocolBufferException.InvalidWireTypeException {
        if ((this.bitField0_ & 1) == 1) {
            output.writeInt32(1, this.resultType_);
        }
        if ((this.bitField0_ & 2) == 2) {
            // int32 varints sign-extend, so a negative millis_ such as -1 costs 10 bytes plus the
            // tag, while 250 costs 2 plus the tag.
            output.writeInt32(2, this.millis_);
        }
        if ((this.bitField0_ & 4) == 4) {
            output.writeInt32(3, this.channelsWanted_);
        }
        if ((this.bitField0_ & 8) == 8) {
            output.writeInt32(4, this.channelsFound_);
        }
        if ((this.bitField0_ & 16) == 16) {
            // Strings are written length-prefixed in UTF-8; an unset name is skipped even though
            // it holds an empty string.
            output.writeString(5, this.applicationName_);
        }
        if ((this.bitField0_ & 32) == 32) {
            output.writeString(6, this.packageName_);
        }
        // Unknown fields, including rejected result-type numbers, come after all known fields.
        this.unknownFields.writeTo(output);
    }

    public final int getSerializedSize() {
        // A cached value of -1 means not yet computed; later calls return the cache without
        // re-reading the fields.
        int i = this.memoizedSerializedSize;
        if (i != -1) {
            return i;
        }
        i = 0;
        if ((this.bitField0_ & 1) == 1) {
            i = 0 + CodedOutputStream.computeEnumSize(1, this.resultType_);
        }
        if ((this.bitField0_ & 2) == 2) {
            i += CodedOutputStream.computeInt32Size(2, this.millis_);
        }
        if ((this.bitField0_ & 4) == 4) {
            i += CodedOutputStream.computeInt32Size(3, this.channelsWanted_);
        }
        if ((this.bitField0_ & 8) == 8) {
            i += CodedOutputStream.computeInt32Size(4, this.channelsFound_);
        }
        if ((this.bitField0_ & 16) == 16) {
            // A string field costs a tag byte, a length varint and its UTF-8 bytes, so "abc" in
            // field 5 gives 1 + 1 + 3 = 5.
            i += CodedOutputStream.computeStringSize(5, this.applicationName_);
        }
        if ((this.bitField0_ & 32) == 32) {
            i += CodedOutputStream.computeStringSize(6, this.packageName_);
        }
        i += this.unknownFields.getSerializedSize();
        this.memoizedSerializedSize = i;
        return i;
    }

    protected final Object dynamicMethod$51666RRD5TJMURR7DHIIUS3IDTQ6UOJLCONKEPBECLP62T35CH6MASRJC5JMAJ39EHII8JB5EHK6UP2KDT4MSTJFDDIJMJ3AC5R62BRCC5N6EBQFC9L6AORK7D66KOBMC4NMOOBECSNKUOJACLHN8EP99HL62TJ15TM62RJ75T7M4QJ5CDQ3M___0(int method, Object arg0, Object arg1) {
        // Codes are shifted down by one, so code 1 reaches case 0 and code 8 reaches case 7; codes
        // outside 1 to 8 throw.
        switch (method - 1) {
            case 0:
                return DEFAULT_INSTANCE;
            case 1:
                // visit: merge or compare with another message
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                Bisto$AwMediaBrowserServiceConnectionLog other = (Bisto$AwMediaBrowserServiceConnectionLog) arg1;
                // For each field, the visitor gets both presence bits and values and returns the
                // value to keep.
                this.resultType_ = visitor.visitInt((this.bitField0_ & 1) == 1, this.resultType_, (other.bitField0_ & 1) == 1, other.resultType_);
                this.millis_ = visitor.visitInt((this.bitField0_ & 2) == 2, this.millis_, (other.bitField0_ & 2) == 2, other.millis_);
                this.channelsWanted_ = visitor.visitInt((this.bitField0_ & 4) == 4, this.channelsWanted_, (other.bitField0_ & 4) == 4, other.channelsWanted_);
                this.channelsFound_ = visitor.visitInt((this.bitField0_ & 8) == 8, this.channelsFound_, (other.bitField0_ & 8) == 8, other.channelsFound_);
                this.applicationName_ = visitor.visitString((this.bitField0_ & 16) == 16, this.applicationName_, (other.bitField0_ & 16) == 16, other.applicationName_);
                this.packageName_ = visitor.visitString((this.bitField0_ & 32) == 32, this.packageName_, (other.bitField0_ & 32) == 32, other.packageName_);
                if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                    // Only a merge unions the masks, e.g. 0b000101 here and 0b110000 in other give
                    // 0b110101.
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
                        // Tags 8, 16, 24 and 32 are fields 1 to 4 as varints; 42 and 50 are fields
                        // 5 and 6 as length-delimited data, e.g. 5 × 8 + 2 = 42.
                        int tag = input.readTag();
                        int rawValue;
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 8:
                                rawValue = input.readEnum();
                                // A number outside 0 to 3, such as 7, is kept in unknownFields
                                // under tag 8 with bit 1 left clear, so resultType_ keeps its old
                                // value.
                                if (Bisto$AwMediaBrowserServiceConnectionLog$ResultType.forNumber(rawValue) == null) {
                                    if (this.unknownFields == UnknownFieldSetLite.DEFAULT_INSTANCE) {
                                        this.unknownFields = new UnknownFieldSetLite();
                                    }
                                    unknownFieldSetLite = this.unknownFields;
                                    unknownFieldSetLite.checkMutable();
                                    unknownFieldSetLite.storeField(8, (long) rawValue);
                                    break;
                                }
                                this.bitField0_ |= 1;
                                this.resultType_ = rawValue;
                                break;
                            case 16:
                                this.bitField0_ |= 2;
                                this.millis_ = input.readInt32();
                                break;
                            case 24:
                                this.bitField0_ |= 4;
                                this.channelsWanted_ = input.readInt32();
                                break;
                            case 32:
                                this.bitField0_ |= 8;
                                this.channelsFound_ = input.readInt32();
                                break;
                            case 42: {
                                // The string is read before the bit is set, so a failed read
                                // throws with bit 16 still clear.
                                String s = input.readString();
                                this.bitField0_ |= 16;
                                this.applicationName_ = s;
                                break;
                            }
                            case 50: {
                                String s = input.readString();
                                this.bitField0_ |= 32;
                                this.packageName_ = s;
                                break;
                            }
                            default:
                                // Wire type 4 marks the end of a group, which ends this parse
                                // instead of being stored.
                                if ((tag & 7) == 4) {
                                    handled = false;
                                } else {
                                    if (this.unknownFields == UnknownFieldSetLite.DEFAULT_INSTANCE) {
                                        this.unknownFields = new UnknownFieldSetLite();
                                    }
                                    // Any other tag is copied into unknownFields, so writeTo
                                    // re-emits it after the known fields.
                                    handled = this.unknownFields.mergeFieldFrom(tag, input);
                                }
                                if (!handled) {
                                    done = true;
                                    break;
                                }
                                break;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // The partly filled message travels with the exception, so what was read
                        // before the failure stays reachable.
                        e.unfinishedMessage = this;
                        throw new RuntimeException(e);
                    } catch (IOException e2) {
                        // Other I/O failures are turned into the same protocol exception type,
                        // also carrying the partial message.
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
                return new Bisto$AwMediaBrowserServiceConnectionLog();
            case 5:
                return new Bisto$AwMediaBrowserServiceConnectionLog$Builder();
            case 7:
                // Double-checked locking: the outer check skips the lock once a parser exists, and
                // the inner check stops two threads from each building one.
                if (PARSER == null) {
                    synchronized (Bisto$AwMediaBrowserServiceConnectionLog.class) {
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
