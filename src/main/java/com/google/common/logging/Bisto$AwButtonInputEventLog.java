/*
 * Holds one button-input event log entry as a protobuf-lite message: a Type enum, an isStart flag
 * and a nested audio-context source message, with presence tracked in bitField0_ bits 1, 2 and 4.
 * The dispatch method serves the library's requests by code, including a visitor merge, wire
 * parsing, new instances, builders and a lazily built parser. Parsing keeps unlisted enum numbers
 * and unknown tags in unknownFields, and both writeTo and getSerializedSize walk the set bits in
 * field order before adding those unknown fields.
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

public final class Bisto$AwButtonInputEventLog extends GeneratedMessageLite implements MessageLiteOrBuilder {
    /**
     * Built lazily on first request under the class lock; volatile so other threads see it fully
     * constructed.
     */
    public static volatile Parser PARSER;
    /**
     * Shared empty instance used as the builder's start and the parser's prototype; the static
     * block freezes its unknown-field set.
     */
    public static final Bisto$AwButtonInputEventLog DEFAULT_INSTANCE = new Bisto$AwButtonInputEventLog();
    public Bisto$Source audioContext_;
    /**
     * Presence bits: 1 for type_, 2 for isStart_, 4 for audioContext_.
     */
    public int bitField0_;
    public boolean isStart_;
    public int type_;

    private Bisto$AwButtonInputEventLog() {}

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod$51666RRD5TJMURR7DHIIUS3IDTQ6UOJLCONKEPBECLP62T35CH6MASRJC5JMAJ39EHII8JB5EHK6UP2KDT4MSTJFDDIJMJ3AC5R62BRCC5N6EBQFC9L6AORK7D66KOBMC4NMOOBECSNKUOJACLHN8EP99HL62TJ15TM62RJ75T7M4QJ5CDQ3M___0(int methodToInvoke, Object arg0, Object arg1) {
        // Codes arrive one higher than the case labels, so code 6 lands on case 5 and yields a new
        // builder.
        switch (methodToInvoke - 1) {
            case 0:
                return DEFAULT_INSTANCE;
            case 1:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                Bisto$AwButtonInputEventLog other = (Bisto$AwButtonInputEventLog) arg1;
                // Each scalar's presence bit travels with its value, so the visitor can
                // distinguish an explicit 0 or false from an absent field.
                this.type_ = visitor.visitInt((this.bitField0_ & 1) == 1, this.type_, (other.bitField0_ & 1) == 1, other.type_);
                this.isStart_ = visitor.visitBoolean((this.bitField0_ & 2) == 2, this.isStart_, (other.bitField0_ & 2) == 2, other.isStart_);
                this.audioContext_ = (Bisto$Source) visitor.visitMessage(this.audioContext_, other.audioContext_);
                // Only a merge unions the other message's presence bits into this one.
                if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                    this.bitField0_ |= other.bitField0_;
                }
                return this;
            case 2:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // Tags are (field << 3) | wire type: 8 is field 1 varint, 16 is field 2
                        // varint, 26 is field 3 length-delimited (3 << 3 | 2). A zero tag means
                        // the input is exhausted.
                        int readTag = input.readTag();
                        if (readTag != 0) {
                            if (readTag == 8) {
                                int readEnum = input.readEnum();
                                // An enum number with no constant leaves type_ and bit 1 untouched
                                // and is kept as an unknown field instead.
                                if (Bisto$AwButtonInputEventLog$Type.forNumber(readEnum) == null) {
                                    // Unrecognized enum values are kept as unknown fields
                                    if (this.unknownFields == UnknownFieldSetLite.DEFAULT_INSTANCE) {
                                        // A private set replaces the shared empty one before
                                        // anything is stored, so other instances never see these
                                        // values.
                                        this.unknownFields = new UnknownFieldSetLite();
                                    }
                                    this.unknownFields.checkMutable();
                                    // Kept under its original tag 8, so writeTo emits it again
                                    // after the known fields.
                                    this.unknownFields.storeField(8, (long) readEnum);
                                } else {
                                    this.bitField0_ |= 1;
                                    this.type_ = readEnum;
                                }
                            } else if (readTag == 16) {
                                this.bitField0_ |= 2;
                                this.isStart_ = input.readBool();
                            } else if (readTag == 26) {
                                Bisto$Source$Builder builder = null;
                                // When field 3 was already present, a repeat occurrence is merged
                                // into the earlier value through a builder seeded with it, rather
                                // than overwriting it.
                                if ((this.bitField0_ & 4) == 4) {
                                    Bisto$Source audioContext = this.audioContext_;
                                    GeneratedMessageLite.Builder sourceBuilder = (GeneratedMessageLite.Builder) audioContext.dynamicMethod$51666RRD5TJMURR7DHIIUS3IDTQ6UOJLCONKEPBECLP62T35CH6MASRJC5JMAJ39EHII8JB5EHK6UP2KDT4MSTJFDDIJMJ3AC5R62BRCC5N6EBQFC9L6AORK7D66KOBMC4NMOOBECSNKUOJACLHN8EP99HL62TJ15TM62RJ75T7M4QJ5CDQ3M___0(6, null, null);
                                    sourceBuilder.mergeFrom(audioContext);
                                    builder = (Bisto$Source$Builder) sourceBuilder;
                                }
                                // Bit 4 is set only once this read succeeds, so a failure here
                                // leaves audioContext_ and its bit unchanged.
                                this.audioContext_ = (Bisto$Source) input.readMessage(Bisto$Source.DEFAULT_INSTANCE, extensionRegistry);
                                if (builder != null) {
                                    builder.mergeFrom(this.audioContext_);
                                    this.audioContext_ = (Bisto$Source) builder.buildPartial();
                                }
                                this.bitField0_ |= 4;
                            } else {
                                boolean parsed;
                                // An end-group tag stops parsing
                                if ((readTag & 7) == 4) {
                                    parsed = false;
                                } else {
                                    if (this.unknownFields == UnknownFieldSetLite.DEFAULT_INSTANCE) {
                                        this.unknownFields = new UnknownFieldSetLite();
                                    }
                                    // Unrecognized fields are copied so they survive a parse and
                                    // rewrite; a false result stops the loop just as an end-group
                                    // tag does.
                                    parsed = this.unknownFields.mergeFieldFrom(readTag, input);
                                }
                                if (!parsed) {
                                    done = true;
                                }
                            }
                        } else {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // The partly parsed message rides on the exception so a caller unwrapping
                        // it can inspect what was read.
                        e.unfinishedMessage = this;
                        throw new RuntimeException(e);
                    } catch (IOException e2) {
                        // I/O errors are converted to the protobuf exception type first, so the
                        // wrapped cause is always of that type.
                        InvalidProtocolBufferException invalidProtocolBufferException = new InvalidProtocolBufferException(e2.getMessage());
                        invalidProtocolBufferException.unfinishedMessage = this;
                        throw new RuntimeException(invalidProtocolBufferException);
                    }
                }
                return DEFAULT_INSTANCE;
            case 3:
                return null;
            case 4:
                return new Bisto$AwButtonInputEventLog();
            case 5:
                return new Bisto$AwButtonInputEventLog$Builder();
            case 6:
                return DEFAULT_INSTANCE;
            case 7:
                // Double-checked: the outer test avoids the lock once the parser exists, the inner
                // one stops racing threads from each creating one.
                if (PARSER == null) {
                    synchronized (Bisto$AwButtonInputEventLog.class) {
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

    @Override // com.google.protobuf.GeneratedMessageLite
    public final void writeTo(CodedOutputStream output) throws CodedOutputStream.OutOfSpaceException, InvalidProtocolBufferException.InvalidWireTypeException {
        // Fields go out in field-number order, each only when its bit is set; unknown fields
        // follow at the end.
        if ((this.bitField0_ & 1) == 1) {
            output.writeInt32(1, this.type_);
        }
        if ((this.bitField0_ & 2) == 2) {
            output.writeBool(2, this.isStart_);
        }
        if ((this.bitField0_ & 4) == 4) {
            // A set bit with a null reference writes the empty default message so field 3 is still
            // present.
            output.writeMessage(3, this.audioContext_ == null ? Bisto$Source.DEFAULT_INSTANCE : this.audioContext_);
        }
        this.unknownFields.writeTo(output);
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final int getSerializedSize() {
        // -1 marks a size not yet computed; any other cached value is returned without recounting.
        int i = this.memoizedSerializedSize;
        if (i != -1) {
            return i;
        }
        int size = (this.bitField0_ & 1) == 1 ? CodedOutputStream.computeEnumSize(1, this.type_) + 0 : 0;
        if ((this.bitField0_ & 2) == 2) {
            // A bool always encodes as one varint byte, so only the field number is passed; with
            // the one-byte tag 16 this adds 2 bytes.
            size += CodedOutputStream.computeBoolSize$514LKAA90(2);
        }
        if ((this.bitField0_ & 4) == 4) {
            Bisto$Source audioContext = this.audioContext_;
            if (audioContext == null) {
                audioContext = Bisto$Source.DEFAULT_INSTANCE;
            }
            // Counts tag, length prefix and the nested message's own size; an empty source still
            // adds its tag and a zero length.
            size += CodedOutputStream.computeMessageSize(3, audioContext);
        }
        int serializedSize = size + this.unknownFields.getSerializedSize();
        this.memoizedSerializedSize = serializedSize;
        return serializedSize;
    }

    static {
        DEFAULT_INSTANCE.dynamicMethod$51666RRD5TJMURR7DHIIUS3IDTQ6UOJLCONKEPBECLP62T35CH6MASRJC5JMAJ39EHII8JB5EHK6UP2KDT4MSTJFDDIJMJ3AC5R62BRCC5N6EBQFC9L6AORK7D66KOBMC4NMOOBECSNKUOJACLHN8EP99HL62TJ15TM62RJ75T7M4QJ5CDQ3M___0(4, null, null);
        // Freezes the shared default's unknown-field set so library mutability checks refuse
        // writes into it.
        DEFAULT_INSTANCE.unknownFields.isMutable = false;
    }
}
