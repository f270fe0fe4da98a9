/*
 * Encodes, sizes, merges and parses a protocol buffer lite message with four optional fields: a
 * device-model enum as field 1, two unsigned 32-bit integers as fields 2 and 3, and a string as
 * field 4. Each field has a bit in bitField0_ that parsing sets and that writeTo,
 * getSerializedSize and merging consult, so an unset field is never emitted whatever its value.
 * Enum numbers the DeviceModel enum does not know, and fields with unrecognised tags, go to
 * unknownFields and are written back after the known fields. The static DEFAULT_INSTANCE is
 * returned for several operation codes and seeds both the builder and the lazily created PARSER.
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

public final class Bisto$AwVersionLog extends GeneratedMessageLite implements MessageLiteOrBuilder {
    /**
     * Created on first request for code 8 under a class lock; volatile lets other threads see the
     * finished parser.
     */
    public static volatile Parser PARSER;
    public static final Bisto$AwVersionLog DEFAULT_INSTANCE = new Bisto$AwVersionLog();
    public int appBuild_;
    /**
     * Presence bits: 1 for deviceModel_, 2 for deviceBuild_, 4 for appBuild_ and 8 for
     * deprecatedDeviceSerial_; for example, 5 means fields 1 and 3 are set.
     */
    public int bitField0_;
    public int deviceBuild_;
    /**
     * Holds the enum's wire number; parsing only stores numbers that
     * Bisto$AwVersionLog$DeviceModel.forNumber accepts.
     */
    public int deviceModel_;
    public String deprecatedDeviceSerial_ = "";

    static {
        // Code 4 only reaches the branch that returns null; the next line is what makes the
        // default instance's unknown-field set immutable.
        DEFAULT_INSTANCE.dynamicMethod$51666RRD5TJMURR7DHIIUS3IDTQ6UOJLCONKEPBECLP62T35CH6MASRJC5JMAJ39EHII8JB5EHK6UP2KDT4MSTJFDDIJMJ3AC5R62BRCC5N6EBQFC9L6AORK7D66KOBMC4NMOOBECSNKUOJACLHN8EP99HL62TJ15TM62RJ75T7M4QJ5CDQ3M___0(4,
                null, null);
        DEFAULT_INSTANCE.unknownFields.isMutable = false;
    }

    private Bisto$AwVersionLog() {
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws CodedOutputStream.OutOfSpaceException,
            InvalidProtocolBufferException.InvalidWireTypeException {
        // Fields are written in field-number order and unknown fields come after them, so
        // re-encoding a parsed message puts unrecognised data last.
        if ((this.bitField0_ & 1) == 1) {
            output.writeInt32(1, this.deviceModel_);
        }
        if ((this.bitField0_ & 2) == 2) {
            // Field 2 is written as unsigned, so a stored int of -1 encodes as 4294967295 in 5
            // bytes.
            output.writeUInt32(2, this.deviceBuild_);
        }
        if ((this.bitField0_ & 4) == 4) {
            output.writeUInt32(3, this.appBuild_);
        }
        if ((this.bitField0_ & 8) == 8) {
            output.writeString(4, this.deprecatedDeviceSerial_);
        }
        this.unknownFields.writeTo(output);
    }

    @Override
    public final int getSerializedSize() {
        // -1 marks that no size is cached; once computed, later calls return it without rereading
        // fields, so fields must not change afterwards.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        int size2 = 0;
        if ((this.bitField0_ & 1) == 1) {
            // computeEnumSize gives the same length as the int32 encoding writeTo uses; for
            // example, model 4 costs 1 tag byte plus 1 value byte.
            size2 = 0 + CodedOutputStream.computeEnumSize(1, this.deviceModel_);
        }
        if ((this.bitField0_ & 2) == 2) {
            size2 += CodedOutputStream.computeUInt32Size(2, this.deviceBuild_);
        }
        if ((this.bitField0_ & 4) == 4) {
            size2 += CodedOutputStream.computeUInt32Size(3, this.appBuild_);
        }
        if ((this.bitField0_ & 8) == 8) {
            // Counts the tag, the length prefix and the UTF-8 bytes of the string.
            size2 += CodedOutputStream.computeStringSize(4, this.deprecatedDeviceSerial_);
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
                    Bisto$AwVersionLog other = (Bisto$AwVersionLog) arg1;
                    // Each visit call gets both values with their presence flags and returns the
                    // value to keep for that field.
                    this.deviceModel_ = visitor.visitInt((this.bitField0_ & 1) == 1, this.deviceModel_,
                            (other.bitField0_ & 1) == 1, other.deviceModel_);
                    this.deviceBuild_ = visitor.visitInt((this.bitField0_ & 2) == 2, this.deviceBuild_,
                            (other.bitField0_ & 2) == 2, other.deviceBuild_);
                    this.appBuild_ = visitor.visitInt((this.bitField0_ & 4) == 4, this.appBuild_,
                            (other.bitField0_ & 4) == 4, other.appBuild_);
                    this.deprecatedDeviceSerial_ = visitor.visitString((this.bitField0_ & 8) == 8,
                            this.deprecatedDeviceSerial_, (other.bitField0_ & 8) == 8, other.deprecatedDeviceSerial_);
                    // Only a merge ORs in the other message's presence bits, so bits 1 here and 6
                    // in the other message become 7; other visitors leave the bits as they were.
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
                            // The loop ends on tag 0 (end of input), on an end-group tag (wire
                            // type 4), or on an unknown field that cannot be merged.
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    continue;
                                case 8:
                                    {
                                        // For example, with rawValue 7, forNumber returns null, so
                                        // 7 is stored as an unknown varint under tag 8 while bit 1
                                        // and deviceModel_ stay as they were; writeTo later
                                        // re-emits it with the unknown fields.
                                        int rawValue = input.readEnum();
                                        // Unknown enum values are kept as unknown varint fields.
                                        if (Bisto$AwVersionLog$DeviceModel.forNumber(rawValue) == null) {
                                            // The shared empty set is never written to; a private
                                            // set replaces it before the first store.
                                            if (this.unknownFields == UnknownFieldSetLite.DEFAULT_INSTANCE) {
                                                this.unknownFields = new UnknownFieldSetLite();
                                            }
                                            UnknownFieldSetLite fields = this.unknownFields;
                                            // checkMutable rejects the store if this set has been
                                            // made immutable.
                                            fields.checkMutable();
                                            fields.storeField(8, (long) rawValue);
                                            continue;
                                        }
                                        this.bitField0_ |= 1;
                                        this.deviceModel_ = rawValue;
                                        continue;
                                    }
                                // Tags are the field number shifted left by 3, ORed with the wire
                                // type: 16 and 24 are fields 2 and 3 as varints, and 34 is field 4
                                // length-delimited; a repeated field overwrites the earlier value.
                                case 16:
                                    this.bitField0_ |= 2;
                                    this.deviceBuild_ = input.readUInt32();
                                    continue;
                                case 24:
                                    this.bitField0_ |= 4;
                                    this.appBuild_ = input.readUInt32();
                                    continue;
                                case 34:
                                    {
                                        // The string is read before the presence bit is set, so a
                                        // failed read leaves field 4 unmarked.
                                        String serial = input.readString();
                                        this.bitField0_ |= 8;
                                        this.deprecatedDeviceSerial_ = serial;
                                        continue;
                                    }
                                default:
                                    {
                                        boolean merged;
                                        if ((tag & 7) == 4) {
                                            merged = false;
                                        } else {
                                            // Replaces the shared empty set before the first
                                            // unrecognised field is merged in.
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
                            // InvalidProtocolBufferException with the same text.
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
                result = new Bisto$AwVersionLog();
                break;
            case 5:
                result = new Bisto$AwVersionLog$Builder();
                break;
            case 7:
                if (PARSER == null) {
                    synchronized (Bisto$AwVersionLog.class) {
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
