/*
 * Holds one logged channel event as a lite protobuf message: an event type, the current channel as
 * a nested Bisto$Source, four seconds counters, an error message, an origin and an invocation
 * result. Each field has one bit in bitField0_ that marks it as present, and writeTo and
 * getSerializedSize emit only fields whose bit is set, in ascending field-number order, followed
 * by any unknown fields. Parsing, merging, instance creation and parser access all go through the
 * single dispatch method, which picks an operation by an integer code. Enum fields are stored as
 * raw ints and checked against their enum types only while parsing.
 */
package com.google.common.logging;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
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

/**
 * Log of a channel event.
 */
public final class Bisto$AwChannelEventLog extends GeneratedMessageLite implements MessageLiteOrBuilder {
    /**
     * Shared empty message, returned by dispatch codes 1 and 7, after a parse, and used as the
     * prototype for the parser; the static block below flags its unknown-field set as not mutable.
     */
    public static final Bisto$AwChannelEventLog DEFAULT_INSTANCE = new Bisto$AwChannelEventLog();
    /**
     * Created lazily under a class lock by dispatch code 8; volatile so that the double-checked
     * null test sees a fully built parser.
     */
    public static volatile Parser PARSER;
    /**
     * Presence bits: 1 eventType_, 2 currentChannel_, 4 secondsPlayingSinceStart_, 8
     * secondsSinceStart_, 16 secondsPlayingContinuously_, 32 errorMessage_, 64
     * secondsSinceLastPauseOrStart_, 128 eventOrigin_, 256 invokationResult_. A field whose bit is
     * clear is not written, even if its value is non-zero.
     */
    public int bitField0_;
    /**
     * A null value is treated as Bisto$Source.DEFAULT_INSTANCE when writing and sizing, so a set
     * bit with a null value still emits an empty nested message.
     */
    public Bisto$Source currentChannel_;
    public String errorMessage_ = "";
    /**
     * eventOrigin_, eventType_ and invokationResult_ hold raw wire numbers rather than enum
     * constants; parsing stores only values that forNumber of the matching enum recognises, e.g.
     * eventType_ 7 corresponds to INVOCATION_RESULT.
     */
    public int eventOrigin_;
    public int eventType_;
    public int invokationResult_;
    public int secondsPlayingContinuously_;
    public int secondsPlayingSinceStart_;
    public int secondsSinceLastPauseOrStart_;
    public int secondsSinceStart_;

    static {
        // Dispatch code 4 reaches the case that returns null, so this call changes no state; the
        // next line then flags the shared default's unknown-field set as not mutable.
        DEFAULT_INSTANCE.dynamicMethod$51666RRD5TJMURR7DHIIUS3IDTQ6UOJLCONKEPBECLP62T35CH6MASRJC5JMAJ39EHII8JB5EHK6UP2KDT4MSTJFDDIJMJ3AC5R62BRCC5N6EBQFC9L6AORK7D66KOBMC4NMOOBECSNKUOJACLHN8EP99HL62TJ15TM62RJ75T7M4QJ5CDQ3M___0(4, null, null);
        DEFAULT_INSTANCE.unknownFields.isMutable = false;
    }

