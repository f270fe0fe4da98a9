/*
 * Holds one OTA update log record as a lite protobuf message: an event type checked against
 * EventType, plus three integers read as unsigned 32-bit values. Each field has a presence bit in
 * bitField0_. The int-switched dispatch method parses from a CodedInputStream and merges through a
 * visitor. It also hands out the default instance, a new message or builder, and a shared parser.
 * writeTo and getSerializedSize test the same bits, so the computed size covers exactly the fields
 * that are written.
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

public final class Bisto$AwOtaLog extends GeneratedMessageLite
        implements MessageLiteOrBuilder {
    /**
     * Assigned once in the static block and shared by every caller; its unknown fields are locked
     * there.
     */
    public static final Bisto$AwOtaLog DEFAULT_INSTANCE;
    /**
     * Volatile so the double-checked creation in dispatch case 7 hands other threads a fully built
     * parser.
     */
    public static volatile Parser PARSER;
    /**
     * Presence bits are 1 eventType_, 2 currentBuild_, 4 nextBuild_ and 8 otaType_; writing,
     * sizing and merging all test these same masks.
     */
    public int bitField0_;
    /**
     * Read with readUInt32, so a wire value above 2^31-1 appears negative in this int.
     */
    public int currentBuild_;
    /**
     * Holds a raw event number, stored only after EventType.forNumber accepts it.
     */
    public int eventType_;
    public int nextBuild_;
    public int otaType_;

    /**
     * Private, so inside this class new instances come only from the static block and dispatch
     * case 4.
     */
    private Bisto$AwOtaLog() {
    }

    static {
        Bisto$AwOtaLog instance = new Bisto$AwOtaLog();
        DEFAULT_INSTANCE = instance;
        // 4 minus 1 selects case 3, which only returns null, so the next line is what locks the
        // shared instance's unknown fields.
        instance.dynamicMethod$51666RRD5TJMURR7DHIIUS3IDTQ6UOJLCONKEPBECLP62T35CH6MASRJC5JMAJ39EHII8JB5EHK6UP2KDT4MSTJFDDIJMJ3AC5R62BRCC5N6EBQFC9L6AORK7D66KOBMC4NMOOBECSNKUOJACLHN8EP99HL62TJ15TM62RJ75T7M4QJ5CDQ3M___0(4, null, null);
        instance.unknownFields.isMutable = false;
    }

    @Override
    public final void writeTo(CodedOutputStream codedOutputStream) throws CodedOutputStream.OutOfSpaceException, InvalidProtocolBufferException.InvalidWireTypeException {
        // Writes set fields in field order 1 to 4 and then the retained unknown fields, including
        // any unrecognized event number.
        if ((this.bitField0_ & 1) == 1) {
            codedOutputStream.writeInt32(1, this.eventType_);
        }
        if ((this.bitField0_ & 2) == 2) {
            codedOutputStream.writeUInt32(2, this.currentBuild_);
        }
        if ((this.bitField0_ & 4) == 4) {
            codedOutputStream.writeUInt32(3, this.nextBuild_);
        }
        if ((this.bitField0_ & 8) == 8) {
            codedOutputStream.writeUInt32(4, this.otaType_);
        }
        this.unknownFields.writeTo(codedOutputStream);
    }

    @Override
    public final int getSerializedSize() {
        // A value of -1 means nothing is cached yet; any other value is returned at once, so
        // fields must not change after the first call.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        // Starts the total with field 1 or with 0. For example, eventType_ 7 with bit 1 set adds
        // one tag byte and one value byte, which is 2.
        int computeEnumSize = (this.bitField0_ & 1) == 1 ? CodedOutputStream.computeEnumSize(1, this.eventType_) + 0 : 0;
        if ((this.bitField0_ & 2) == 2) {
            computeEnumSize += CodedOutputStream.computeUInt32Size(2, this.currentBuild_);
        }
        if ((this.bitField0_ & 4) == 4) {
            computeEnumSize += CodedOutputStream.computeUInt32Size(3, this.nextBuild_);
        }
        if ((this.bitField0_ & 8) == 8) {
            computeEnumSize += CodedOutputStream.computeUInt32Size(4, this.otaType_);
        }
        // Unknown fields are added last, matching what writeTo emits after the known fields, and
        // the sum is cached for later calls.
        int serializedSize = computeEnumSize + this.unknownFields.getSerializedSize();
        this.memoizedSerializedSize = serializedSize;
        return serializedSize;
    }

    @Override
    protected final Object dynamicMethod$51666RRD5TJMURR7DHIIUS3IDTQ6UOJLCONKEPBECLP62T35CH6MASRJC5JMAJ39EHII8JB5EHK6UP2KDT4MSTJFDDIJMJ3AC5R62BRCC5N6EBQFC9L6AORK7D66KOBMC4NMOOBECSNKUOJACLHN8EP99HL62TJ15TM62RJ75T7M4QJ5CDQ3M___0(int method, Object arg0, Object arg1) {
        // Chooses behaviour by method minus 1: 0 and 6 return the default instance, 1 visits, 2
        // parses, 3 returns null, 4 and 5 create a message or builder, 7 returns the parser, and
        // any other value throws.
        switch (method - 1) {
            case 0:
                return DEFAULT_INSTANCE;
            case 1:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                Bisto$AwOtaLog other = (Bisto$AwOtaLog) arg1;
                // Each visitor call receives both presence flags and both values, and its result
                // replaces this message's value.
                this.eventType_ = visitor.visitInt((this.bitField0_ & 1) == 1, this.eventType_, (other.bitField0_ & 1) == 1, other.eventType_);
                this.currentBuild_ = visitor.visitInt((this.bitField0_ & 2) == 2, this.currentBuild_, (other.bitField0_ & 2) == 2, other.currentBuild_);
                this.nextBuild_ = visitor.visitInt((this.bitField0_ & 4) == 4, this.nextBuild_, (other.bitField0_ & 4) == 4, other.nextBuild_);
                this.otaType_ = visitor.visitInt((this.bitField0_ & 8) == 8, this.otaType_, (other.bitField0_ & 8) == 8, other.otaType_);
                // Bits are unioned only for the merge visitor; for example, bits 2 here and 4 in
                // other give 6.
                if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                    this.bitField0_ |= other.bitField0_;
                }
                return this;
            case 2:
                CodedInputStream codedInputStream = (CodedInputStream) arg0;
                boolean done = false;
                while (!done) {
                    try {
                        // 0 marks end of input. Other tags are the field number times 8 plus the
                        // wire type, so 16, 24 and 32 are fields 2 to 4 as varints.
                        int readTag = codedInputStream.readTag();
                        if (readTag == 0) {
                            done = true;
                        } else if (readTag == 8) {
                            int readEnum = codedInputStream.readEnum();
                            // EventType maps 0 to 2 and 4 to 7. A 3, for example, gets null here,
                            // is stored under tag 8 in unknown fields, and leaves bit 1 clear.
                            if (Bisto$AwOtaLog$EventType.forNumber(readEnum) == null) {
                                // Keep unrecognized enum values as unknown fields.
                                UnknownFieldSetLite unknownFieldSetLite = this.unknownFields;
                                // The shared empty default set is swapped for a set owned by this
                                // message before anything is stored.
                                if (unknownFieldSetLite == UnknownFieldSetLite.DEFAULT_INSTANCE) {
                                    unknownFieldSetLite = new UnknownFieldSetLite();
                                    this.unknownFields = unknownFieldSetLite;
                                }
                                unknownFieldSetLite.checkMutable();
                                unknownFieldSetLite.storeField(8, (long) readEnum);
                            } else {
                                this.bitField0_ |= 1;
                                this.eventType_ = readEnum;
                            }
                        } else if (readTag == 16) {
                            this.bitField0_ |= 2;
                            this.currentBuild_ = codedInputStream.readUInt32();
                        } else if (readTag == 24) {
                            this.bitField0_ |= 4;
                            this.nextBuild_ = codedInputStream.readUInt32();
                        } else if (readTag == 32) {
                            this.bitField0_ |= 8;
                            this.otaType_ = codedInputStream.readUInt32();
                        } else {
                            boolean merged;
                            // An end-group tag stops parsing.
                            if ((readTag & 7) == 4) {
                                merged = false;
                            } else {
                                UnknownFieldSetLite unknownFieldSetLite2 = this.unknownFields;
                                if (unknownFieldSetLite2 == UnknownFieldSetLite.DEFAULT_INSTANCE) {
                                    unknownFieldSetLite2 = new UnknownFieldSetLite();
                                    this.unknownFields = unknownFieldSetLite2;
                                }
                                // mergeFieldFrom consumes the unrecognized field's value; a false
                                // result ends the loop.
                                merged = unknownFieldSetLite2.mergeFieldFrom(readTag, codedInputStream);
                            }
                            if (!merged) {
                                done = true;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Attaching this message gives the caller the fields parsed before the
                        // failure, and the exception is rethrown inside a RuntimeException.
                        e.unfinishedMessage = this;
                        throw new RuntimeException(e);
                    } catch (IOException e2) {
                        // Other I/O failures become InvalidProtocolBufferException with the same
                        // message, so callers find one exception type inside the wrapper.
                        InvalidProtocolBufferException invalidProtocolBufferException = new InvalidProtocolBufferException(e2.getMessage());
                        invalidProtocolBufferException.unfinishedMessage = this;
                        throw new RuntimeException(invalidProtocolBufferException);
                    }
                }
                // Parsed values stay in this instance; the default instance returned here is not
                // the parse result.
                return DEFAULT_INSTANCE;
            case 3:
                return null;
            case 4:
                return new Bisto$AwOtaLog();
            case 5:
                return new Bisto$AwOtaLog$Builder();
            case 6:
                return DEFAULT_INSTANCE;
            case 7:
                // Checked outside and again inside the class lock, so concurrent first calls
                // create only one parser.
                if (PARSER == null) {
                    synchronized (Bisto$AwOtaLog.class) {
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
