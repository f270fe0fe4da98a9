/*
 * Holds a message with two numbers and converts it to and from the protocol buffer wire format: an
 * enum-coded tapering item (field 1) and an unsigned millisecond count (field 2). Each field is
 * guarded by a presence bit in bitField0_. Serialization writes and sizes only the present fields,
 * then appends any unknown fields kept from parsing. The integer-keyed dispatcher supplies the
 * runtime with the default instance, visitor merging, stream parsing, new instances and builders,
 * and a lazily created parser. The static block prepares DEFAULT_INSTANCE and locks its
 * unknown-field set.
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

public final class Bisto$TaperingHitEvent extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static volatile Parser PARSER;
    public static final Bisto$TaperingHitEvent DEFAULT_INSTANCE = new Bisto$TaperingHitEvent();
    /**
     * Bit 1 marks taperingItem_ and bit 2 marks msecSincePromptPlayed_. A value whose bit is clear
     * is skipped when writing and sizing.
     */
    public int bitField0_;
    /**
     * Read and written as an unsigned 32-bit varint, so an int that looks negative here stands for
     * a count above 2^31 - 1 and takes five bytes on the wire.
     */
    public int msecSincePromptPlayed_;
    /**
     * Parsing stores only numbers that Bisto$AwAnnouncementEventLog$TaperingItem.forNumber accepts
     * here.
     */
    public int taperingItem_;

    static {
        // Value 4 lands on case 3, which returns null. The next line then freezes the default
        // instance's unknown-field set.
        DEFAULT_INSTANCE.dynamicMethod$51666RRD5TJMURR7DHIIUS3IDTQ6UOJLCONKEPBECLP62T35CH6MASRJC5JMAJ39EHII8JB5EHK6UP2KDT4MSTJFDDIJMJ3AC5R62BRCC5N6EBQFC9L6AORK7D66KOBMC4NMOOBECSNKUOJACLHN8EP99HL62TJ15TM62RJ75T7M4QJ5CDQ3M___0(4, null, null);
        DEFAULT_INSTANCE.unknownFields.isMutable = false;
    }

    private Bisto$TaperingHitEvent() {
    }

    /**
     * Field 1 is written before field 2, whatever order the Java fields are declared in, so field
     * numbers ascend on the wire.
     */
    public final void writeTo(CodedOutputStream codedOutputStream) throws CodedOutputStream.OutOfSpaceException, InvalidProtocolBufferException.InvalidWireTypeException {
        if ((this.bitField0_ & 1) == 1) {
            codedOutputStream.writeInt32(1, this.taperingItem_);
        }
        if ((this.bitField0_ & 2) == 2) {
            codedOutputStream.writeUInt32(2, this.msecSincePromptPlayed_);
        }
        this.unknownFields.writeTo(codedOutputStream);
    }

    /**
     * Returns the cached size when memoizedSerializedSize is not -1. Example: with taperingItem_ 2
     * and msecSincePromptPlayed_ 300 both present, the fields cost 1 + 1 and 1 + 2 bytes (300
     * needs two varint bytes), giving 5 plus the unknown fields' size.
     */
    public final int getSerializedSize() {
        int i = this.memoizedSerializedSize;
        if (i != -1) {
            return i;
        }
        i = 0;
        if ((this.bitField0_ & 1) == 1) {
            i = 0 + CodedOutputStream.computeEnumSize(1, this.taperingItem_);
        }
        if ((this.bitField0_ & 2) == 2) {
            i += CodedOutputStream.computeUInt32Size(2, this.msecSincePromptPlayed_);
        }
        i += this.unknownFields.getSerializedSize();
        this.memoizedSerializedSize = i;
        return i;
    }

    protected final Object dynamicMethod$51666RRD5TJMURR7DHIIUS3IDTQ6UOJLCONKEPBECLP62T35CH6MASRJC5JMAJ39EHII8JB5EHK6UP2KDT4MSTJFDDIJMJ3AC5R62BRCC5N6EBQFC9L6AORK7D66KOBMC4NMOOBECSNKUOJACLHN8EP99HL62TJ15TM62RJ75T7M4QJ5CDQ3M___0(int method, Object arg0, Object arg1) {
        switch (method - 1) {
            case 0:
                return DEFAULT_INSTANCE;
            case 1:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                Bisto$TaperingHitEvent other = (Bisto$TaperingHitEvent) arg1;
                this.taperingItem_ = visitor.visitInt((this.bitField0_ & 1) == 1, this.taperingItem_, (other.bitField0_ & 1) == 1, other.taperingItem_);
                // Both ints go through visitInt with their presence flags. In a merge, the other
                // instance's bits are then ORed in.
                this.msecSincePromptPlayed_ = visitor.visitInt((this.bitField0_ & 2) == 2, this.msecSincePromptPlayed_, (other.bitField0_ & 2) == 2, other.msecSincePromptPlayed_);
                if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                    this.bitField0_ |= other.bitField0_;
                }
                return this;
            case 2:
                CodedInputStream codedInputStream = (CodedInputStream) arg0;
                int done = 0;
                // The loop ends on tag 0 at end of input, on an end-group tag (wire type 4), or
                // when an unknown field cannot be merged.
                while (done == 0) {
                    try {
                        try {
                            if (false) {
                                throw (InvalidProtocolBufferException) null;
                            }
                            int readTag = codedInputStream.readTag();
                            if (readTag != 0) {
                                // Tag 8 is field 1 as a varint. An unrecognized number keeps bit 1
                                // clear and is stored raw under tag 8 in unknownFields, so it is
                                // written back out later.
                                if (readTag == 8) {
                                    int readEnum = codedInputStream.readEnum();
                                    if (Bisto$AwAnnouncementEventLog$TaperingItem.forNumber(readEnum) == null) {
                                        if (this.unknownFields == UnknownFieldSetLite.DEFAULT_INSTANCE) {
                                            this.unknownFields = new UnknownFieldSetLite();
                                        }
                                        UnknownFieldSetLite unknownFieldSetLite = this.unknownFields;
                                        unknownFieldSetLite.checkMutable();
                                        unknownFieldSetLite.storeField(8, (long) readEnum);
                                    } else {
                                        this.bitField0_ |= 1;
                                        this.taperingItem_ = readEnum;
                                    }
                                } else if (readTag == 16) {
                                    // Tag 16 is field 2 as a varint (2 << 3 | 0).
                                    this.bitField0_ |= 2;
                                    this.msecSincePromptPlayed_ = codedInputStream.readUInt32();
                                } else {
                                    boolean merged;
                                    // An end-group tag ends this message.
                                    if ((readTag & 7) == 4) {
                                        merged = false;
                                    } else {
                                        if (this.unknownFields == UnknownFieldSetLite.DEFAULT_INSTANCE) {
                                            this.unknownFields = new UnknownFieldSetLite();
                                        }
                                        // Other fields are kept as unknown, in a private set
                                        // created on first use because the shared empty set cannot
                                        // be changed.
                                        merged = this.unknownFields.mergeFieldFrom(readTag, codedInputStream);
                                    }
                                    if (!merged) {
                                        done = 1;
                                    }
                                }
                            } else {
                                done = 1;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // Errors leave as a RuntimeException wrapping an
                            // InvalidProtocolBufferException whose unfinishedMessage is this
                            // partly parsed instance. An IOException is first converted, keeping
                            // its message.
                            e.unfinishedMessage = this;
                            throw new RuntimeException(e);
                        } catch (IOException e) {
                            InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e.getMessage());
                            wrapped.unfinishedMessage = this;
                            throw new RuntimeException(wrapped);
                        }
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                // Parsing fills this instance; the call returns the default instance.
                return DEFAULT_INSTANCE;
            case 3:
                return null;
            case 4:
                return new Bisto$TaperingHitEvent();
            case 5:
                // The builder's constructor starts it from DEFAULT_INSTANCE.
                return new Bisto$TaperingHitEvent$Builder();
            case 6:
                return DEFAULT_INSTANCE;
            case 7:
                // One parser per class is built under double-checked locking. The volatile PARSER
                // lets the unsynchronized first check see a finished object.
                if (PARSER == null) {
                    synchronized (Bisto$TaperingHitEvent.class) {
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