    /**
     * Private, so instances come only from DEFAULT_INSTANCE or dispatch code 5.
     */
    private Bisto$AwChannelEventLog() {
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws CodedOutputStream.OutOfSpaceException, InvalidProtocolBufferException.InvalidWireTypeException {
        // Field numbers match the parser's tags: eventType_ is field 1, currentChannel_ field 3
        // (no field 2 appears in this message), then fields 4 to 10 in bit order.
        if ((this.bitField0_ & 1) == 1) {
            output.writeInt32(1, this.eventType_);
        }
        if ((this.bitField0_ & 2) == 2) {
            // Uses the same null fallback as getSerializedSize, so the written bytes match the
            // computed size.
            Bisto$Source channel = this.currentChannel_;
            if (channel == null) {
                channel = Bisto$Source.DEFAULT_INSTANCE;
            }
            output.writeMessage(3, channel);
        }
        if ((this.bitField0_ & 4) == 4) {
            output.writeInt32(4, this.secondsPlayingSinceStart_);
        }
        if ((this.bitField0_ & 8) == 8) {
            output.writeInt32(5, this.secondsSinceStart_);
        }
        if ((this.bitField0_ & 16) == 16) {
            output.writeInt32(6, this.secondsPlayingContinuously_);
        }
        if ((this.bitField0_ & 32) == 32) {
            output.writeString(7, this.errorMessage_);
        }
        if ((this.bitField0_ & 64) == 64) {
            output.writeInt32(8, this.secondsSinceLastPauseOrStart_);
        }
        if ((this.bitField0_ & 128) == 128) {
            output.writeInt32(9, this.eventOrigin_);
        }
        if ((this.bitField0_ & 256) == 256) {
            output.writeInt32(10, this.invokationResult_);
        }
        // Unknown fields, including enum values that were out of range when parsed, are written
        // after all known fields so that they survive a round trip.
        this.unknownFields.writeTo(output);
    }

    @Override
    public final int getSerializedSize() {
        // memoizedSerializedSize is -1 until the first call; after that the cached value is
        // returned without rechecking fields, so fields must not change after sizing if the size
        // is to stay accurate.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if ((this.bitField0_ & 1) == 1) {
            // Each compute call includes the tag: e.g. field 1 with value 7 takes one tag byte
            // plus one varint byte, 2 bytes in all.
            size = 0 + CodedOutputStream.computeEnumSize(1, this.eventType_);
        }
        if ((this.bitField0_ & 2) == 2) {
            Bisto$Source channel = this.currentChannel_;
            if (channel == null) {
                channel = Bisto$Source.DEFAULT_INSTANCE;
            }
            // computeMessageSize counts the tag, the length prefix and the nested message's own
            // size.
            size += CodedOutputStream.computeMessageSize(3, channel);
        }
        if ((this.bitField0_ & 4) == 4) {
            size += CodedOutputStream.computeInt32Size(4, this.secondsPlayingSinceStart_);
        }
        if ((this.bitField0_ & 8) == 8) {
            size += CodedOutputStream.computeInt32Size(5, this.secondsSinceStart_);
        }
        if ((this.bitField0_ & 16) == 16) {
            size += CodedOutputStream.computeInt32Size(6, this.secondsPlayingContinuously_);
        }
        if ((this.bitField0_ & 32) == 32) {
            size += CodedOutputStream.computeStringSize(7, this.errorMessage_);
        }
        if ((this.bitField0_ & 64) == 64) {
            size += CodedOutputStream.computeInt32Size(8, this.secondsSinceLastPauseOrStart_);
        }
        if ((this.bitField0_ & 128) == 128) {
            size += CodedOutputStream.computeEnumSize(9, this.eventOrigin_);
        }
        if ((this.bitField0_ & 256) == 256) {
            size += CodedOutputStream.computeEnumSize(10, this.invokationResult_);
        }
        size += this.unknownFields.getSerializedSize();
        this.memoizedSerializedSize = size;
        return size;
    }

