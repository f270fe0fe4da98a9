/*
 * Holds one event record as a protocol-buffer lite message with eleven optional fields: integer
 * counts and sizes, three enum codes, two strings and a flag. Each field has a presence bit in
 * bitField0_. writeTo, getSerializedSize and the merge path act only on fields whose bit is set,
 * and parsing sets a bit as it stores the value. All other runtime operations are reached through
 * the one dispatch method by an integer code. Unknown tags and unrecognized enum numbers are kept
 * in unknownFields and written back after the known fields.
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

public final class Bisto$AwWalkieTalkieEventLog extends GeneratedMessageLite implements MessageLiteOrBuilder {
    /**
     * Built on first request for dispatch code 8 under the class lock; volatile so that the
     * unlocked first check sees a fully constructed parser.
     */
    public static volatile Parser PARSER;
    /**
     * One shared instance, returned for dispatch codes 1 and 7 and when parsing finishes, and
     * passed to the parser and the builder as their starting point.
     */
    public static final Bisto$AwWalkieTalkieEventLog DEFAULT_INSTANCE = new Bisto$AwWalkieTalkieEventLog();
    /**
     * Presence bits: 1 eventType_, 2 eventSource_, 4 errorType_, 8 protocolVersion_, 0x10 msgId_,
     * 0x20 isCompressed_, 0x40 msgSize_, 0x80 msgLengthMs_, 0x100 streamQuality_, 0x200
     * deferredPlaybackDelay_, 0x400 currentPeerCount_; eventSource_ holds bit 2 even though its
     * wire field number is 11.
     */
    public int bitField0_;
    public int currentPeerCount_;
    public int deferredPlaybackDelay_;
    /**
     * When set by parsing, holds only a number that Bisto$AwWalkieTalkieEventLog$Error.forNumber
     * accepts; other numbers go to unknownFields instead.
     */
    public int errorType_;
    /**
     * When set by parsing, holds only a number that
     * Bisto$AwWalkieTalkieEventLog$EventSource.forNumber accepts.
     */
    public int eventSource_;
    /**
     * When set by parsing, holds only a number that Bisto$AwWalkieTalkieEventLog$Type.forNumber
     * accepts.
     */
    public int eventType_;
    public boolean isCompressed_;
    public int msgLengthMs_;
    public int msgSize_;
    public int streamQuality_;
    /**
     * Strings start as empty, not null, so reading an unset field gives "".
     */
    public String protocolVersion_ = "";
    public String msgId_ = "";

    static {
        // Make the default instance immutable.
        DEFAULT_INSTANCE.dynamicMethod$51666RRD5TJMURR7DHIIUS3IDTQ6UOJLCONKEPBECLP62T35CH6MASRJC5JMAJ39EHII8JB5EHK6UP2KDT4MSTJFDDIJMJ3AC5R62BRCC5N6EBQFC9L6AORK7D66KOBMC4NMOOBECSNKUOJACLHN8EP99HL62TJ15TM62RJ75T7M4QJ5CDQ3M___0(4,
                null, null);
        // Marks the shared instance's unknown-field set as frozen, so later checkMutable calls on
        // it fail rather than change what every message shares.
        DEFAULT_INSTANCE.unknownFields.isMutable = false;
    }

    /**
     * Private, so new instances come from dispatch code 5 or from the parser.
     */
    private Bisto$AwWalkieTalkieEventLog() {
    }

    @Override
    public final void writeTo(CodedOutputStream stream) throws CodedOutputStream.OutOfSpaceException,
            InvalidProtocolBufferException.InvalidWireTypeException {
        // Fields are written in ascending field-number order, 1 through 11, which is why
        // eventSource_ (bit 2, field 11) is checked last.
        if ((bitField0_ & 1) == 1) {
            stream.writeInt32(1, eventType_);
        }
        if ((bitField0_ & 4) == 4) {
            stream.writeInt32(2, errorType_);
        }
        if ((bitField0_ & 8) == 8) {
            stream.writeString(3, protocolVersion_);
        }
        if ((bitField0_ & 0x10) == 16) {
            stream.writeString(4, msgId_);
        }
        if ((bitField0_ & 0x20) == 32) {
            stream.writeBool(5, isCompressed_);
        }
        if ((bitField0_ & 0x40) == 64) {
            stream.writeInt32(6, msgSize_);
        }
        if ((bitField0_ & 0x80) == 128) {
            stream.writeInt32(7, msgLengthMs_);
        }
        if ((bitField0_ & 0x100) == 256) {
            stream.writeInt32(8, streamQuality_);
        }
        if ((bitField0_ & 0x200) == 512) {
            stream.writeInt32(9, deferredPlaybackDelay_);
        }
        if ((bitField0_ & 0x400) == 1024) {
            stream.writeInt32(10, currentPeerCount_);
        }
        if ((bitField0_ & 2) == 2) {
            stream.writeInt32(11, eventSource_);
        }
        // Unknown fields are appended after the known ones, so a parse-then-write round trip keeps
        // data this class does not recognize.
        unknownFields.writeTo(stream);
    }

    @Override
    public final int getSerializedSize() {
        // A value of -1 means the size has not been computed yet; once computed it is cached in
        // memoizedSerializedSize and returned on later calls.
        int size = this.memoizedSerializedSize;
        if (size == -1) {
            int total = 0;
            if ((bitField0_ & 1) == 1) {
                // The first present field assigns the total instead of adding to it, since total
                // is still zero at this point.
                total = CodedOutputStream.computeEnumSize(1, eventType_) + 0;
            }
            if ((bitField0_ & 4) == 4) {
                total += CodedOutputStream.computeEnumSize(2, errorType_);
            }
            if ((bitField0_ & 8) == 8) {
                total += CodedOutputStream.computeStringSize(3, protocolVersion_);
            }
            if ((bitField0_ & 0x10) == 16) {
                total += CodedOutputStream.computeStringSize(4, msgId_);
            }
            if ((bitField0_ & 0x20) == 32) {
                // Only the field number is passed, because a boolean always encodes to a single
                // varint byte whatever its value.
                total += CodedOutputStream.computeBoolSize$514LKAA90(5);
            }
            if ((bitField0_ & 0x40) == 64) {
                total += CodedOutputStream.computeInt32Size(6, msgSize_);
            }
            if ((bitField0_ & 0x80) == 128) {
                total += CodedOutputStream.computeInt32Size(7, msgLengthMs_);
            }
            if ((bitField0_ & 0x100) == 256) {
                total += CodedOutputStream.computeInt32Size(8, streamQuality_);
            }
            if ((bitField0_ & 0x200) == 512) {
                total += CodedOutputStream.computeInt32Size(9, deferredPlaybackDelay_);
            }
            if ((bitField0_ & 0x400) == 1024) {
                total += CodedOutputStream.computeInt32Size(10, currentPeerCount_);
            }
            // The eventSource_ term is folded into the final expression, and the unknown-field
            // size is added last. Example: with only eventType_ = 3 set and no unknown fields, the
            // size is one tag byte plus one varint byte, giving 2.
            size = ((bitField0_ & 2) == 2 ? total + CodedOutputStream.computeEnumSize(11, eventSource_)
                    : total) + unknownFields.getSerializedSize();
            this.memoizedSerializedSize = size;
        }
        return size;
    }

    /**
     * Dispatch on an integer code, where the switch uses code minus one: 1 gives the default
     * instance, 2 merges with a visitor, 3 parses from a stream, 4 returns null, 5 makes a new
     * message, 6 makes a builder, 7 gives the default instance, 8 gives the parser, and any other
     * code throws.
     */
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
                    // For code 2, arg0 is the visitor and arg1 is the message whose values are
                    // visited against this one's.
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    Bisto$AwWalkieTalkieEventLog other = (Bisto$AwWalkieTalkieEventLog) arg1;
                    // Each visit call gets this message's presence and value, then the other's
                    // presence and value; the visitor decides which value is kept.
                    eventType_ = visitor.visitInt((bitField0_ & 1) == 1, eventType_, (other.bitField0_ & 1) == 1,
                            other.eventType_);
                    eventSource_ = visitor.visitInt((bitField0_ & 2) == 2, eventSource_, (other.bitField0_ & 2) == 2,
                            other.eventSource_);
                    errorType_ = visitor.visitInt((bitField0_ & 4) == 4, errorType_, (other.bitField0_ & 4) == 4,
                            other.errorType_);
                    protocolVersion_ = visitor.visitString((bitField0_ & 8) == 8, protocolVersion_,
                            (other.bitField0_ & 8) == 8, other.protocolVersion_);
                    msgId_ = visitor.visitString((bitField0_ & 0x10) == 16, msgId_, (other.bitField0_ & 0x10) == 16,
                            other.msgId_);
                    isCompressed_ = visitor.visitBoolean((bitField0_ & 0x20) == 32, isCompressed_,
                            (other.bitField0_ & 0x20) == 32, other.isCompressed_);
                    msgSize_ = visitor.visitInt((bitField0_ & 0x40) == 64, msgSize_, (other.bitField0_ & 0x40) == 64,
                            other.msgSize_);
                    msgLengthMs_ = visitor.visitInt((bitField0_ & 0x80) == 128, msgLengthMs_,
                            (other.bitField0_ & 0x80) == 128, other.msgLengthMs_);
                    streamQuality_ = visitor.visitInt((bitField0_ & 0x100) == 256, streamQuality_,
                            (other.bitField0_ & 0x100) == 256, other.streamQuality_);
                    deferredPlaybackDelay_ = visitor.visitInt((bitField0_ & 0x200) == 512, deferredPlaybackDelay_,
                            (other.bitField0_ & 0x200) == 512, other.deferredPlaybackDelay_);
                    currentPeerCount_ = visitor.visitInt((bitField0_ & 0x400) == 1024, currentPeerCount_,
                            (other.bitField0_ & 0x400) == 1024, other.currentPeerCount_);
                    // Presence bits are combined only for the merge visitor, so after a merge a
                    // field counts as set if it was set on either side.
                    if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                        bitField0_ |= other.bitField0_;
                    }
                    break;
                }
            case 2:
                {
                    // For code 3, arg0 is the input stream; tags are read until the stream ends or
                    // a tag cannot be consumed.
                    CodedInputStream stream = (CodedInputStream) arg0;
                    int done = 0;
                    while (done == 0) {
                        try {
                            // A tag is the field number shifted left by three, combined with the
                            // wire type. For example, 8 is field 1 as a varint, 26 is field 3
                            // length-delimited (3 << 3 | 2), and 88 is field 11 as a varint.
                            int readTag = stream.readTag();
                            switch (readTag) {
                                // Tag 0 means the input is exhausted.
                                case 0:
                                    done = 1;
                                    continue;
                                case 8:
                                    {
                                        int readEnum = stream.readEnum();
                                        // A number unknown to the enum is kept as raw data under
                                        // tag 8 in unknownFields, and eventType_ and its presence
                                        // bit stay unchanged.
                                        if (Bisto$AwWalkieTalkieEventLog$Type.forNumber(readEnum) == null) {
                                            // The shared empty set is swapped for this message's
                                            // own set before anything is stored, so data never
                                            // lands in the set every message shares.
                                            if (this.unknownFields == UnknownFieldSetLite.DEFAULT_INSTANCE) {
                                                this.unknownFields = new UnknownFieldSetLite();
                                            }
                                            UnknownFieldSetLite unknownFields = this.unknownFields;
                                            unknownFields.checkMutable();
                                            unknownFields.storeField(8, (long) readEnum);
                                            continue;
                                        }
                                        // The presence bit is set only after the enum number has
                                        // been accepted.
                                        bitField0_ |= 1;
                                        eventType_ = readEnum;
                                        continue;
                                    }
                                case 16:
                                    {
                                        int readEnum = stream.readEnum();
                                        if (Bisto$AwWalkieTalkieEventLog$Error.forNumber(readEnum) == null) {
                                            if (this.unknownFields == UnknownFieldSetLite.DEFAULT_INSTANCE) {
                                                this.unknownFields = new UnknownFieldSetLite();
                                            }
                                            UnknownFieldSetLite unknownFields = this.unknownFields;
                                            unknownFields.checkMutable();
                                            unknownFields.storeField(16, (long) readEnum);
                                            continue;
                                        }
                                        bitField0_ |= 4;
                                        errorType_ = readEnum;
                                        continue;
                                    }
                                case 26:
                                    {
                                        // If a field occurs more than once in the input, each
                                        // occurrence overwrites the last, so the final value wins.
                                        String value = stream.readString();
                                        bitField0_ |= 8;
                                        protocolVersion_ = value;
                                        continue;
                                    }
                                case 34:
                                    {
                                        String value = stream.readString();
                                        bitField0_ |= 0x10;
                                        msgId_ = value;
                                        continue;
                                    }
                                case 40:
                                    bitField0_ |= 0x20;
                                    isCompressed_ = stream.readBool();
                                    continue;
                                case 48:
                                    bitField0_ |= 0x40;
                                    msgSize_ = stream.readInt32();
                                    continue;
                                case 56:
                                    bitField0_ |= 0x80;
                                    msgLengthMs_ = stream.readInt32();
                                    continue;
                                case 64:
                                    bitField0_ |= 0x100;
                                    streamQuality_ = stream.readInt32();
                                    continue;
                                case 72:
                                    bitField0_ |= 0x200;
                                    deferredPlaybackDelay_ = stream.readInt32();
                                    continue;
                                case 80:
                                    bitField0_ |= 0x400;
                                    currentPeerCount_ = stream.readInt32();
                                    continue;
                                case 88:
                                    {
                                        int readEnum = stream.readEnum();
                                        if (Bisto$AwWalkieTalkieEventLog$EventSource.forNumber(readEnum) == null) {
                                            if (this.unknownFields == UnknownFieldSetLite.DEFAULT_INSTANCE) {
                                                this.unknownFields = new UnknownFieldSetLite();
                                            }
                                            UnknownFieldSetLite unknownFields = this.unknownFields;
                                            unknownFields.checkMutable();
                                            unknownFields.storeField(88, (long) readEnum);
                                            continue;
                                        }
                                        bitField0_ |= 2;
                                        eventSource_ = readEnum;
                                        continue;
                                    }
                                default:
                                    {
                                        boolean merged;
                                        // A wire type of 4 ends a group; parsing stops here
                                        // without storing the tag.
                                        if ((readTag & 7) == 4) {
                                            // End-group tag.
                                            merged = false;
                                        } else {
                                            if (this.unknownFields == UnknownFieldSetLite.DEFAULT_INSTANCE) {
                                                this.unknownFields = new UnknownFieldSetLite();
                                            }
                                            // Any other unrecognized tag is stored together with
                                            // its data; if mergeFieldFrom reports false, the loop
                                            // ends.
                                            merged = this.unknownFields.mergeFieldFrom(readTag, stream);
                                        }
                                        if (!merged) {
                                            done = 1;
                                        }
                                        continue;
                                    }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // The partly filled message is attached to the exception so the caller
                            // can see what was read before the failure. It is wrapped in a
                            // RuntimeException because the dispatch method declares no checked
                            // exceptions.
                            e.unfinishedMessage = this;
                            throw new RuntimeException(e);
                        } catch (IOException e) {
                            // Any other I/O failure is turned into an
                            // InvalidProtocolBufferException with the same message, and the
                            // partial message is attached in the same way.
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
                result = new Bisto$AwWalkieTalkieEventLog();
                break;
            case 5:
                result = new Bisto$AwWalkieTalkieEventLog$Builder();
                break;
            case 7:
                // Double-checked creation: the lock is taken only while no parser exists yet, and
                // the second check stops two threads from each building one.
                if (PARSER == null) {
                    synchronized (Bisto$AwWalkieTalkieEventLog.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                result = PARSER;
                break;
            default:
                // Any code outside 1 to 8 ends up here.
                throw new UnsupportedOperationException();
        }
        return result;
    }
}
