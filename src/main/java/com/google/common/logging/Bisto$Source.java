/*
 * Holds a message with one enum-coded number and three strings, and converts it to and from the
 * protocol buffer wire format. Each field has a presence bit in bitField0_. writeTo and
 * getSerializedSize handle only the fields whose bit is set, then append any unknown fields kept
 * from parsing. A single integer-keyed dispatcher serves the runtime: it returns the shared
 * default instance, merges another instance through a visitor, parses a stream into this instance,
 * creates new instances and builders, and lazily builds the parser. The static block prepares
 * DEFAULT_INSTANCE and locks its unknown-field set.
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

/**
 * The only constructor is private, so new instances come from the dispatcher's case 4 branch or
 * from the builder created in case 5.
 */
public final class Bisto$Source extends GeneratedMessageLite implements MessageLiteOrBuilder {
    /**
     * Built on first request in the dispatcher's case 7 branch. It is volatile so the
     * double-checked locking there hands other threads a fully built parser.
     */
    public static volatile Parser PARSER;
    public static final Bisto$Source DEFAULT_INSTANCE = new Bisto$Source();
    /**
     * Presence bits are 1 for type_, 2 for applicationName_, 4 for packageName_ and 8 for
     * channelTitle_. A field whose bit is clear is neither written nor counted in the size.
     */
    public int bitField0_;
    /**
     * When set by parsing, this holds only numbers that Bisto$Source$SourceType.forNumber accepts;
     * numbers it rejects go to unknownFields instead.
     */
    public int type_;
    /**
     * String fields start as empty strings rather than null.
     */
    public String applicationName_ = "";
    public String packageName_ = "";
    public String channelTitle_ = "";

    static {
        // Dispatch value 4 lands on case 3, which only returns null. The next line then marks the
        // default instance's unknown-field set immutable, so checkMutable rejects later stores
        // into it.
        DEFAULT_INSTANCE.dynamicMethod$51666RRD5TJMURR7DHIIUS3IDTQ6UOJLCONKEPBECLP62T35CH6MASRJC5JMAJ39EHII8JB5EHK6UP2KDT4MSTJFDDIJMJ3AC5R62BRCC5N6EBQFC9L6AORK7D66KOBMC4NMOOBECSNKUOJACLHN8EP99HL62TJ15TM62RJ75T7M4QJ5CDQ3M___0(4, null, null);
        DEFAULT_INSTANCE.unknownFields.isMutable = false;
    }

    private Bisto$Source() {
    }

    /**
     * Writes fields in ascending field-number order, each only when its presence bit is set.
     * writeInt32 uses the same varint form that computeEnumSize counts in getSerializedSize, so
     * both agree on the length.
     */
    public final void writeTo(CodedOutputStream codedOutputStream) throws CodedOutputStream.OutOfSpaceException, InvalidProtocolBufferException.InvalidWireTypeException {
        if ((this.bitField0_ & 1) == 1) {
            codedOutputStream.writeInt32(1, this.type_);
        }
        if ((this.bitField0_ & 2) == 2) {
            codedOutputStream.writeString(2, this.applicationName_);
        }
        if ((this.bitField0_ & 4) == 4) {
            codedOutputStream.writeString(3, this.packageName_);
        }
        if ((this.bitField0_ & 8) == 8) {
            codedOutputStream.writeString(4, this.channelTitle_);
        }
        // Unknown fields go last, so values kept from parsing, including rejected enum numbers,
        // are written back out.
        this.unknownFields.writeTo(codedOutputStream);
    }

    /**
     * Caches the total in memoizedSerializedSize, where -1 means not yet computed; once cached,
     * the value is returned without looking at the fields again. Example: with only type_ 1 and
     * applicationName_ "abc" present, the enum costs 1 tag byte plus 1 value byte and the string
     * costs 1 tag byte, 1 length byte and 3 data bytes, so the result is 7 plus the unknown
     * fields' size.
     */
    public final int getSerializedSize() {
        int i = this.memoizedSerializedSize;
        if (i != -1) {
            return i;
        }
        i = 0;
        if ((this.bitField0_ & 1) == 1) {
            i = 0 + CodedOutputStream.computeEnumSize(1, this.type_);
        }
        if ((this.bitField0_ & 2) == 2) {
            i += CodedOutputStream.computeStringSize(2, this.applicationName_);
        }
        if ((this.bitField0_ & 4) == 4) {
            i += CodedOutputStream.computeStringSize(3, this.packageName_);
        }
        if ((this.bitField0_ & 8) == 8) {
            i += CodedOutputStream.computeStringSize(4, this.channelTitle_);
        }
        i += this.unknownFields.getSerializedSize();
        this.memoizedSerializedSize = i;
        return i;
    }