    /**
     * Selects an operation by method - 1: code 1 returns the default instance, 2 visits or merges
     * another message, 3 parses from a CodedInputStream, 4 returns null, 5 creates an empty
     * message, 6 creates a builder, 7 returns the default instance again and 8 returns the shared
     * parser; any other code throws UnsupportedOperationException.
     */
    @Override
    protected final Object dynamicMethod$51666RRD5TJMURR7DHIIUS3IDTQ6UOJLCONKEPBECLP62T35CH6MASRJC5JMAJ39EHII8JB5EHK6UP2KDT4MSTJFDDIJMJ3AC5R62BRCC5N6EBQFC9L6AORK7D66KOBMC4NMOOBECSNKUOJACLHN8EP99HL62TJ15TM62RJ75T7M4QJ5CDQ3M___0(int method, Object arg0, Object arg1) {
        Bisto$AwChannelEventLog other;
        Boolean done;
        switch (method - 1) {
            case 0:
                return DEFAULT_INSTANCE;
            case 1:
                // arg1 is the message whose values are combined into this one; for the int and
                // string fields the visitor receives both presence flags, so it can decide per
                // field which value wins.
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                other = (Bisto$AwChannelEventLog) arg1;
                this.eventType_ = visitor.visitInt((this.bitField0_ & 1) == 1, this.eventType_, (other.bitField0_ & 1) == 1, other.eventType_);
                this.currentChannel_ = (Bisto$Source) visitor.visitMessage(this.currentChannel_, other.currentChannel_);
                this.secondsPlayingSinceStart_ = visitor.visitInt((this.bitField0_ & 4) == 4, this.secondsPlayingSinceStart_, (other.bitField0_ & 4) == 4, other.secondsPlayingSinceStart_);
                this.secondsSinceStart_ = visitor.visitInt((this.bitField0_ & 8) == 8, this.secondsSinceStart_, (other.bitField0_ & 8) == 8, other.secondsSinceStart_);
                this.secondsPlayingContinuously_ = visitor.visitInt((this.bitField0_ & 16) == 16, this.secondsPlayingContinuously_, (other.bitField0_ & 16) == 16, other.secondsPlayingContinuously_);
                this.errorMessage_ = visitor.visitString((this.bitField0_ & 32) == 32, this.errorMessage_, (other.bitField0_ & 32) == 32, other.errorMessage_);
                this.secondsSinceLastPauseOrStart_ = visitor.visitInt((this.bitField0_ & 64) == 64, this.secondsSinceLastPauseOrStart_, (other.bitField0_ & 64) == 64, other.secondsSinceLastPauseOrStart_);
                this.eventOrigin_ = visitor.visitInt((this.bitField0_ & 128) == 128, this.eventOrigin_, (other.bitField0_ & 128) == 128, other.eventOrigin_);
                this.invokationResult_ = visitor.visitInt((this.bitField0_ & 256) == 256, this.invokationResult_, (other.bitField0_ & 256) == 256, other.invokationResult_);
                // Only a merge also unions the presence bits, so every field set on other stays
                // marked as present here; e.g. 0b0101 | 0b0010 gives 0b0111.
                if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                    this.bitField0_ |= other.bitField0_;
                }
                return this;
            case 2:
                done = false;
                // Parse mode fills this object in place: arg0 is the input stream, arg1 the
                // extension registry, and the loop runs until tag 0 (end of input) or a tag that
                // cannot be handled.
                while (!done.booleanValue()) {
                    try {
                        int readTag = ((CodedInputStream) arg0).readTag();
                        String readString;
                        // Each tag is the field number shifted left by three, ORed with the wire
                        // type: e.g. 26 = 3 << 3 | 2 for the length-delimited currentChannel_, and
                        // 8 = 1 << 3 | 0 for the varint eventType_.
                        switch (readTag) {
                            case 0:
                                done = true;
                                continue;
                            case 8:
                                readTag = ((CodedInputStream) arg0).readEnum();
                                // A number outside EventType, such as 9, leaves eventType_ and its
                                // bit untouched and is kept as an unknown varint under key 8;
                                // break only leaves the switch, so reading continues.
                                if (Bisto$AwChannelEventLog$EventType.forNumber(readTag) == null) {
                                    // The shared default unknown-field set is replaced with a
                                    // fresh one before the first store, so the default is not
                                    // modified.
                                    if (this.unknownFields == UnknownFieldSetLite.DEFAULT_INSTANCE) {
                                        this.unknownFields = new UnknownFieldSetLite();
                                    }
                                    this.unknownFields.checkMutable();
                                    this.unknownFields.storeField(8, (long) readTag);
                                    break;
                                }
                                this.bitField0_ = 1 | this.bitField0_;
                                this.eventType_ = readTag;
                                continue;
                            case 26:
                                Bisto$Source$Builder channelBuilder;
                                // When a channel was already read, a new occurrence is merged over
                                // it rather than replacing it: a builder is taken from the
                                // existing value through dispatch code 6, the new message is read,
                                // merged into that builder and then built.
                                if ((this.bitField0_ & 2) == 2) {
                                    GeneratedMessageLite.Builder builder = (GeneratedMessageLite.Builder) this.currentChannel_.dynamicMethod$51666RRD5TJMURR7DHIIUS3IDTQ6UOJLCONKEPBECLP62T35CH6MASRJC5JMAJ39EHII8JB5EHK6UP2KDT4MSTJFDDIJMJ3AC5R62BRCC5N6EBQFC9L6AORK7D66KOBMC4NMOOBECSNKUOJACLHN8EP99HL62TJ15TM62RJ75T7M4QJ5CDQ3M___0(6, null, null);
                                    builder.mergeFrom(this.currentChannel_);
                                    channelBuilder = (Bisto$Source$Builder) builder;
                                } else {
                                    channelBuilder = null;
                                }
                                // readMessage parses a fresh Source, using its default instance as
                                // prototype and arg1 as the extension registry.
                                this.currentChannel_ = (Bisto$Source) ((CodedInputStream) arg0).readMessage(Bisto$Source.DEFAULT_INSTANCE, (ExtensionRegistryLite) arg1);
                                if (channelBuilder != null) {
                                    channelBuilder.mergeFrom(this.currentChannel_);
                                    this.currentChannel_ = (Bisto$Source) channelBuilder.buildPartial();
                                }
                                this.bitField0_ |= 2;
                                continue;
                            case 32:
                                // Plain int32 fields set their bit and take the value as read,
                                // with no range check; if the same tag appears again, the last
                                // value wins.
                                this.bitField0_ |= 4;
                                this.secondsPlayingSinceStart_ = ((CodedInputStream) arg0).readInt32();
                                continue;
                            case 40:
                                this.bitField0_ |= 8;
                                this.secondsSinceStart_ = ((CodedInputStream) arg0).readInt32();
                                continue;
                            case 48:
                                this.bitField0_ |= 16;
                                this.secondsPlayingContinuously_ = ((CodedInputStream) arg0).readInt32();
                                continue;
                            case 58:
                                readString = ((CodedInputStream) arg0).readString();
                                this.bitField0_ |= 32;
                                this.errorMessage_ = readString;
                                continue;
                            case 64:
                                this.bitField0_ |= 64;
                                this.secondsSinceLastPauseOrStart_ = ((CodedInputStream) arg0).readInt32();
                                continue;
                            case 72:
                                readTag = ((CodedInputStream) arg0).readEnum();
                                if (Bisto$AwChannelEventLog$EventOrigin.forNumber(readTag) == null) {
                                    if (this.unknownFields == UnknownFieldSetLite.DEFAULT_INSTANCE) {
                                        this.unknownFields = new UnknownFieldSetLite();
                                    }
                                    this.unknownFields.checkMutable();
                                    this.unknownFields.storeField(72, (long) readTag);
                                    break;
                                }
                                this.bitField0_ |= 128;
                                this.eventOrigin_ = readTag;
                                continue;
                            case 80:
                                readTag = ((CodedInputStream) arg0).readEnum();
                                if (Bisto$AwChannelEventLog$InvokationResult.forNumber(readTag) == null) {
                                    if (this.unknownFields == UnknownFieldSetLite.DEFAULT_INSTANCE) {
                                        this.unknownFields = new UnknownFieldSetLite();
                                    }
                                    this.unknownFields.checkMutable();
                                    this.unknownFields.storeField(80, (long) readTag);
                                    break;
                                }
                                this.bitField0_ |= 256;
                                this.invokationResult_ = readTag;
                                continue;
                            default:
                                boolean handled;
                                // Wire type 4 is an end-group tag, which ends this message's
                                // parse; any other unrecognised tag is copied into unknownFields,
                                // and if mergeFieldFrom returns false the loop also stops.
                                if ((readTag & 7) == 4) {
                                    handled = false;
                                } else {
                                    if (this.unknownFields == UnknownFieldSetLite.DEFAULT_INSTANCE) {
                                        this.unknownFields = new UnknownFieldSetLite();
                                    }
                                    handled = this.unknownFields.mergeFieldFrom(readTag, (CodedInputStream) arg0);
                                }
                                if (!handled) {
                                    done = true;
                                    break;
                                }
                                continue;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Both failure paths record this partly filled message as
                        // unfinishedMessage and rethrow it wrapped in an unchecked
                        // RuntimeException; an IOException is first turned into an
                        // InvalidProtocolBufferException with the same message.
                        e.unfinishedMessage = this;
                        throw new RuntimeException(e);
                    } catch (IOException e2) {
                        InvalidProtocolBufferException invalidProtocolBufferException = new InvalidProtocolBufferException(e2.getMessage());
                        invalidProtocolBufferException.unfinishedMessage = this;
                        throw new RuntimeException(invalidProtocolBufferException);
                    }
                }
                // The parsed data lives in this object; the return value is the default instance,
                // not the parsed message.
                return DEFAULT_INSTANCE;
            case 3:
                return null;
            case 4:
                return new Bisto$AwChannelEventLog();
            case 5:
                return new Bisto$AwChannelEventLog$Builder();
            case 6:
                return DEFAULT_INSTANCE;
            case 7:
                // Double-checked locking: the unsynchronised test skips the lock once PARSER
                // exists, and the second test inside the lock stops two threads from each creating
                // a parser.
                if (PARSER == null) {
                    synchronized (Bisto$AwChannelEventLog.class) {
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
