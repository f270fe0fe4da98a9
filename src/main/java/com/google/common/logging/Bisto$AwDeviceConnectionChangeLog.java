/*
 * Holds a logged device connection change as a protobuf-lite message: field 1 the old state, field
 * 2 the new state (both ConnectionState numbers) and field 3 an unsigned duration in milliseconds.
 * Bits 1, 2 and 4 of bitField0_ record which fields are present, and writeTo, getSerializedSize,
 * the merge visitor and the parser all read or set them. The dispatch method answers numbered
 * runtime operations such as parsing, merging, building and supplying the lazily created parser,
 * and the static block prepares the shared default instance first.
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

public final class Bisto$AwDeviceConnectionChangeLog extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static volatile Parser PARSER;
    public static final Bisto$AwDeviceConnectionChangeLog DEFAULT_INSTANCE;
    /**
     * Bit 1 marks oldState_, bit 2 newState_ and bit 4 durationMillis_ as present; a field with a
     * clear bit stays 0 and is skipped when writing.
     */
    public int bitField0_;
    /**
     * Written with writeUInt32, so a negative int goes out as a large unsigned varint.
     */
    public int durationMillis_;
    /**
     * Holds a raw ConnectionState number; the parser assigns only numbers that forNumber
     * recognizes, and the same holds for oldState_.
     */
    public int newState_;
    public int oldState_;

    private Bisto$AwDeviceConnectionChangeLog() {
    }

    static {
        Bisto$AwDeviceConnectionChangeLog bisto$AwDeviceConnectionChangeLog = new Bisto$AwDeviceConnectionChangeLog();
        DEFAULT_INSTANCE = bisto$AwDeviceConnectionChangeLog;
        // Operation 4 returns null without effect; the next line freezes the default's
        // unknown-field set.
        bisto$AwDeviceConnectionChangeLog.dynamicMethod$51666RRD5TJMURR7DHIIUS3IDTQ6UOJLCONKEPBECLP62T35CH6MASRJC5JMAJ39EHII8JB5EHK6UP2KDT4MSTJFDDIJMJ3AC5R62BRCC5N6EBQFC9L6AORK7D66KOBMC4NMOOBECSNKUOJACLHN8EP99HL62TJ15TM62RJ75T7M4QJ5CDQ3M___0(4, null, null);
        bisto$AwDeviceConnectionChangeLog.unknownFields.isMutable = false;
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws CodedOutputStream.OutOfSpaceException, InvalidProtocolBufferException.InvalidWireTypeException {
        if ((this.bitField0_ & 1) == 1) {
            int n = this.oldState_;
            output.writeInt32(1, n);
        }
        if ((this.bitField0_ & 2) == 2) {
            int n = this.newState_;
            output.writeInt32(2, n);
        }
        if ((this.bitField0_ & 4) == 4) {
            int n = this.durationMillis_;
            // writeUInt32 encodes the bits as unsigned; for example, 1500 takes two bytes after
            // the tag.
            output.writeUInt32(3, n);
        }
        this.unknownFields.writeTo(output);
    }

    @Override
    public final int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size == -1) {
            int n = 0;
            if ((this.bitField0_ & 1) == 1) {
                // computeEnumSize counts the tag byte plus the varint, so a state of 3 takes 2
                // bytes in total.
                n = CodedOutputStream.computeEnumSize(1, this.oldState_);
            }
            if ((this.bitField0_ & 2) == 2) {
                n += CodedOutputStream.computeEnumSize(2, this.newState_);
            }
            if ((this.bitField0_ & 4) == 4) {
                // Example: durationMillis_ = 1500 adds 1 tag byte plus 2 varint bytes, 3 bytes in
                // total.
                n += CodedOutputStream.computeUInt32Size(3, this.durationMillis_);
            }
            size = n + this.unknownFields.getSerializedSize();
            this.memoizedSerializedSize = size;
        }
        return size;
    }

    @Override
    protected final Object dynamicMethod$51666RRD5TJMURR7DHIIUS3IDTQ6UOJLCONKEPBECLP62T35CH6MASRJC5JMAJ39EHII8JB5EHK6UP2KDT4MSTJFDDIJMJ3AC5R62BRCC5N6EBQFC9L6AORK7D66KOBMC4NMOOBECSNKUOJACLHN8EP99HL62TJ15TM62RJ75T7M4QJ5CDQ3M___0(int method, Object arg0, Object arg1) {
        Object result = this;
        switch (method - 1) {
            case 0:
                result = DEFAULT_INSTANCE;
                break;
            case 1: {
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                Bisto$AwDeviceConnectionChangeLog other = (Bisto$AwDeviceConnectionChangeLog) arg1;
                // visitInt gets presence flags from both messages, so the visitor can tell a field
                // explicitly set to 0 from an unset one.
                this.oldState_ = visitor.visitInt((this.bitField0_ & 1) == 1, this.oldState_, (other.bitField0_ & 1) == 1, other.oldState_);
                this.newState_ = visitor.visitInt((this.bitField0_ & 2) == 2, this.newState_, (other.bitField0_ & 2) == 2, other.newState_);
                this.durationMillis_ = visitor.visitInt((this.bitField0_ & 4) == 4, this.durationMillis_, (other.bitField0_ & 4) == 4, other.durationMillis_);
                if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                    // Presence bits are unioned only when merging.
                    this.bitField0_ |= other.bitField0_;
                }
                break;
            }
            case 2: {
                CodedInputStream input = (CodedInputStream) arg0;
                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                continue;
                            // Tag 8 is field 1 as a varint (1 << 3 | 0 = 8).
                            case 8: {
                                int value = input.readEnum();
                                // unrecognized enum values are kept as unknown fields
                                if (Bisto$AwDeviceConnectionChangeLog$ConnectionState.forNumber(value) == null) {
                                    if (this.unknownFields == UnknownFieldSetLite.DEFAULT_INSTANCE) {
                                        this.unknownFields = new UnknownFieldSetLite();
                                    }
                                    UnknownFieldSetLite unknown = this.unknownFields;
                                    unknown.checkMutable();
                                    // Example: a value of 9 is stored under tag 8 as a varint in
                                    // the unknown fields, leaving oldState_ and bit 1 unchanged,
                                    // and writeTo later emits it as it arrived.
                                    unknown.storeField(8, (long) value);
                                    continue;
                                }
                                this.bitField0_ |= 1;
                                this.oldState_ = value;
                                continue;
                            }
                            // Tag 16 is field 2 as a varint; an unrecognized value goes to the
                            // unknown fields as for field 1.
                            case 16: {
                                int value = input.readEnum();
                                if (Bisto$AwDeviceConnectionChangeLog$ConnectionState.forNumber(value) == null) {
                                    if (this.unknownFields == UnknownFieldSetLite.DEFAULT_INSTANCE) {
                                        this.unknownFields = new UnknownFieldSetLite();
                                    }
                                    UnknownFieldSetLite unknown = this.unknownFields;
                                    unknown.checkMutable();
                                    unknown.storeField(16, (long) value);
                                    continue;
                                }
                                this.bitField0_ |= 2;
                                this.newState_ = value;
                                continue;
                            }
                            // Tag 24 is field 3 as a varint; no range check applies, and a later
                            // occurrence overwrites an earlier one.
                            case 24:
                                this.bitField0_ |= 4;
                                this.durationMillis_ = input.readUInt32();
                                continue;
                            default: {
                                boolean parsed;
                                // an end-group tag ends this message
                                if ((tag & 7) == 4) {
                                    parsed = false;
                                } else {
                                    if (this.unknownFields == UnknownFieldSetLite.DEFAULT_INSTANCE) {
                                        this.unknownFields = new UnknownFieldSetLite();
                                    }
                                    // Fields with other numbers are kept in the unknown-field set
                                    // so they are written back out.
                                    parsed = this.unknownFields.mergeFieldFrom(tag, input);
                                }
                                if (!parsed) {
                                    done = true;
                                }
                                continue;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // The partly parsed message is attached before wrapping in
                        // RuntimeException.
                        e.unfinishedMessage = this;
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        // IOExceptions become an InvalidProtocolBufferException carrying the
                        // partial message.
                        InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e.getMessage());
                        wrapped.unfinishedMessage = this;
                        throw new RuntimeException(wrapped);
                    }
                }
            }
            // after parsing, falls through to return the default instance
            case 6:
                result = DEFAULT_INSTANCE;
                break;
            case 3:
                result = null;
                break;
            case 4:
                // Operation 5 returns a new message with every field unset.
                result = new Bisto$AwDeviceConnectionChangeLog();
                break;
            case 5:
                // Operation 6 returns a new builder seeded from DEFAULT_INSTANCE.
                result = new Bisto$AwDeviceConnectionChangeLog$Builder();
                break;
            case 7:
                // Builds one parser per class under the class lock; volatile PARSER lets the
                // unlocked first check see a fully assigned parser.
                if (PARSER == null) {
                    synchronized (Bisto$AwDeviceConnectionChangeLog.class) {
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