    /**
     * Switches on method minus 1. Cases 0 and 6 return the default instance, 1 merges through a
     * visitor, 2 parses into this instance, 3 returns null, 4 and 5 create an instance or a
     * builder, and 7 returns the parser. Any other value throws UnsupportedOperationException.
     */
    protected final Object dynamicMethod$51666RRD5TJMURR7DHIIUS3IDTQ6UOJLCONKEPBECLP62T35CH6MASRJC5JMAJ39EHII8JB5EHK6UP2KDT4MSTJFDDIJMJ3AC5R62BRCC5N6EBQFC9L6AORK7D66KOBMC4NMOOBECSNKUOJACLHN8EP99HL62TJ15TM62RJ75T7M4QJ5CDQ3M___0(int method, Object arg0, Object arg1) {
        switch (method - 1) {
            case 0:
                return DEFAULT_INSTANCE;
            case 1:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                Bisto$Source other = (Bisto$Source) arg1;
                // Each visit call receives both presence flags and both values, so the visitor
                // picks the resulting value field by field.
                this.type_ = visitor.visitInt((this.bitField0_ & 1) == 1, this.type_, (other.bitField0_ & 1) == 1, other.type_);
                this.applicationName_ = visitor.visitString((this.bitField0_ & 2) == 2, this.applicationName_, (other.bitField0_ & 2) == 2, other.applicationName_);
                this.packageName_ = visitor.visitString((this.bitField0_ & 4) == 4, this.packageName_, (other.bitField0_ & 4) == 4, other.packageName_);
                this.channelTitle_ = visitor.visitString((this.bitField0_ & 8) == 8, this.channelTitle_, (other.bitField0_ & 8) == 8, other.channelTitle_);
                // Only a merge adds the other instance's presence bits; with any other visitor,
                // this instance keeps its own bits.
                if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                    this.bitField0_ |= other.bitField0_;
                }
                return this;
            case 2:
                CodedInputStream codedInputStream = (CodedInputStream) arg0;
                int done = 0;
                // Reads tags until tag 0 at end of input, an end-group tag, or an unknown field
                // that cannot be merged. Each known tag is the field number shifted left by three,
                // plus the wire type.
                while (done == 0) {
                    try {
                        try {
                            if (false) {
                                throw (InvalidProtocolBufferException) null;
                            }
                            int readTag = codedInputStream.readTag();
                            if (readTag != 0) {
                                // Tag 8 is field 1 as a varint. A number SourceType does not
                                // recognize, say 99, leaves bit 1 and type_ untouched and is
                                // stored raw under tag 8 in unknownFields, so writeTo still emits
                                // it.
                                if (readTag == 8) {
                                    int readEnum = codedInputStream.readEnum();
                                    if (Bisto$Source$SourceType.forNumber(readEnum) == null) {
                                        // The shared empty set cannot take fields, so a private
                                        // set replaces it before the first store.
                                        if (this.unknownFields == UnknownFieldSetLite.DEFAULT_INSTANCE) {
                                            this.unknownFields = new UnknownFieldSetLite();
                                        }
                                        UnknownFieldSetLite unknownFieldSetLite = this.unknownFields;
                                        unknownFieldSetLite.checkMutable();
                                        unknownFieldSetLite.storeField(8, (long) readEnum);
                                    } else {
                                        this.bitField0_ |= 1;
                                        this.type_ = readEnum;
                                    }
                                } else if (readTag == 18) {
                                    // Tag 18 is field 2 with wire type 2 (2 << 3 | 2), a
                                    // length-delimited string. Fields 3 and 4 follow the same
                                    // pattern as tags 26 and 34.
                                    String readString = codedInputStream.readString();
                                    this.bitField0_ |= 2;
                                    this.applicationName_ = readString;
                                } else if (readTag == 26) {
                                    String readString2 = codedInputStream.readString();
                                    this.bitField0_ |= 4;
                                    this.packageName_ = readString2;
                                } else if (readTag == 34) {
                                    String readString3 = codedInputStream.readString();
                                    this.bitField0_ |= 8;
                                    this.channelTitle_ = readString3;
                                } else {
                                    boolean merged;
                                    // An end-group tag ends this message.
                                    if ((readTag & 7) == 4) {
                                        merged = false;
                                    } else {
                                        if (this.unknownFields == UnknownFieldSetLite.DEFAULT_INSTANCE) {
                                            this.unknownFields = new UnknownFieldSetLite();
                                        }
                                        // mergeFieldFrom copies any other field into the unknown
                                        // set. A false result stops parsing, just as an end-group
                                        // tag does.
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
                            // A parse failure carries this partly filled instance as its
                            // unfinished message and is thrown wrapped in an unchecked
                            // RuntimeException. A plain IOException is first turned into an
                            // InvalidProtocolBufferException with the same message.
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
                // The parsed data now lives in this instance; the value returned here is the
                // default instance, not the parsed one.
                return DEFAULT_INSTANCE;
            case 3:
                return null;
            case 4:
                return new Bisto$Source();
            case 5:
                return new Bisto$Source$Builder();
            case 6:
                return DEFAULT_INSTANCE;
            case 7:
                // Double-checked locking on the class builds one parser from the default instance.
                // The volatile field lets the unsynchronized first check see another thread's
                // finished write.
                if (PARSER == null) {
                    synchronized (Bisto$Source.class) {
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
